// Stand-in for okio.Cursor, a type that no okio release has: one empty type so that app/cursor/CursorFactory.kt compiles.
package okio;

public interface Cursor {
}
