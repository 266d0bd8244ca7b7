// Stand-in for the e-sign SDK's helpers (esign.sdk.util.helper): dp to px.
package esign.sdk.util.helper;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
