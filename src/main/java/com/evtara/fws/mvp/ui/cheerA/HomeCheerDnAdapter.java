/*
 * Reuses the parent image adapter unchanged for the station home page; updateUrls only forwards
 * the new URL list to the inherited setUrls.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.content.Context;

import com.evtara.fws.mvp.ui.moduleB.HomeDnAdapter;

import java.util.List;

/**
 * @desc 加油站首页的门店图片适配器，与门店管理页的图片适配器相同
 */
public class HomeCheerDnAdapter extends HomeDnAdapter {

    public HomeCheerDnAdapter(Context context) {
        super(context);
    }

    /**
     * 更新图片地址列表
     */
    public void updateUrls(List<String> list) {
        setUrls(list);
    }
}
