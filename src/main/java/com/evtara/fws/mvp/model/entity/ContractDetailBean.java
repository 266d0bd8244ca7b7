/*
 * Carries a list of contract strings in contract, returned as stored.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class ContractDetailBean {
    public List<String> contract;

    public List<String> getContract() {
        return contract;
    }
}
