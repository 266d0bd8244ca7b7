/*
 * Shows the user's balances and a bank card, and sends a withdrawal request through the injected
 * MainPresenter, which answers through the MainContract.View callbacks below. initData asks for
 * the withdraw info, and getWithDrawInfoResult fills the balances, the rules and, unless
 * bankSelected is set, the first card of the list. A card picked in BankListActivity comes back
 * with request code 2 in onActivityResult. onResume reloads only once a first load has arrived. A
 * successful submit ends in getWithDrawResult, which opens the success screen.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends BaseActivity<MainPresenter> implements MainContract.View {

  public TextView mTvBalanceMoney;
  public TextView mTvNoCashMoney;
  public TextView mTvCashMoney;
  public TextView mTvAddBank;
  public ImageView mIvBankLogo;
  public TextView mTvBankName;
  public EditText mEtMoney;
  public TextView mTvBankCode;
  public RelativeLayout mLayoutBankInfo;
  public TextView mTvAllCash;
  public TextView mTvCashRule;
  public TextView mTvBtnCash;

  /**
   * Id sent as cardId. It is taken from the first listed card or from a picked card, and while it
   * is empty, submitting stops at the card prompt.
   */
  public String bankCardId;
  /**
   * Raw withdrawable amount from the last load, kept for the fill-all button.
   */
  public double withdrawBalance;
  /**
   * True once the user has picked a card, or after a successful withdrawal. While true, a reload
   * keeps the shown card. It is only reset by the Boolean event of a card deletion.
   */
  public boolean bankSelected;
  /**
   * Stays false until the first result arrives, so a resume while the request from initData is
   * still pending does not send a second one.
   */
  public boolean infoLoaded;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    MainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_withdraw;
  }

  /**
   * EventBus delivers on the main thread any posted Boolean here, and the value is copied into
   * bankSelected whether it is true or false.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void deleteBank(Boolean selected) {
    // BankListAdapter posts Boolean.FALSE when a card is deleted.
    bankSelected = selected;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The limit is set up before the first load, so it applies to every amount typed.
    TTUtil.limitDecimalInput(mEtMoney);
    mPresenter.loadWithdrawInfo();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each later return to this screen, for example after a card is added or deleted in
    // BankListActivity, refreshes balances and cards.
    if (infoLoaded) {
      mPresenter.loadWithdrawInfo();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int aResultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, aResultCode, data);
    // A cancelled pick leaves the current card and bankSelected unchanged.
    if (aResultCode == RESULT_OK) {
      switch (requestCode) {
        case 2:
          if (data==null) {
            return;
          }
          // Android delivers the result before onResume, so this flag is set before the reload it
          // triggers, and that reload keeps the picked card instead of the first card.
          bankSelected = true;
          bankCardId = data.getStringExtra("id");
          String name = data.getStringExtra("name");
          String code = data.getStringExtra("code");
          String icon = data.getStringExtra("icon");
          GlideUtil.loadImageSimple(this, icon, mIvBankLogo);
          // An empty name or number leaves the previous text in place rather than blanking it.
          if (!TextUtils.isEmpty(name)) {
            mTvBankName.setText(name);
          }
          if (!TextUtils.isEmpty(code)) {
            mTvBankCode.setText(code);
          }
          break;
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_withdraw, menu);
    MenuItem item = menu.findItem(R.id.item_withdraw_list);
    View actionView = item.getActionView();
    ImageView iv = actionView.findViewById(R.id.iv_customer);
    // The listener sits on the ImageView inside the action view, not on the menu item, so only
    // taps on that icon open the list.
    iv.setOnClickListener(v -> ArmsUtils.startActivity(WithDrawListActivity.class));
    return true;
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_add_bank:
        // Opens the card list without asking for a result, so nothing here changes until onResume
        // reloads.
        ArmsUtils.startActivity(BankListActivity.class);
        break;
      case R.id.layout_bank_info:
        // Request code 2 is the only code onActivityResult handles.
        startActivityForResult(new Intent(this, BankListActivity.class).putExtra("isSelBank", true),2);
        break;
      case R.id.tv_all_cash:
        mEtMoney.setText(TTUtil.formatPrice(withdrawBalance));
        // The cursor index is the length of the same formatted text, so it lands after its last
        // character.
        mEtMoney.setSelection(TTUtil.formatPrice(withdrawBalance).length());
        break;
      case R.id.tv_btn_cash:
        submitWithdraw();
        break;
    }
  }

  public final void submitWithdraw() {
    // The card is checked before the amount, and the amount is sent as typed: it is not compared
    // with withdrawBalance here.
    String money = TTUtil.trimmedText(mEtMoney);
    if (TextUtils.isEmpty(bankCardId)) {
      ToastUtils.showSnackbarAlt(this, "请选择提现银行卡");
      return;
    }
    if (TextUtils.isEmpty(money)) {
      ToastUtils.showSnackbarAlt(this, "请输入提现金额");
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("price", money);
    params.put("cardId", bankCardId);
    mPresenter.submitWithdraw(params);
  }

  @Override
  public void getWithDrawInfoResult(WithDrawInfoBean withDrawInfoBean) {
    // Set first, so from now on every onResume triggers a reload.
    infoLoaded = true;

    mTvBalanceMoney.setText(TTUtil.formatPrice(withDrawInfoBean.getTotalBalance()));
    mTvNoCashMoney.setText(TTUtil.formatPrice(withDrawInfoBean.getNoWithdrawBalance()));
    mTvCashMoney.setText(TTUtil.formatPrice(withDrawInfoBean.getWithdrawBalance()));
    withdrawBalance = withDrawInfoBean.getWithdrawBalance();
    mEtMoney.setHint("最高可提" + TTUtil.formatPrice(withDrawInfoBean.getWithdrawBalance()) + "元");

    // The rules arrive as HTML markup. Empty rules keep the previous text.
    if (!TextUtils.isEmpty(withDrawInfoBean.getWithdrawRules())) {
      mTvCashRule.setText(Html.fromHtml(withDrawInfoBean.getWithdrawRules()));
    }
    List<WithDrawInfoBean.BankCardBean> list = withDrawInfoBean.getBankCardList();
    if (list != null && list.size() != 0) {
      mTvAddBank.setVisibility(View.GONE);
      mLayoutBankInfo.setVisibility(View.VISIBLE);
      // a card chosen by the user is not replaced by the first card of the list
      if (!bankSelected) {
        GlideUtil.loadImageSimple(this, list.get(0).getIcon(), mIvBankLogo);
        if (!TextUtils.isEmpty(list.get(0).getBankName())) {
          mTvBankName.setText(list.get(0).getBankName());
        }
        if (!TextUtils.isEmpty(list.get(0).getCardNumber())) {
          mTvBankCode.setText(list.get(0).getCardNumber());
        }
        // With no pick, the first card's id is used, so a submit can go ahead straight after
        // loading.
        bankCardId = list.get(0).getId();
      }
    } else {
      mTvAddBank.setVisibility(View.VISIBLE);
      mLayoutBankInfo.setVisibility(View.GONE);
    }
  }

  @Override
  public void getWithDrawResult(BaseResponse baseResponse) {
    mEtMoney.setText("");
    // Keeps the current card when the reload on returning from the success screen arrives.
    bankSelected = true;
    ArmsUtils.startActivity(WithDrawSucActivity.class);
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastUtils.showSnackbarAlt(this, message);
  }

}
