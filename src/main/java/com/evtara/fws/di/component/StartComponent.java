/*
 * Declares injection points for the start-up screens and for the moduleD AddAccountActivity. They
 * are built from a StartContract.View and an AppComponent through the nested Builder, after which
 * each screen hands itself to its inject overload.
 */
package com.evtara.fws.di.component;

import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.ui.moduleD.AddAccountActivity;
import com.evtara.fws.mvp.ui.start.AddShopActivity;
import com.evtara.fws.mvp.ui.start.CertificationActivity;
import com.evtara.fws.mvp.ui.start.ClaimShopActivity;
import com.evtara.fws.mvp.ui.start.EnterpriseAuthActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.mvp.ui.start.StatusActivity;

/**
 * Component for the login, certification and shop-setup screens. Its builder takes a
 * StartContract.View, not the main contract.
 */
public interface StartComponent {
    void inject(LoginActivity loginActivity);

    void inject(CertificationActivity certificationActivity);

    interface Builder {

        Builder view(StartContract.View view);

        Builder appComponent(AppComponent appComponent);

        StartComponent build();
    }

    void inject(AddShopActivity addShopActivity);

    /**
     * AddAccountActivity comes from moduleD yet is injected here, so it works against
     * StartContract.View. Its parameter is named addShopActivity, which overload resolution
     * ignores.
     */
    void inject(AddAccountActivity addShopActivity);

    void inject(ClaimShopActivity claimShopActivity);

    void inject(StatusActivity statusActivity);

    void inject(EnterpriseAuthActivity enterpriseAuthActivity);

}
