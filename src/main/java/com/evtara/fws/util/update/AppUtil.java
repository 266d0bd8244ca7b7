/*
 * Returns the installed version code, or 0 if the package lookup fails. The cast keeps only the
 * low 32 bits of the long code.
 */
package com.evtara.fws.util.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    //当前安装的版本号
    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
