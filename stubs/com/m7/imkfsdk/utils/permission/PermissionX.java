// Stand-in for 7moor IM SDK (com.m7.imkfsdk.utils.permission.PermissionX): its copy of PermissionX, handed on to the served com.permissionx.guolindev.PermissionX.
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;

public class PermissionX {
    public static PermissionMediator init(FragmentActivity activity) {
        return com.permissionx.guolindev.PermissionX.init(activity);
    }
}
