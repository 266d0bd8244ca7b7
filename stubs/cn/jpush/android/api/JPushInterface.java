// Stand-in for JPush (cn.jpush.android.api.JPushInterface): push service, plain stand-in; no push server is reached, calls are accepted.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }
}
