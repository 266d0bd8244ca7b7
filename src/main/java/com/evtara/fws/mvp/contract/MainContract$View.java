package com.evtara.fws.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evtara.fws.mvp.model.entity.AccountListBean;
import com.evtara.fws.mvp.model.entity.ApplyCashBean;
import com.evtara.fws.mvp.model.entity.ArtisanBean;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.model.entity.BalanceRecordListBean;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarInfoBean;
import com.evtara.fws.mvp.model.entity.CarefreeDetailBean;
import com.evtara.fws.mvp.model.entity.CarefreePriceBean;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.model.entity.CommentsDetailBean;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.mvp.model.entity.ContractDetailBean;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.mvp.model.entity.CouponsDetailBean;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.mvp.model.entity.EarnestBean;
import com.evtara.fws.mvp.model.entity.EarnestDetailBean;
import com.evtara.fws.mvp.model.entity.EarnestPayBean;
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.mvp.model.entity.InitWithDrawBean;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;
import com.evtara.fws.mvp.model.entity.MsgListBean;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.mvp.model.entity.OrderListBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.RecordDetailBean;
import com.evtara.fws.mvp.model.entity.ScanCouponInfoBean;
import com.evtara.fws.mvp.model.entity.ScanCouponsBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.model.entity.ServiceShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.model.entity.SubscribeCountBean;
import com.evtara.fws.mvp.model.entity.SwitchAccountBean;
import com.evtara.fws.mvp.model.entity.UserInfoBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;

//对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
public interface MainContract$View extends IView {
    /**
     * Callbacks that take BaseResponse receive only the untyped envelope, with no payload bean.
     */
    void getSubmitClaimResult(BaseResponse obj);
    void getSubmitCheckResult(BaseResponse obj);
    void getSubmitCancelResult(BaseResponse obj);
    void getSubmitBindResult(BaseResponse obj);
    void getUserInfoResult(UserInfoBean obj);
    void getSubmitInfoResult(BaseResponse obj);
    void getSubmitServiceResult(BaseResponse obj);
    void getShopDetailResult(ShopDetailBean obj);
    /**
     * This takes SubmitServiceBean, the payload type of Model.getSubmitService, despite the
     * SubmitInfoShow name.
     */
    void getSubmitInfoShowResult(SubmitServiceBean obj);
    void getCarefreePriceResult(CarefreePriceBean obj);
    void getHomeSwitchResult(HomeSwitchBean obj);
    /**
     * This takes VerificationCodeBean, the payload type of Model.getVerificationCode.
     */
    void getCodeResult(VerificationCodeBean obj);
    void getCouponsListResult(CouponsListBean obj);
    void getBalanceRecordListResult(BalanceRecordListBean obj);
    void getBalanceRecordDetailResult(RecordDetailBean obj);
    void getWithDrawInfoResult(WithDrawInfoBean obj);
    void getWithDrawResult(BaseResponse obj);
    /**
     * Despite the get prefix, this is a callback like the rest: it receives a ScanCouponInfoBean
     * and returns nothing.
     */
    void getScanCouponInfo(ScanCouponInfoBean obj);
    void getCouponsDetailResult(CouponsDetailBean obj);
    void getOrderListResult(OrderListBean obj);
    void getFinishServiceResult(BaseResponse obj);
    void getEarnestPayResult(EarnestPayBean obj);
    void getScanCouponsResult(ScanCouponsBean obj);
    void getSwitchAccountResult(SwitchAccountBean obj);
    void getInitWithDrawResult(InitWithDrawBean obj);
    void getWithDrawListResult(WithDrawListBean obj);
    void getLogOutResult(BaseResponse obj);
    /**
     * Both verify callbacks take the plain envelope. Implementations can tell them apart only by
     * which one is invoked.
     */
    void getOldVerifyResult(BaseResponse obj);
    void getNewVerifyResult(BaseResponse obj);
    void getVersionResult(VersionBean obj);
    void getShopsListResult(ShopsListBean obj);
    /**
     * This takes QiNiuTokenBean, the payload type of Model.getQiNiuToken.
     */
    void getQiNiuResult(QiNiuTokenBean obj);
    void getSubscribeCountResult(SubscribeCountBean obj);
    void getAuthJudgeResult(AuthJudgeBean obj);
    void getMsgListResult(MsgListBean obj);
    /**
     * This takes ApplyCashBean, the payload type of Model.getApplyCash, although it is named for
     * withdrawal.
     */
    void getApplyWithdrawalResult(ApplyCashBean obj);
    void getCarInfoResult(CarInfoBean obj);
    /**
     * This takes CarefreeDetailBean, the payload type of Model.getCarefreeDetail.
     */
    void getOrderDetailResult(CarefreeDetailBean obj);
    /**
     * This takes CheerOrderListBean, the payload type of Model.getCheerOrderList.
     */
    void getServiceListResult(CheerOrderListBean obj);
    void getDeleteBankResult(BaseResponse obj);
    void getAddBankResult(BaseResponse obj);
    /**
     * This takes NoticeListBean, the payload type of Model.getNewsTop.
     */
    void getNewsTopResult(NoticeListBean obj);
    void getCommentListResult(CommentsListBean obj);
    void getAuditStatusResult(AuditStatusBean obj);
    void getCommentsDetailResult(CommentsDetailBean obj);
    void getEarnestDetailResult(EarnestDetailBean obj);
    void getBankListResult(BankListBean obj);
    /**
     * This takes ManagerAccountBean, the payload type of Model.getManagerAccount, although it is
     * named as a list.
     */
    void getManagerListResult(ManagerAccountBean obj);
    void getReplyCommentsResult(BaseResponse obj);
    void getInviteCodeResult(InviteCodeBean obj);
    void getShopInfoResult(ShopInfoBean obj);
    void getAccountListResult(AccountListBean obj);
    void getServiceHomeInfoResult(ServiceHomeInfoBean obj);
    void getServiceShopDetailResult(ServiceShopDetailBean obj);
    /**
     * This takes ContractDetailBean, the payload type of Model.getContractDetail.
     */
    void getContractResult(ContractDetailBean obj);
    void getContractPostResult(BaseResponse obj);
    void getEarnestResult(EarnestBean obj);
    void getInviteListResult(InviteListBean obj);
    void getSgListResult(CountsSgListBean obj);
    void getSupportBankListResult(BankListSupportBean obj);
    void getArtisanResult(ArtisanBean obj);
    void getCheerHomeResult(CheerHomeBean obj);
    void getCountsResult(CountsBean obj);
}
