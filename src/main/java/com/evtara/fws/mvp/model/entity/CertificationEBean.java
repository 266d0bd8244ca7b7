/*
 * Wraps a single string in data, which getData returns as stored.
 */
package com.evtara.fws.mvp.model.entity;

public class CertificationEBean {
    public String data;

    public String getData() {
        return data;
    }
}
