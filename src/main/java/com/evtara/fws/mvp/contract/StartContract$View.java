package com.evtara.fws.mvp.contract;

import com.jess.arms.mvp.IView;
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

//对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
public interface StartContract$View extends IView {
    void loginResult(LoginBean obj);
    /**
     * This takes CertificationEBean, the payload type of Model.getCertification.
     */
    void getCertificationResult(CertificationEBean obj);
    void getCodeResult(VerificationCodeBean obj);
    void getQiNiuResult(QiNiuTokenBean obj);
    void getOAuthStatusResult(OAuthStatusBean obj);
    void getTagsResult(TagsListBean obj);
    void getShopNameResult(ShopNameBean obj);
    void getServiceListResult(ServiceListBean obj);
    /**
     * This and the BaseResponse callbacks below receive only the envelope, with no typed payload.
     */
    void getAddShopResult(BaseResponse obj);
    void getClaimShopResult(BaseResponse obj);
    /**
     * This takes AuthStatusBean, the payload type of Model.getAuthStatus, despite the CheckStatus
     * name.
     */
    void getCheckStatusResult(AuthStatusBean obj);
    void getAddChildAccountResult(BaseResponse obj);
}
