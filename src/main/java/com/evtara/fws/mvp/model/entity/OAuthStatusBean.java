/*
 * Carries a single URL string that is read through its getter.
 */
package com.evtara.fws.mvp.model.entity;

public class OAuthStatusBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
