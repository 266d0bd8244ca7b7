// Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth): the push SDK's data-collection consent; plain stand-in, the call is accepted.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
