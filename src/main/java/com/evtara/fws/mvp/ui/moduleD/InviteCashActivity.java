/*
 * Shows a withdrawal screen filled from the "bundle" extra of the launching intent, lets the user
 * pick a bank account in BankListActivity, and submits the balance through
 * MainPresenter.applyWithdrawal. initData writes to views set by InviteCashActivity_ViewBinding,
 * so they must be bound before it runs. A submitting flag shared by submitWithdrawal and
 * hideLoading blocks repeat requests until hideLoading runs. On a result, getApplyWithdrawalResult
 * forwards the returned fields to InviteCashResultActivity and closes this screen.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.ApplyCashBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.ToastUtils;

import java.util.LinkedHashMap;

/**
 * 邀请函提现
 *
 */
public class InviteCashActivity extends BaseActivity<MainPresenter> implements MainContract.View {

  public TextView mTvBankName;
  public TextView mTvMoney;
  public TextView mTvCashHint;
  public TextView mTvWithDrawHint;
  public ImageView mIvLogo;
  public String balance;
  public String bankIcon;
  public String bankNumber;
  public String bankName;
  public String bankCardId;
  /**
   * Set true when a withdrawal request is sent and reset to false only in hideLoading; while it is
   * true, further submits return silently.
   */
  public boolean submitting;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    MainComponent.Builder builder = DaggerMainComponent.builder();
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_invite_cash;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Intent intent = getIntent();
    if (null == intent) return;
    Bundle bundle = intent.getBundleExtra("bundle");
    if (null == bundle) return;
    // getInt returns 0 when PayType is absent, which skips the bank display below; the string
    // getters return null for missing keys, and TextUtils.isEmpty treats null as empty.
    int payType = bundle.getInt("PayType");
    balance = bundle.getString("balance");
    String cashTime = bundle.getString("cashTime");
    String accountTime = bundle.getString("AccountTime");
    bankCardId = bundle.getString("PayId");
    bankName = bundle.getString("PayName");
    bankIcon = bundle.getString("PayIcon");
    bankNumber = bundle.getString("PayNumber");
    // Only PayType 1 shows the logo and label here; with name "Bank A" and number "1234" the label
    // reads "Bank A 1234", and with no number it reads just "Bank A".
    if (payType == 1) {
      if (!TextUtils.isEmpty(bankIcon)) {
        GlideUtil.loadImage(this, bankIcon, mIvLogo);
      }
      if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNumber)) {
        mTvBankName.setText(String.format("%s %s",bankName,bankNumber));
      } else if (!TextUtils.isEmpty(bankName)) {
        mTvBankName.setText(String.format("%s",bankName));
      }
    }
    if (!TextUtils.isEmpty(balance)) {
      mTvMoney.setText(balance);
    }
    if (!TextUtils.isEmpty(accountTime)) {
      mTvWithDrawHint.setText(accountTime);
    }
    if (!TextUtils.isEmpty(cashTime)) {
      mTvCashHint.setText(cashTime);
    }
  }

  public void onViewClicked(View view) {
    // A true result from AntiShake.isDoubleClick drops the tap, on top of the debouncing listener set in
    // the binding.
    if (AntiShake.isDoubleClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.v_select_bank:
        Intent intent = new Intent(this,BankListActivity.class);
        intent.putExtra("isSelBank",true);
        // Request code 4 must match the case in onActivityResult, which reads the chosen account
        // from the returned extras.
        startActivityForResult(intent,4);
        break;
      case R.id.tv_submit:
        submitWithdrawal();
        break;
    }
  }

  public final void submitWithdrawal() {
    // Checks run in order: empty balance, then missing bank number, then a pending request; only
    // the first two show a toast, and the flag is set only after all three pass.
    if (TextUtils.isEmpty(balance)) {
      ToastUtils.show(this,"余额不足！");
      return;
    }
    if (TextUtils.isEmpty(bankNumber)) {
      ToastUtils.show(this,"请添加银行卡账户");
      return;
    }
    if (submitting) {
      return;
    }
    submitting = true;
    // 待提交数据
    LinkedHashMap<String, String> params = new LinkedHashMap<>();
    params.put("depositMoney",balance);
    // The whole balance string is sent as depositMoney with a fixed withdrawalType of "2";
    // bankCardId is null if neither the launch bundle nor a bank pick supplied it.
    params.put("withdrawalType", "2");
    params.put("bankCardId", bankCardId);
    mPresenter.applyWithdrawal(params);
  }

  @Override
  public void hideLoading() { submitting = false;
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastUtils.show(this,message);
  }

  @Override public void onStop() {
    super.onStop();
    // RxTimeUtils.cancelTimer runs on every stop of this screen.
    RxTimeUtils.cancelTimer();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 4:
        // A cancelled pick or missing data keeps the previous account; otherwise all four fields
        // are replaced, even with null, and the label follows the initData rules without the
        // PayType check, so an empty new name leaves the old label text while bankNumber changes.
        if (resultCode == RESULT_OK && data != null) {
          bankCardId = data.getStringExtra("id");
          bankName = data.getStringExtra("name");
          bankNumber = data.getStringExtra("code");
          bankIcon = data.getStringExtra("icon");
          if (!TextUtils.isEmpty(bankIcon)) {
            GlideUtil.loadImage(this, bankIcon, mIvLogo);
          }
          if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNumber)) {
            mTvBankName.setText(String.format("%s %s",bankName,bankNumber));
          } else if (!TextUtils.isEmpty(bankName)) {
            mTvBankName.setText(String.format("%s",bankName));
          }
        }
        break;
    }
  }

  @Override
  public void getApplyWithdrawalResult(ApplyCashBean bean) {
    // Copies the four result fields under the keys InviteCashResultActivity reads from its own
    // "bundle" extra, then finishes so going back skips this screen.
    Intent intent = new Intent(this,InviteCashResultActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("amount",bean.getAmount());
    bundle.putString("step1",bean.getStep1());
    bundle.putString("step2",bean.getStep2());
    bundle.putString("info",bean.getInfo());
    intent.putExtra("bundle",bundle);
    ArmsUtils.startActivity(intent);
    finish();
  }
}
