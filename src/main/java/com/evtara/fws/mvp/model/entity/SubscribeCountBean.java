/*
 * Carries one subscription count as an int, read through its getter.
 */
package com.evtara.fws.mvp.model.entity;

public class SubscribeCountBean {
    public int subscribeCount;

    public int getSubscribeCount() {
        return subscribeCount;
    }
}
