/*
 * Declares the injection entry points for activities and fragments across the ui packages moduleA
 * to moduleD, cheerA, cheerB and start. The nested Builder collects a MainContract.View and an
 * AppComponent and then produces the component through build(). Each screen then passes itself to
 * the inject overload that matches its class. Login and shop-setup screens are kept in
 * StartComponent instead, which takes a different view contract.
 */
package com.evtara.fws.di.component;

import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.HomeCheerFrag;
import com.evtara.fws.mvp.ui.cheerA.InputQrCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.ScanQrCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep2Frag;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep3Frag;
import com.evtara.fws.mvp.ui.cheerB.CheerOrderActivity;
import com.evtara.fws.mvp.ui.cheerB.MineCheerFrag;
import com.evtara.fws.mvp.ui.cheerB.SettingActivity;
import com.evtara.fws.mvp.ui.moduleA.NewsTopActivity;
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeBotFragment;
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeFrag;
import com.evtara.fws.mvp.ui.moduleA.ServiceShopDetailActivity;
import com.evtara.fws.mvp.ui.moduleA.ShopsListActivity;
import com.evtara.fws.mvp.ui.moduleB.CouponsVerificationActivity;
import com.evtara.fws.mvp.ui.moduleB.HomeFrag;
import com.evtara.fws.mvp.ui.moduleB.InputQrActivity;
import com.evtara.fws.mvp.ui.moduleB.MsgListActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanQrActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialTtxFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSubmitFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceVerifyActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanSucActivity;
import com.evtara.fws.mvp.ui.moduleB.ServiceSignActivity;
import com.evtara.fws.mvp.ui.moduleB.ShopDetailActivity;
import com.evtara.fws.mvp.ui.moduleC.CountsFrag;
import com.evtara.fws.mvp.ui.moduleC.CountsSgListActivity;
import com.evtara.fws.mvp.ui.moduleD.AddAccountManagerActivity;
import com.evtara.fws.mvp.ui.moduleD.AddBankActivity;
import com.evtara.fws.mvp.ui.moduleD.BankListActivity;
import com.evtara.fws.mvp.ui.moduleD.ChangeAccountActivity;
import com.evtara.fws.mvp.ui.moduleD.CommentsActivity;
import com.evtara.fws.mvp.ui.moduleD.CommentsDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.CouponsActivity;
import com.evtara.fws.mvp.ui.moduleD.CouponsDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestFinishActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestPayActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteAllEarningsFragment;
import com.evtara.fws.mvp.ui.moduleD.InviteCashActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteEarningActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteListActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteOrderDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteSecListActivity;
import com.evtara.fws.mvp.ui.moduleD.MineFrag;
import com.evtara.fws.mvp.ui.moduleD.ModifyPhoneActivity;
import com.evtara.fws.mvp.ui.moduleD.OrderListActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderFrag;
import com.evtara.fws.mvp.ui.moduleD.ShareCodeActivity;
import com.evtara.fws.mvp.ui.moduleD.WithDrawActivity;
import com.evtara.fws.mvp.ui.moduleD.WithDrawListActivity;
import com.evtara.fws.mvp.ui.start.ContractStatusActivity;

/**
 * Every method here is an overload of inject, so Java chooses which one runs from the argument's
 * declared class at compile time. Adding a screen means adding an overload for that exact class.
 * If two listed classes were in one inheritance line, the overload for the closer type would win.
 */
public interface MainComponent {

    void inject(MainActivity mainActivity);

    interface Builder {

        /**
         * Only a MainContract.View can be supplied, so every screen injected here works against
         * that one contract.
         */
        Builder view(MainContract.View view);

        /**
         * The AppComponent comes from the arms library and is the second input the builder
         * collects, alongside the view.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns the MainComponent assembled from the values handed to view() and appComponent().
         */
        MainComponent build();
    }

    void inject(InputQrActivity inputQrActivity);

    void inject(ScanSucActivity scanSucActivity);

    void inject(ScanQrActivity scanQrActivity);

