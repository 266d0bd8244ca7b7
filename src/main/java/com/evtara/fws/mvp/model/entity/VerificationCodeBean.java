package com.evtara.fws.mvp.model.entity;

/**
 * getVerCode returns the field unchanged, so it is null when never set.
 */
public class VerificationCodeBean {
    public String verCode;

    public String getVerCode() {
        return verCode;
    }
}
