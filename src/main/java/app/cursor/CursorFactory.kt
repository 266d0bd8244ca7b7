package app.cursor

import okio.Cursor
import okio.Source

object CursorFactory {
    /**
     * No cursor is provided for any source; always returns null.
     */
    @JvmStatic
    fun openCursor(source: Source): Cursor? {
        // Source is never read or closed here; callers keep ownership.
        return null
    }
}
