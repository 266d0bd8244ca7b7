/*
 * Service whose init hook is empty, so it adds nothing to BaseService.
 */
package com.evtara.fws.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService{

    @Override
    public void init() {

    }
}
