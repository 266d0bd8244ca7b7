/*
 * Lets the user enter a deposit amount and, once it is valid, moves on to the finishing screen.
 * initData asks the presenter for the required deposit, and getEarnestResult stores it in
 * earnestAmount and writes it into the amount field. The bound text watcher then turns that text
 * into inputMoney through afterTextNumber. The check box only restyles the pay button.
 * onViewClicked enforces, in order, a debounce, a non-empty amount, the ticked agreement and an
 * amount not below the deposit, while onViewClick opens a web page screen with fixed titles.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.constant.AppConstants;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.EarnestBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import app.arms.mvp.view.LoadingHelper;

public class EarnestPayActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public CleanableEditText mEtMoney;

    public TextView mTvError;

    public TextView mTvPay;

    public CheckBox mBtnCheck;

    /**
     * Required deposit from the presenter; it stays 0 until getEarnestResult parses a value, so
     * before then any amount passes the minimum check.
     */
    public double earnestAmount;
    /**
     * Last amount parsed from the field; it is passed on as a double, unchanged, to the next
     * screen.
     */
    public double inputMoney;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earnest_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The answer comes back later through getEarnestResult.
        mPresenter.loadEarnest();
    }

    // 输入金额低于保证金时显示错误提示
    public void afterTextNumber(Editable s) {
        // Only non-blank text is parsed; clearing the field leaves inputMoney and the hint as they
        // were.
        if (s.toString().trim().length() > 0) {
            try {
                inputMoney = Double.parseDouble(s.toString().trim());
            } catch (NumberFormatException e) {
                // A partial number such as "." or "-" counts as no amount yet.
                inputMoney = 0;
            }
            // Example: with a deposit of 500, typing 300 shows the hint, while 500 or 800 hides
            // it, since an equal amount is allowed. INVISIBLE keeps the hint's space in the
            // layout.
            if (earnestAmount > inputMoney) {
                mTvError.setVisibility(View.VISIBLE);
            } else {
                mTvError.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onCheckedChanged(boolean isChecked) {
        // Only the background changes; the button stays clickable, and checkAgreement blocks the
        // payment instead.
        if (isChecked) {
            mTvPay.setBackgroundResource(R.drawable.shape_btn_enable);
        } else {
            mTvPay.setBackgroundResource(R.drawable.shape_btn_unable);
        }
    }

    @Override
    public void getEarnestResult(EarnestBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getParamValue())) {
            earnestAmount = Double.parseDouble(bean.getParamValue());
            // Setting the text fires the watcher, so inputMoney becomes the deposit and the hint
            // is hidden without extra code.
            mEtMoney.setText(bean.getParamValue());
            // Places the cursor after the prefilled value.
            mEtMoney.setSelection(bean.getParamValue().length());
        }
    }

    public final boolean checkAgreement() {
        if (!mBtnCheck.isChecked()) {
            ToastUtils.show(this, getResources().getString(R.string.text_login_please_check_box));
            return false;
        }
        return true;
    }

    public void onViewClicked(View v) {
        if (AntiShake.isDoubleClick(v.getId())) {
            return;
        }
        // The blank check comes first, so a stale inputMoney left from earlier text is never used
        // here.
        if (TextUtils.isEmpty(TTUtil.trimmedText(mEtMoney))){
            ToastUtils.show(EarnestPayActivity.this, "请输入金额!");
            return;
        }
        if (!checkAgreement()) {
            return;
        }

        // 金额低于保证金时不继续
        if (earnestAmount > inputMoney) return;
        Intent intent2business = new Intent(this, EarnestFinishActivity.class);
        // The amount travels as a double under memberPriceKey.
        intent2business.putExtra(AppConstants.memberPriceKey, inputMoney);
        ArmsUtils.startActivity(intent2business);
    }

    public void onViewClick(View v) {
        if (AntiShake.isDoubleClick(v.getId())) return;

        Intent intent_body = new Intent(this, WebViewActivity.class);
        intent_body.putExtra("top_title", "管理条例");
        intent_body.putExtra("isUrl", false);
        intent_body.putExtra("extra_title", "管理条例");
        ArmsUtils.startActivity(intent_body);
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}
