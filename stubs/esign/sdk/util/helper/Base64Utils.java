// Stand-in for the e-sign SDK's helpers (esign.sdk.util.helper): Base64 text of bytes.
package esign.sdk.util.helper;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
