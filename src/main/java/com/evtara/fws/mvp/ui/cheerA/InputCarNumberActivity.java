/*
 * A screen that collects one non-empty text value, hands it back to the caller as the "carNumber"
 * extra with RESULT_OK, and then closes. Its view fields and both callbacks are wired by
 * InputCarNumberActivity_ViewBinding.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

public class InputCarNumberActivity extends BaseActivity {

    public CleanableEditText mEtInput;
    public TextView mTvInput;

    /**
     * Holds the last trimmed value read from the input, updated on each accepted tap of the
     * confirm view.
     */
    public String carNumber;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_car_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtInput.setHint("请输入车架号");
    }

    public void afterTextNumber(Editable s) {
        // Uses the trimmed length, so input made only of spaces keeps the default background.
        int numberLength = s.toString().trim().length();
        if (numberLength == 0) {
            mTvInput.setBackgroundResource(R.drawable.ic_long_default);
        } else mTvInput.setBackgroundResource(R.drawable.ic_long_click);
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view id are dropped before any work is done.
        if (AntiShake.isDoubleClick(view.getId())) return;
        carNumber = TTUtil.trimmedText(mEtInput);
        // Empty or blank input shows a snackbar and leaves the screen open with no result set.
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showSnackbarAlt(this, "请输入车架号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carNumber", carNumber);
        setResult(RESULT_OK, intent);
        finish();
    }


}
