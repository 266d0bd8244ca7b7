/*
 * Wraps app version info: download link, update mode, update notes, version name and an int
 * versionCode. The outer getter is hand-written, and the inner getters come from Lombok.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

public class VersionBean {

    public AppVersionInfoBean appVersionInfo;

    public AppVersionInfoBean getAppVersionInfo() {
        return appVersionInfo;
    }

    @Getter
    public static class AppVersionInfoBean {
        public String download;
        public int mode; // 0强制更新 1非强制更新
        public String updateContent;
        public String version;
        public int versionCode;
    }
}
