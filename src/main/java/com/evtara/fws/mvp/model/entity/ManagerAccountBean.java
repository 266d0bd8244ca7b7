/*
 * Wraps a list of accounts, where each itemBean carries only a mobile number.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class ManagerAccountBean {
    public List<itemBean> userList;

    @Getter
    public static class itemBean {
        public String mobile;
    }
}
