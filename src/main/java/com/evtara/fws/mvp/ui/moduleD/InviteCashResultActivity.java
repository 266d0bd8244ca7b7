/*
 * Displays the withdrawal result passed in the "bundle" extra by InviteCashActivity: the amount,
 * two step texts and an info line, each written only when non-empty so the layout's own text stays
 * otherwise. The options menu supplies a custom button whose tap closes the screen unless
 * AntiShake reports a double click. No dependency injection is set up, as setupActivityComponent
 * is empty.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.util.AntiShake.AntiShake;

/**
 * 邀请函提现
 *
 */
public class InviteCashResultActivity extends BaseActivity {

  public TextView mTvStep2;
  public TextView mTvStep1;
  public TextView mTvMoney;
  public TextView mTvName;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {}

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_invite_cash_result;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Intent intent = getIntent();
    if (null == intent) return;
    Bundle bundle = intent.getBundleExtra("bundle");
    if (null == bundle) return;
    String amount = bundle.getString("amount");
    String step1 = bundle.getString("step1");
    String step2 = bundle.getString("step2");
    String info = bundle.getString("info");
    if (!TextUtils.isEmpty(step2)) {
      mTvStep2.setText(step2);
    }
    if (!TextUtils.isEmpty(step1)) {
      mTvStep1.setText(step1);
    }
    if (!TextUtils.isEmpty(amount)) {
      mTvMoney.setText(amount);
    }
    if (!TextUtils.isEmpty(info)) {
      mTvName.setText(info);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.countdown_menu, menu);
    // The button is a TextView inside the action view of the action_ok item, so its own click
    // listener is set here instead of going through onOptionsItemSelected.
    final TextView item = (TextView) menu.findItem(R.id.action_ok).getActionView().findViewById(R.id.tv_button);
    item.setOnClickListener(view -> {
      if (AntiShake.isDoubleClick(view.getId())) {
        return;
      }
      finish();
    });
    return true;
  }
}
