/*
 * Lets the user pay a deposit through WeChat or Alipay and reacts to the outcome. initData reads
 * the amount and a skip-status flag from the launching Intent and registers the WeChat API. Clicks
 * switch payChannel, and the buy button sends the price and channel to the presenter. The
 * presenter's reply comes back through getEarnestPayResult, and dispatchPay hands it to the
 * matching SDK. Alipay runs on a worker thread and posts its result map to payHandler, while a
 * WeChat success arrives as an EventBus MessageEvent that closes the page.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.AppConstants;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.EarnestPayBean;
import com.evtara.fws.mvp.model.entity.PayResult;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.start.StatusActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定金支付完成页面
 *
 */
public class EarnestFinishActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Sent to the server by submitPayOrder; only "wechat" and "alipay" are ever assigned here, and
     * they are the only values dispatchPay acts on.
     */
    public String payChannel = "wechat";

    @BindView(R.id.device_weixin_turn_check)
    public ImageView mWeChatCheck;
    @BindView(R.id.device_ali_turn_check)
    public ImageView mAlipayCheck;
    @BindView(R.id.tv_earnest_pay_money)
    public TextView mTvMoney;

    public IWXAPI wxApi;
    /**
     * Deposit amount read from the Intent; while it is 0, the buy button does nothing and
     * dispatchPay starts neither SDK.
     */
    public double amount = 0;

    /**
     * When true, a successful Alipay payment always opens StatusActivity instead of just closing
     * this page.
     */
    public boolean skipStatus = false;// 是否跳转至状态页

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //获取支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        // Closes the page only when the trade number is non-empty and skipStatus
                        // is false; an empty trade number or skipStatus true opens StatusActivity
                        // instead.
                        if (!TextUtils.isEmpty(payResult.getOutTradeNo()) && !skipStatus) {
                            finish();
                        } else {
                            ArmsUtils.startActivity(StatusActivity.class);
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表支付失败
                        Log.i("TT_DEBUG", "支付失败");
                        // Any other status, including a missing one, gives the same retry toast.
                        showMessage(getResources().getString(R.string.plz_try_pay_later));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void getEarnestPayResult(EarnestPayBean data) {
        // 处理一下订单
        dispatchPay(data);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        payChannel = "wechat";

        Intent intent = getIntent();
        if (intent != null){
            // A missing extra yields 0, which leaves the buy button inert.
            amount = intent.getDoubleExtra(AppConstants.memberPriceKey, 0);
            skipStatus = intent.getBooleanExtra(AppConstants.memberStatusKey, false);
            // The double becomes text by concatenation (12.0 becomes "12.0") before trimZeros
            // formats it.
            mTvMoney.setText(TTUtil.trimZeros(amount + ""));
        }

        // 注册微信
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(InitApplication.getAppContext(), null);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @OnClick({R.id.device_weixin_turn, R.id.device_ali_turn, R.id.device_rent_buy})
    public void onViewClicked(View view) {
        // Repeated clicks on the same view id are dropped here, on top of the debouncing listener
        // installed by the binding class.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.device_ali_turn:
                // 选中支付宝
                mAlipayCheck.setImageResource(R.drawable.io_check);
                mWeChatCheck.setImageResource(R.drawable.io_no_check);
                payChannel = "alipay";
                break;
            case R.id.device_weixin_turn:
                // 微信
                mWeChatCheck.setImageResource(R.drawable.io_check);
                mAlipayCheck.setImageResource(R.drawable.io_no_check);
                payChannel = "wechat";
                break;
            case R.id.device_rent_buy:
                // Exact comparison, so only a true zero amount blocks the order.
                if (amount == 0) {
                    return;
                }
                // 提交订单
                submitPayOrder();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; submitPayOrder depends on this having run before any click reaches
        // it.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earnest_pay_finish;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Non-sticky, so only events posted while this activity is subscribed arrive; event data must
     * be a String, and only "PAY_SUCCESS_TYPE" closes the page.
     */
    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent event) {
        if (((String) event.getData()).equals("PAY_SUCCESS_TYPE")) {
            finish();
        }
    }

    /**
     * 处理整体订单支付结果
     */
    public final void dispatchPay(EarnestPayBean data) {
        // alipay处理
        String type = data.getPayChannel();
        // The channel comes from the server reply, not from payChannel; a null channel throws
        // here, and any unknown value does nothing.
        if (type.equals("alipay")) {
            if (amount != 0)
                startAlipayPay(data.getAlipay());
            // 微信处理
        } else if (type.equals("wechat")) {
            if (amount != 0)
                sendWechatPay(data.getWechat());

        }
    }

    /**
     * Copies seven fields from the server JSON into a WeChat PayReq; note the key "prepayId" is
     * camel-case unlike the rest. Any missing key throws JSONException, which is only printed, so
     * no request is sent.
     */
    public final void sendWechatPay(String wxjson) {
        PayReq req = new PayReq();
        try {
            JSONObject wxObj = new JSONObject(wxjson);
            req.appId = wxObj.getString("appid");
            req.partnerId = wxObj.getString("partnerid");
            req.prepayId = wxObj.getString("prepayId");
            req.packageValue = wxObj.getString("package");
            req.nonceStr = wxObj.getString("noncestr");
            req.timeStamp = wxObj.getString("timestamp");
            req.sign = wxObj.getString("sign");
            wxApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result map
     * to payHandler as message what = 1.
     */
    public final void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(EarnestFinishActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Price is the double as text, e.g. 99.5 becomes "99.5"; the presenter's answer returns
     * through getEarnestPayResult.
     */
    public final void submitPayOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("price", amount + "");
        map.put("payChannel", payChannel);
        mPresenter.payEarnest(map);
    }
}
