/*
 * Shows one coupon's details. initData takes the "id" extra set by CouponsAdapter and asks the
 * injected presenter to load that coupon. getCouponsDetailResult then fills the toolbar title and
 * five text views from the returned CouponsDetailBean. setupActivityComponent supplies mPresenter
 * through Dagger, and showMessage displays messages as toasts.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CouponsDetailBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

public class CouponsDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    public TextView mToolbarTitle;
    public TextView mTvTitleType;
    public TextView mTvCondition;
    public TextView mTvTime;
    public TextView mTvLimit;
    public TextView mTvIntro;

    public String discountUnit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout whose ids CouponsDetailActivity_ViewBinding looks up; all six must exist in
        // it.
        return R.layout.activity_coupons_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        mPresenter.loadCouponDetail(id);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCouponsDetailResult(CouponsDetailBean data) {
        // Without details nothing on screen changes; the optional text fields below likewise keep
        // their laid-out text when empty.
        if (data.getCouponDetails() == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getCouponDetails().getTitle())) {
            mToolbarTitle.setText(data.getCouponDetails().getTitle());
        }
        // Uses the same unit mapping as CouponsAdapter: 1 gives 折, 2 gives 次, 4 gives 元起, and
        // anything else gives 元.
        switch (data.getCouponDetails().getDiscountType()) {
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
            case 4:
                discountUnit = "元起";
                break;
            default:
                discountUnit = "元";
                break;
        }

        String priceText = TTUtil.formatPrice(data.getCouponDetails().getPrice()) + discountUnit;
        // The price and unit are followed by the title, and a null title is replaced by an empty
        // string so no literal "null" appears. For example, "20元" plus title "X" gives "20元X", and
        // the opaque colour span covers indices 0 and 1 (end 3 is exclusive), the price part only.
        String result = priceText + (data.getCouponDetails().getTitle() == null ? "" : data.getCouponDetails().getTitle());
        SpannableStringBuilder style = new SpannableStringBuilder(result);
        style.setSpan(new ForegroundColorSpan(0xFF0095FF), 0, priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvTitleType.setText(style);

        if (!TextUtils.isEmpty(data.getCouponDetails().getUseCondition())) {
            mTvCondition.setText(data.getCouponDetails().getUseCondition());
        }
        if (!TextUtils.isEmpty(data.getCouponDetails().getUseTime())) {
            // 核销 is appended after the use time. The validity range appears only when a start time
            // exists, and a null end time becomes an empty string after the dash.
            mTvTime.setText(data.getCouponDetails().getUseTime() + "核销");
        }
        if (!TextUtils.isEmpty(data.getCouponDetails().getStartTime())) {
            mTvLimit.setText(data.getCouponDetails().getStartTime() + "-" + (data.getCouponDetails().getEndTime() == null ? "" : data.getCouponDetails().getEndTime()));
        }
        if (!TextUtils.isEmpty(data.getCouponDetails().getUseRules())) {
            mTvIntro.setText(data.getCouponDetails().getUseRules());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which sets
        // the mPresenter that initData dereferences.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}
