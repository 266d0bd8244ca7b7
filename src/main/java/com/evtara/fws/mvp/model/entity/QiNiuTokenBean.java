/*
 * Holds the single upload token string returned for Qiniu uploads.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

@Getter
public class QiNiuTokenBean {
    public String token;
}
