/*
 * Lets the user bind a bank card. When data is initialised, it asks the presenter for the
 * supported banks. The user then picks one from a dialog at the bottom of the screen and fills in
 * the typed fields, which are checked and sent to the presenter as a string map. Results come back
 * through the MainContract.View callbacks: one fills bankList and the other finishes the screen.
 * The picker writes selectedBankIndex, and the submit step reads the chosen bank's id and name
 * from bankList at that index.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBankActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    //持卡人
    @BindView(R.id.et_card_name)
    public CleanableEditText mEtCardName;
    //卡号
    @BindView(R.id.et_card_code)
    public CleanableEditText mEtCardCode;
    //发卡银行
    @BindView(R.id.tv_sel_bank)
    public TextView mTvSelBank;
    //预留手机号
    @BindView(R.id.et_card_phone)
    public CleanableEditText mEtCardPhone;
    //开户银行
    @BindView(R.id.et_deposit_bank)
    public CleanableEditText mEtDepositBank;

    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;

    //支持的银行列表
    public List<BankListSupportBean.BankListBean> bankList = new ArrayList<>();

    /**
     * Index into bankList of the bank picked in the dialog; -1 means none has been picked yet,
     * which submitBankCard rejects.
     */
    public int selectedBankIndex = -1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_add_bank;

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger component with this activity as the view, which injects mPresenter;
        // initData relies on mPresenter being set by then.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the fetch of supported banks, whose answer arrives in getSupportBankListResult;
        // until then bankList is empty and the picker shows no rows.
        mPresenter.loadSupportBanks();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    @OnClick({R.id.tv_sel_bank, R.id.tv_confirm})
    public void onViewClicked(View v) {
        // Both bound views share this handler, so the clicked view's id picks the action.
        switch (v.getId()) {
            case R.id.tv_sel_bank:
                showBankPicker();
                break;
            case R.id.tv_confirm:
                submitBankCard();
                break;
            default:
                break;
        }
    }

    /**
     * 展示可以添加银行卡的银行列表
     */
    public final void showBankPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View dialogView = View.inflate(this, R.layout.dialog_select_bank, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Gravity, animation and full-width, content-height layout are applied to the shown
        // dialog's window, placing it as a sheet along the bottom edge.
        Window window = dialog.getWindow();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        RecyclerView rvBanks = dialogView.findViewById(R.id.rv_banks);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        // A new adapter is made for each dialog and given the activity's own bankList reference,
        // so it shows whatever has loaded by the time the dialog opens.
        AddBankSupportAdapter adapter = new AddBankSupportAdapter(this);
        rvBanks.setLayoutManager(new LinearLayoutManager(this));
        rvBanks.setAdapter(adapter);
        adapter.setBankList(bankList);

        // Tapping a row shows the bank name in black, stores its position as selectedBankIndex and
        // closes the dialog.
        adapter.setClickListener(((position) -> {
            mTvSelBank.setText(bankList.get(position).getBankName());
            mTvSelBank.setTextColor(getResources().getColor(R.color.black));
            selectedBankIndex = position;
            dialog.dismiss();
        }));


    }

    /**
     * 提交银行卡信息
     */
    public final void submitBankCard() {
        if (bankList==null){
            return;
        }
        String name = TTUtil.trimmedText(mEtCardName);
        String cardNo = TTUtil.trimmedText(mEtCardCode);
        String phone = TTUtil.trimmedText(mEtCardPhone);
        String bankName = TTUtil.trimmedText(mEtDepositBank);

        // Checks run in form order and stop at the first failure, so each tap shows one toast;
        // with both name and card number empty, only the name prompt appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请填写持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.show(this, "请填写银行卡号");
            return;
        }
        if (selectedBankIndex < 0) {
            ToastUtils.show(this, "请选择发卡银行");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(this, "请填写开户银行");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请填写银行预留手机号");
            return;
        }
        // bankId and subBranch come from the chosen bank entry, while bankBranch is the typed
        // deposit bank; picking index 2 sends the id and name of bankList.get(2).
        Map<String, String> bankBind = new HashMap<>();

        bankBind.put("mobile", phone);
        bankBind.put("name", name);
        bankBind.put("bankId", bankList.get(selectedBankIndex).getId());
        bankBind.put("cardNumber", cardNo);
        bankBind.put("subBranch", bankList.get(selectedBankIndex).getBankName());
        bankBind.put("bankBranch", bankName);

        mPresenter.addBank(bankBind);
    }

    @Override
    public void getAddBankResult(BaseResponse result) {
        // Shows the response's message, then finishes the activity whatever that response holds.
        ToastUtils.show(this, result.getMsg());
        finish();
    }

    /**
     * 获取支持的银行列表
     */
    @Override
    public void getSupportBankListResult(BankListSupportBean result) {
        // A null withdraw list leaves bankList as it was; otherwise entries are appended after any
        // already present.
        if (result.getWithdrawBankList() != null) {
            bankList.addAll(result.getWithdrawBankList());
        }

    }
}
