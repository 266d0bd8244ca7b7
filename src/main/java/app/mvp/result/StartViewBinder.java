/*
 * Pairs each result type of the start flow with a static method that takes StartContract.View
 * first and the result second, in the same shape as MainViewBinder. Typed beans get show methods
 * named after them, and name-only variants handle plain BaseResponse results.
 */
package app.mvp.result;

import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.AuthStatusBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CertificationEBean;
import com.evtara.fws.mvp.model.entity.LoginBean;
import com.evtara.fws.mvp.model.entity.OAuthStatusBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.ServiceListBean;
import com.evtara.fws.mvp.model.entity.ShopNameBean;
import com.evtara.fws.mvp.model.entity.TagsListBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;

/**
 * Counterpart of MainViewBinder for StartContract.View. Every body is empty, so neither argument
 * is read and null is accepted for both. handleResponse, handleResponseB and handleResponseC share
 * one signature and differ only in name, as Java requires.
 */
public final class StartViewBinder {
    public static void showOAuthStatus(StartContract.View view, OAuthStatusBean result) {
    }

    public static void handleResponse(StartContract.View view, BaseResponse result) {
    }

    /**
     * Shares its name and bean type with a MainViewBinder method, so the view type alone tells the
     * two apart at the call.
     */
    public static void showVerificationCode(StartContract.View view, VerificationCodeBean result) {
    }

    /**
     * Receives the LoginBean and returns without reading it, so this class keeps no login data.
     */
    public static void showLogin(StartContract.View view, LoginBean result) {
    }

    public static void showQiNiuToken(StartContract.View view, QiNiuTokenBean result) {
    }

    public static void showCertification(StartContract.View view, CertificationEBean result) {
    }

    public static void handleResponseB(StartContract.View view, BaseResponse result) {
    }

    /**
     * Takes AuthStatusBean, which comes separately from the OAuthStatusBean given to
     * showOAuthStatus, and reads neither.
     */
    public static void showAuthStatus(StartContract.View view, AuthStatusBean result) {
    }

    public static void handleResponseC(StartContract.View view, BaseResponse result) {
    }

    public static void showShopName(StartContract.View view, ShopNameBean result) {
    }

    public static void showServiceList(StartContract.View view, ServiceListBean result) {
    }

    /**
     * As with every other method here, the TagsListBean is not read and the view is left
     * unchanged.
     */
    public static void showTagsList(StartContract.View view, TagsListBean result) {
    }
}
