/*
 * Shows the account's authentication status and moves the signing flow on until it succeeds.
 * initData asks the presenter for the status, and getCheckStatusResult either shows the
 * failed-state texts or, on status 3, stores login flags and opens the main screen for the service
 * type. A tap on the result text runs the action for pageState, and events from the signing SDK
 * arrive in processResult, which closes the H5 page and queries again. needRefresh makes onResume
 * check the status again each time the user returns after a result.
 */
package com.evtara.fws.mvp.ui.start;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.AuthStatusBean;
import com.evtara.fws.mvp.model.entity.OAuthStatusBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 状态页
 */
public class StatusActivity extends BaseActivity<StartPresenter> implements StartContract.View {
  public TextView mTvPostSuc;
  public TextView mTvPostDetail;
  public TextView mTvQueryResult;
  /**
   * Decides what a tap does: 1 opens signUrl, 2 opens it or first fetches one, and 3 queries the
   * status again.
   */
  public int pageState;
  public boolean needRefresh;   //从状态页返回应用时需要刷新
  public int serviceType;
  /**
   * Set once a signing URL has been fetched; until then processResult ignores a "will" success.
   */
  public boolean authStarted;
  public String signUrl;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerStartComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_status;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    mPresenter.checkAuthStatus();
    //进度对话框
    WaitDialog.show(this, "加载中...");
  }

  @Override public void showMessage(@NonNull String message) {
    ToastUtils.show(this, message);
  }

  @Override public void hideLoading() {
    // The dialog is dismissed after a 200 ms delay; onStop cancels the timer if it has not yet
    // fired.
    RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
  }

  /**
   * 查询认证状态
   */
  @Override public void getCheckStatusResult(AuthStatusBean bean) {

    RxTimeUtils.startTimer(300L, aLong -> TipDialog.dismiss());
    needRefresh = true;
    serviceType = bean.getServiceType();
    SpManager.getInstance(StatusActivity.this).put("USER_SERVICE_TYPE", serviceType);
    //认证不通过
    if (bean.getAuthStatus() != 3) {
      pageState = 3;
      mTvPostSuc.setText(getResources().getString(R.string.text_status_auth_post_suc4));
      mTvPostDetail.setText(getResources().getString(R.string.text_status_auth_post_suc_detail3));
      mTvQueryResult.setText(getResources().getString(R.string.text_status_query_result3));
    } else if (bean.getAuthStatus() == 3) {
      //认证成功
      AppManager.getAppManager().killAll(LoginActivity.class, StatusActivity.class);
      SpManager.getInstance(StatusActivity.this).put("USER_AUTH_STATUS", 3);
      SpManager.getInstance(StatusActivity.this).put("IS_LOGIN_", true);
      //成功则跳转到app首页
      if (serviceType == 2) {
        ArmsUtils.startActivity(MainActivity.class);
      } else if (serviceType == 1) {
        ArmsUtils.startActivity(MainCheerActivity.class);
      }
    }
  }

  @Override public void getOAuthStatusResult(OAuthStatusBean bean) {
    // A null bean is ignored, and openEsignH5 ignores an empty URL.
    if (bean == null) return;
    authStarted = true;
    String url = bean.getUrl();
    openEsignH5(url);
  }

  @Override public void onResume() {
    super.onResume();
    // The flag is cleared before the query, and each result sets it again, so every return to this
    // screen causes one more check.
    if (needRefresh) {
      needRefresh = false;
      //刷新
      WaitDialog.show(this, "刷新中...");
      mPresenter.checkAuthStatus();
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onStop() {
    super.onStop();
    RxTimeUtils.cancelTimer();
    BaseDialog.unloadAllDialog();
  }

  public void onViewClicked(View view) {
    // Repeated taps on the same view id are dropped by AntiShake.
    if (AntiShake.isDoubleClick(view.getId())) {
      return;
    }
    switch (pageState) {
      case 1:
        openEsignH5(signUrl);
        break;
      case 2:
        if (TextUtils.isEmpty(signUrl)) {
          WaitDialog.show(this, "去签署...");
          mPresenter.getOAuthStatus();
        } else {
          openEsignH5(signUrl);
        }
        break;
      case 3:
        WaitDialog.show(this, "刷新中...");
        mPresenter.checkAuthStatus();
        break;
      default:
        break;
    }
  }

  public final void openEsignH5(String url) {
    // TextUtils.isEmpty rejects both null and empty URLs. The H5 page opens only when the camera,
    // storage and phone-state permissions are all granted; otherwise nothing happens.
    if (!TextUtils.isEmpty(url)) {
      //申请权限
      PermissionX.init(this)
          .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_PHONE_STATE)
          .request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
              //打开e签宝
              EsignSdk.getInstance().startH5Activity(this, url);
            }
          });
    }
  }

  @Subscribe public void processResult(AuthEvent event) {
    // event.result is parsed as JSON, and its "key" and "res" fields pick the step. Each success
    // closes the H5 page and queries the status again. After a real-name or a will step,
    // getOAuthStatus also fetches a new signing URL, and getOAuthStatusResult opens it.
    JSONObject jsonObject = JSON.parseObject(event.result);
    String key = jsonObject.getString("key");
    String res = jsonObject.getString("res");
    //实名认证完成
    if (key.equals("realName") && res.equals("success")) {
      EsignSdk.getInstance().finishH5Activity();
      WaitDialog.show(this, "去签署...");
      mPresenter.getOAuthStatus();
      mPresenter.checkAuthStatus();
    }
    //意愿认证完成
    if (key.equals("will") && res.equals("success") && authStarted) {
      EsignSdk.getInstance().finishH5Activity();
      WaitDialog.show(this, "去签署...");
      mPresenter.getOAuthStatus();
      mPresenter.checkAuthStatus();
    }
    //签署完成
    if (key.equals("sign") && res.equals("success")) {
      EsignSdk.getInstance().finishH5Activity();
      WaitDialog.show(this, "加载中...");
      mPresenter.checkAuthStatus();
    }
  }

}