    void inject(ServiceSignActivity serviceSignActivity);

    void inject(InviteEarningActivity inviteEarningActivity);

    void inject(EarnestPayActivity earnestPayActivity);

    void inject(WithDrawListActivity withDrawListActivity);

    /**
     * MainCheerActivity sits in the ui package root beside MainActivity and is injected through
     * this same component rather than a separate one.
     */
    void inject(MainCheerActivity mainCheerActivity);

    void inject(MsgListActivity msgListActivity);

    void inject(ServiceHomeBotFragment serviceHomeBotFragment);

    void inject(ChangeAccountActivity changeAccountActivity);

    void inject(AddBankActivity addBankActivity);

    void inject(CommentsDetailActivity commentsDetailActivity);

    void inject(InviteCashActivity inviteCashActivity);

    void inject(ModifyPhoneActivity modifyPhoneActivity);


    void inject(ScanServiceVerifyActivity scanServiceVerifyActivity);

    void inject(ServiceDetailActivity serviceDetailActivity);

    void inject(CouponsVerificationActivity couponsVerificationActivity);

    void inject(CountsSgListActivity countsSgListActivity);

    void inject(ContractStatusActivity contractStatusActivity);


    void inject(InputQrCheerActivity inputQrCheerActivity);

    void inject(InviteListActivity inviteListActivity);

    void inject(ScanQrCheerActivity scanQrCheerActivity);

    void inject(AddAccountManagerActivity addAccountManagerActivity);

    void inject(InviteSecListActivity inviteSecListActivity);


    void inject(ShareCodeActivity shareCodeActivity);

    void inject(EarnestFinishActivity earnestFinishActivity);

    void inject(ServiceOrderFrag serviceOrderFrag);


    void inject(ServiceShopDetailActivity serviceShopDetailActivity);

    void inject(InviteOrderDetailActivity inviteOrderDetailActivity);

    void inject(CommentsActivity commentsActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(WithDrawActivity withDrawActivity);

    void inject(EarnestDetailActivity earnestDetailActivity);

    void inject(BankListActivity bankListActivity);

    void inject(NewsTopActivity newsTopActivity);

    /**
     * From here through CouponsDetailActivity the parameter is named newsTopActivity whatever its
     * type. Only the declared type decides which overload runs, so the name has no effect.
     */
    void inject(CountsFrag newsTopActivity);

    void inject(HomeFrag newsTopActivity);

    void inject(ScanServiceActivity newsTopActivity);

    void inject(CouponsActivity newsTopActivity);

    void inject(CouponsDetailActivity newsTopActivity);

    void inject(ShopDetailActivity shopDetailActivity);

    void inject(ShopsListActivity shopsListActivity);

    void inject(InviteAllEarningsFragment inviteAllEarningsFragment);

    /**
     * The scan-flow fragments from moduleB and cheerA are listed one by one. Each needs its own
     * overload even when they belong to the same flow, since no shared supertype overload is
     * declared.
     */
    void inject(ScanServiceSubmitFrag scanServiceSubmitFrag);

    void inject(ScanVerifyStep2Frag scanVerifyStep2Frag);

    void inject(ScanVerifyStep3Frag scanVerifyStep3Frag);

    /**
     * This parameter is named scanServiceSubmitFrag, and the next one, for
     * ScanServiceSpecialTtxFrag, is named scanServiceSpecialFrag. Overload resolution ignores
     * these names.
     */
    void inject(ScanServiceSpecialFrag scanServiceSubmitFrag);

    void inject(ScanServiceSpecialTtxFrag scanServiceSpecialFrag);

    void inject(MineFrag mineFrag);

    void inject(HomeCheerFrag homeFrag);

    void inject(MineCheerFrag mineCheerFrag);

    void inject(CheerOrderActivity cheerOrderActivity);

    void inject(SettingActivity settingActivity);

    /**
     * A screen class with no overload in this list cannot call inject on this component; such a
     * call fails to compile.
     */
    void inject(ServiceHomeFrag serviceHomeFrag);


}
