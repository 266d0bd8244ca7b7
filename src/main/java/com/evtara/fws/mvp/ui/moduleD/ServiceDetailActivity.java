/*
 * Shows one service order's detail screen, fills it from the CarefreeDetailBean delivered to
 * getOrderDetailResult, and lets the user add or remove order, comparison, maintenance and invoice
 * files. initData wires four grids to adapters built over four path lists, then asks the presenter
 * for the detail and for an upload token, which lands in the static qiniuToken. An add tap goes
 * through onAdd to a camera, gallery or PDF picker. The picker's result comes back to
 * onActivityResult under the same request code, is uploaded, is appended to the matching list, and
 * the whole list is sent with submitPictures. The status and type fields, set from each detail
 * response, decide both the layout and which request onViewClicked sends.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarefreeDetailBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.moduleD.pdf.PDFSearchActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.GlideEngine;
import com.evtara.fws.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * initData registers the activity as both the add and the delete listener on every adapter, and
 * onAdd and onDelete branch on the code each adapter was constructed with (13 to 16).
 */
public class ServiceDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View,
        ServiceDetailPhotoAdapter.DeletePicListener, ServiceDetailPhotoAdapter.AddPicListener,
        ServiceAddPhotoPdfAdapter.AddPicListener, ServiceAddPhotoPdfAdapter.DeletePicListener {

    @BindView(R.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_hint)
    public LinearLayout mLlHint;
    @BindView(R.id.tv_top_hint)
    public TextView mTvTopHint;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    /**
     * Grids for order pictures (mRecycler), old and new comparison pictures (mRecycler1),
     * maintenance pictures (mRecycler2) and invoice files (mRecycler3), all wired in initData.
     */
    @BindView(R.id.recycler)
    public MaxRecyclerView mRecycler;
    @BindView(R.id.recycler1)
    public MaxRecyclerView mRecycler1;
    @BindView(R.id.recycler2)
    public MaxRecyclerView mRecycler2;
    @BindView(R.id.tv_service_order)
    public TextView mTvServiceOrder;
    @BindView(R.id.tv_service_type)
    public TextView mTvServiceType;
    @BindView(R.id.ll_pic)
    public LinearLayout mLlPic;
    /**
     * Label above the service time. Its text comes from the statusType extra in initData, while
     * the time value itself comes from the detail response.
     */
    @BindView(R.id.tv_order_time_title)
    public TextView mTvOrderTimeTitle;
    @BindView(R.id.tv_service_time)
    public TextView mTvServiceTime;
    @BindView(R.id.tv_service_money)
    public TextView mTvServiceMoney;
    @BindView(R.id.fl_service_fee)
    public FrameLayout mFlServiceFee;
    @BindView(R.id.tv_platform_money)
    public TextView mTvPlatformMoney;
    @BindView(R.id.fl_platform_fee)
    public FrameLayout mFlPlatformFee;
    @BindView(R.id.tv_car_money)
    public TextView mTvCarMoney;
    @BindView(R.id.fl_car_pay)
    public FrameLayout mFlCarPay;
    /**
     * Confirmation labels whose texts depend on type and status. The first label's current text
     * doubles as the message submitForReview shows when no comparison picture exists.
     */
    @BindView(R.id.tv_order_confirm1)
    public TextView mTvOrderConfirm1;
    @BindView(R.id.tv_order_confirm1_hint)
    public TextView mTvOrderConfirm1Hint;
    @BindView(R.id.tv_order_confirm2)
    public TextView mTvOrderConfirm2;
    @BindView(R.id.tv_order_confirm3)
    public TextView mTvOrderConfirm3;
    /**
     * Holds the three confirmation labels. It is hidden in statuses 0, 1, 5 and 6, for type 6 in
     * statuses 2, 10, 3 and 4, and when the invoice list is empty in statuses 3, 4 and 9.
     */
    @BindView(R.id.ll_order_confirm)
    public LinearLayout mLlOrderConfirm;
    /**
     * Bottom bar whose visibility getOrderDetailResult sets: shown in statuses 2, 10, 5 and 6,
     * hidden in 0, 1, 3, 4 and 9.
     */
    @BindView(R.id.fl_bot)
    public FrameLayout mFlBot;
    @BindView(R.id.recycler3)
    public MaxRecyclerView mRecycler3;
    @BindView(R.id.tv_finish)
    public TextView mTvFinish;

    /**
     * Picture grids for request code 13 (order), 14 (old and new comparison) and 15 (maintenance),
     * created in initData over the lists below.
     */
    public ServiceDetailPhotoAdapter orderPictureAdapter, comparePictureAdapter, maintenancePictureAdapter;
    /**
     * Invoice grid for request code 16. It receives both uploaded PDFs (code 101) and invoice
     * photos (code 102), since both paths append to it and send flag 8.
     */
    public ServiceAddPhotoPdfAdapter invoicePdfAdapter;

    /**
     * Each list is passed to its adapter in initData and is later serialized whole by the upload
     * and delete paths. The code only clears these lists and never reassigns them.
     */
    public ArrayList<String> orderPictures = new ArrayList<>(); //存放路径
    public ArrayList<String> comparePictures = new ArrayList<>(); //存放路径
    public ArrayList<String> maintenancePictures = new ArrayList<>(); //存放路径
    public ArrayList<String> invoicePdfs = new ArrayList<>(); //存放路径

    /**
     * Service status from the last detail response (getServicStatus). It drives the large switch
     * in getOrderDetailResult, the fee dialog conditions and the choice of request in
     * onViewClicked.
     */
    public int status;
    /**
     * Upload token, static so every instance of this activity shares it. getQiNiuResult sets it,
     * and each upload failure requests a new one. An upload started before the first reply uses
     * whatever value the field holds at that moment.
     */
    public static String qiniuToken;
    /**
     * Order id from the launching intent's serviceId extra. It is sent with the detail, submit and
     * picture requests.
     */
    public String serviceId;
    /**
     * True while a picture batch upload runs. onActivityResult discards a new picture selection,
     * rather than queueing it, while this is set.
     */
    public boolean uploading;
    /**
     * Service type from the detail response. Type 6 changes the fee dialog wording, the bottom
     * button's action and the confirmation block, while types 3 and 4 pick their own confirmation
     * labels.
     */
    public int type;
    /**
     * Storage key of the most recently removed entry, with the suffix stripped. onDelete passes it
     * as deleteKey to submitPictures.
     */
    public String deleteKey;
    /**
     * Set by the first showDialog call, so the fee notice appears at most once per activity
     * instance even though every detail reload reaches showDialog again.
     */
    public boolean showed;


    @OnClick({R.id.ivCall, R.id.tvFinish})
    public void onViewClicked(View view) {
        // Both ids are debounced by AntiShake, keyed on the view id, so a quick second tap is
        // ignored.
        if (AntiShake.isDoubleClick(view.getId())) {  //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.ivCall:
                finish();
                break;
            case R.id.tvFinish:
                // The choice uses the last detail response. Status 5 or 6 sends the plan through
                // submitApproval whatever the type. Otherwise type 6 calls finishService and any
                // other type calls submitForReview. Example: status 2 with type 6 goes to
                // finishService, and status 6 with type 6 goes to submitApproval.
                if (status == 5 || status == 6) {
                    submitApproval();
                } else {
                    if (type == 6) {
                        finishService();
                    } else {
                        submitForReview();
                    }
                }
                break;
        }
    }

    //完成服务
    public final void finishService() {
        // Sends only the service id. No local list checks run for this path, unlike
        // submitForReview.
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        //发起请求
        mPresenter.finishServiceForm(map);
    }

    //提交审核
    public final void submitForReview() {
        // The three checks run in order and stop at the first empty list, so the user sees one
        // message at a time. The comparison check reuses mTvOrderConfirm1's current text, which
        // getOrderDetailResult set per type, as its message.
        if (comparePictures.size() == 0) {
            ToastUtils.showSnackbarAlt(this, TTUtil.trimmedText(mTvOrderConfirm1));
            return;
        }
        if (maintenancePictures.size() == 0) {
            ToastUtils.showSnackbarAlt(this, "请上传服务清单");
            return;
        }
        if (invoicePdfs.size() == 0) {
            ToastUtils.showSnackbarAlt(this, "请上传服务发票");
            return;
        }
        // Only the id goes with this request. The pictures were sent earlier through
        // submitPictures each time a batch finished uploading or an entry was deleted.
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        //发起请求
        mPresenter.finishServiceRequest(map);
    }

    //提交报备
    public final void submitApproval() {
        // An empty plan is refused. Otherwise the order list becomes a JSON array string (two
        // paths give ["p1","p2"]) and is sent as serviceOrderPicture, together with the type and a
        // fixed price of "0".
        if (orderPictures.size() == 0) {
            ToastUtils.showSnackbarAlt(this, "请重新上传方案");
            return;
        }
        String faultPictureJson = new Gson().toJson(orderPictures);
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("type", "" + type);
        map1.put("serviceId", serviceId);
        map1.put("servicePrice", "0");
        map1.put("serviceOrderPicture", faultPictureJson);
        //发起请求
        mPresenter.submitService(map1);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages use the same snackbar as the local validation messages.
        ToastUtils.showSnackbarAlt(this, message);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id that BaseActivity uses as the content view. The butterknife bindings above
        // refer to views in this layout.
        return R.layout.frag_service_detail;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter. This
        // has to happen before initData, because initData calls the presenter immediately.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean data) {
        // Returns without changes if the response arrives after the screen started finishing, or
        // if the body is null.
        if (isFinishing()) {
            return;
        }
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            mTvServiceType.setText(data.getTitle());
        }

        // Status and type are stored before the fee block because showDialog reads the type field,
        // and onViewClicked later reads both fields.
        status = data.getServicStatus();
        type = data.getType();

        // A zero service price hides the service fee row. A zero owner share hides both the
        // platform and owner rows and never opens the fee dialog. Each price is turned into text
        // by concatenating it with an empty string before trimZeros.
        if (data.getPaymentDetail() != null) {
            if (data.getPaymentDetail().getServicePrice() == 0) {
                mFlServiceFee.setVisibility(View.GONE);
            } else {
                mFlServiceFee.setVisibility(View.VISIBLE);
                mTvServiceMoney.setText(String.format("¥%s", TTUtil.trimZeros("" + data.getPaymentDetail().getServicePrice())));
            }
            if (data.getPaymentDetail().getUserUndertakePrice() == 0) {
                mFlPlatformFee.setVisibility(View.GONE);
                mFlCarPay.setVisibility(View.GONE);
            } else {
                // For types other than 6, both shares are shown except in status 1. The dialog
                // opens unless the status is 1, 3, 4 or 9. Without a car detail, the plate is
                // passed as an empty string, so showDialog uses its plate-free wording.
                if (type != 6) { //平台+车主费用
                    mFlPlatformFee.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    mFlCarPay.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    mTvPlatformMoney.setText(String.format("¥%s", TTUtil.trimZeros("" + data.getPaymentDetail().getPlatformUndertakePrice())));
                    mTvCarMoney.setText(String.format("¥%s", TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())));
                    if (data.getCarDetail() != null) {
                        if (status != 1 && status != 3 && status != 4 && status != 9) {
                            showDialog(data.getCarDetail().getLicenseNumber(),
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getPlatformUndertakePrice()),
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())
                            );
                        }
                    } else {
                        if (status != 1 && status != 3 && status != 4 && status != 9) {
                            showDialog("",
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getPlatformUndertakePrice()),
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())
                            );
                        }
                    }
                } else { //只有车主费用
                    // Type 6 has only the owner share, so the platform row stays hidden and the
                    // dialog receives an empty platform share. Unlike the branch above, status 9
                    // does not suppress the dialog here; only statuses 1, 3 and 4 do.
                    mFlPlatformFee.setVisibility(View.GONE);
                    mFlCarPay.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    mTvCarMoney.setText(String.format("¥%s", TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())));
                    if (data.getCarDetail() != null) {
                        if (status != 1 && status != 3 && status != 4) {
                            showDialog(data.getCarDetail().getLicenseNumber(),
                                    "",
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())
                            );
                        }
                    } else {
                        if (status != 1 && status != 3 && status != 4) {
                            showDialog("",
                                    "",
                                    TTUtil.trimZeros("" + data.getPaymentDetail().getUserUndertakePrice())
                            );
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(data.getServiceId())) {
            mTvServiceOrder.setText(data.getServiceId());
        }
        // The picture section shows when either the picture list or the single picture string has
        // content. The default branch of the type switch at the end can still force it visible.
        if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
            mLlPic.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
            mLlPic.setVisibility(View.VISIBLE);
        } else {
            mLlPic.setVisibility(View.GONE);
        }

        // Each status sets the title, the bottom bar, the time source and which grids get filled.
        // Pictures are appended with false as the second argument in statuses 2, 10, 5 and 6,
        // where the bottom bar is visible, and with true in statuses 1, 3, 4 and 9.
        switch (status) {
            case 0: //待服务
                mTvTitle.setText("待服务");
                mFlBot.setVisibility(View.GONE);
                // The time falls back from subscribe time to create time, and then to a fixed
                // placeholder text.
                if (!TextUtils.isEmpty(data.getSubscribeTime())) {
                    mTvServiceTime.setText(data.getSubscribeTime());
                } else if (!TextUtils.isEmpty(data.getCreateTime())) {
                    mTvServiceTime.setText(data.getCreateTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                mLlOrderConfirm.setVisibility(View.GONE);
                break;
            case 1: //审核中
                mTvTitle.setText("审核中");
                mFlBot.setVisibility(View.GONE);
                mLlHint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getCancelTime())) {
                    mTvServiceTime.setText(data.getCancelTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                // The list form of the order pictures takes priority over the single string. A
                // single string is wrapped in a one-item list, so the adapter receives a list in
                // either case.
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), true);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, true);
                }
                mLlOrderConfirm.setVisibility(View.GONE);

                break;
            case 2: //初审通过
            case 10: //审核未通过
                // Status 10 also shows the remark banner when a remark exists and hides it
                // otherwise. Status 2 leaves the banner untouched.
                if (status == 2) {
                    mTvTitle.setText("初审通过");
                } else {
                    if (!TextUtils.isEmpty(data.getRemark())) {
                        mLlHint.setVisibility(View.VISIBLE);
                        mTvTopHint.setText(String.format("备注：%s", data.getRemark()));
                    } else {
                        mLlHint.setVisibility(View.GONE);
                    }
                    mTvTitle.setText("审核未通过");
                }
                mFlBot.setVisibility(View.VISIBLE);
                mTvFinish.setText("提交审核");
                if (!TextUtils.isEmpty(data.getCancelTime())) {
                    mTvServiceTime.setText(data.getCancelTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), true);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, true);
                }
                // Type 6 returns here. That skips the confirmation labels, the comparison,
                // maintenance and invoice grids, and the type switch at the end. The order label
                // and the button text are set first; the button text matches the finishService
                // path onViewClicked takes for type 6.
                if (type == 6){ //没有单选框
                    mLlOrderConfirm.setVisibility(View.GONE);
                    mTvOrder.setText("初审维修方案");
                    mTvFinish.setText("完成服务");
                    return;
                }
                mLlOrderConfirm.setVisibility(View.VISIBLE);

                // For type 3, the second label is chosen by comparing getServiceGoodsSubsetId with
                // 74. The same threshold selects the order label in the final switch.
                if (type == 3) {
                    String confirm2Text;
                    if (data.getServiceGoodsSubsetId() >= 74) {
                        confirm2Text = getResources().getString(R.string.tyre_cnt3);
                    } else {
                        confirm2Text = getResources().getString(R.string.glass_water_cnt);
                    }
                    mTvOrderConfirm1.setText(getResources().getString(R.string.tyre_cnt));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(confirm2Text);
                    mTvOrderConfirm3.setText(getResources().getString(R.string.maintenance_project));

                } else if (type == 4) { //保养
                    mTvOrderConfirm1.setText(getResources().getString(R.string.maintenance_cnt));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint2));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.maintenance_project2));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.maintenance_project));

                } else {
                    mTvOrderConfirm1.setText(getResources().getString(R.string.change_cnt));
                    mTvOrderConfirm1Hint.setText("");
                    mTvOrderConfirm1Hint.setVisibility(View.GONE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.glass_water_cnt));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.maintenance_project));
                }
                // The comparison grid is fed even when empty, with null as the list. The
                // maintenance and invoice grids are fed only when their lists have items.
                if (data.getOldNewCompareList().size() > 0) {
                    comparePictureAdapter.appendPictures(data.getOldNewCompareList(), false);
                } else {
                    comparePictureAdapter.appendPictures(null, false);
                }
                if (data.getMaintenanceList2().size() > 0) {
                    maintenancePictureAdapter.appendPictures(data.getMaintenanceList2(), false);
                }
                if (data.getServiceInvoice().size() > 0) {
                    invoicePdfAdapter.appendPictures(data.getServiceInvoice(), false);
                }
                break;

            case 3: //已核销
                // Status 3 takes its time from getAccidentFinishTime, hides the bottom bar, and
                // appends everything with true.
                mTvTitle.setText("已核销");
                mFlBot.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getAccidentFinishTime())) {
                    mTvServiceTime.setText(data.getAccidentFinishTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), true);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, true);
                }
                // Type 6 leaves right after the order pictures, as in statuses 2 and 10. The
                // button text is not changed here because the bottom bar is hidden in this status.
                if (type == 6) { //没有单选框
                    mLlOrderConfirm.setVisibility(View.GONE);
                    mTvOrder.setText("初审维修方案");
                    return;
                }
                mLlOrderConfirm.setVisibility(View.VISIBLE);

                if (type == 3) {
                    String confirm2Text;
                    if (data.getServiceGoodsSubsetId() >= 74) {
                        confirm2Text = getResources().getString(R.string.tyre_rpl3);
                    } else {
                        confirm2Text = getResources().getString(R.string.chg_rpl2);
                    }
                    mTvOrderConfirm1.setText(getResources().getString(R.string.tyre_rpl));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(confirm2Text);
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));

                } else if (type == 4) { //保养
                    mTvOrderConfirm1.setText(getResources().getString(R.string.mnt_rpl));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint2));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.mnt_rpl2));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));

                } else {
                    mTvOrderConfirm1.setText(getResources().getString(R.string.chg_rpl));
                    mTvOrderConfirm1Hint.setText("");
                    mTvOrderConfirm1Hint.setVisibility(View.GONE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.chg_rpl2));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));
                }
                if (data.getOldNewCompareList().size() > 0) {
                    comparePictureAdapter.appendPictures(data.getOldNewCompareList(), true);
                } else {
                    comparePictureAdapter.appendPictures(null, true);
                }
                // The maintenance grid falls back from getMaintenanceList2 to getMaintenanceList
                // when the first list is empty.
                if (data.getMaintenanceList2().size() > 0) {
                    maintenancePictureAdapter.appendPictures(data.getMaintenanceList2(), true);
                } else if (data.getMaintenanceList().size() > 0) {
                    maintenancePictureAdapter.appendPictures(data.getMaintenanceList(), true);
                }
                // With no invoice, the whole confirmation block is hidden, even though the
                // comparison and maintenance grids were already filled above.
                if (data.getServiceInvoice().size() > 0) {
                    invoicePdfAdapter.appendPictures(data.getServiceInvoice(), true);
                } else {
                    mLlOrderConfirm.setVisibility(View.GONE);
                }
                break;

            case 4: //已结算
            case 9: //审核中
                // Statuses 4 and 9 share the picture and label logic. They differ only in title,
                // in time source, and in status 9 hiding the hint banner.
                if (status == 4) {
                    mTvTitle.setText("已结算");
                    mFlBot.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.getAccidentFinishTime())) {
                        mTvServiceTime.setText(data.getAccidentFinishTime());
                    } else {
                        mTvServiceTime.setText("暂无");
                    }
                } else {
                    mTvTitle.setText("审核中");
                    mFlBot.setVisibility(View.GONE);
                    mLlHint.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.getCancelTime())) {
                        mTvServiceTime.setText(data.getCancelTime());
                    } else {
                        mTvServiceTime.setText("暂无");
                    }
                }
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), true);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, true);
                }
                // Only status 4 returns early for type 6. A type 6 order in status 9 continues to
                // the labels and grids, and then reaches the default branch of the final type
                // switch.
                if (type == 6 && status == 4) { //没有单选框
                    mLlOrderConfirm.setVisibility(View.GONE);
                    mTvOrder.setText("初审维修方案");
                    return;
                }
                mLlOrderConfirm.setVisibility(View.VISIBLE);

                if (type == 3) {
                    String confirm2Text;
                    if (data.getServiceGoodsSubsetId() >= 74) {
                        confirm2Text = getResources().getString(R.string.tyre_rpl3);
                    } else {
                        confirm2Text = getResources().getString(R.string.chg_rpl2);
                    }
                    mTvOrderConfirm1.setText(getResources().getString(R.string.tyre_rpl));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(confirm2Text);
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));

                } else if (type == 4) { //保养
                    mTvOrderConfirm1.setText(getResources().getString(R.string.mnt_rpl));
                    mTvOrderConfirm1Hint.setText(getResources().getString(R.string.liquid_count_hint2));
                    mTvOrderConfirm1Hint.setVisibility(View.VISIBLE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.mnt_rpl2));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));

                } else {
                    mTvOrderConfirm1.setText(getResources().getString(R.string.chg_rpl));
                    mTvOrderConfirm1Hint.setText("");
                    mTvOrderConfirm1Hint.setVisibility(View.GONE);
                    mTvOrderConfirm2.setText(getResources().getString(R.string.chg_rpl2));
                    mTvOrderConfirm3.setText(getResources().getString(R.string.rpl_water));
                }
                if (data.getOldNewCompareList().size() > 0) {
                    comparePictureAdapter.appendPictures(data.getOldNewCompareList(), true);
                } else {
                    comparePictureAdapter.appendPictures(null, true);
                }
                if (data.getMaintenanceList2().size() > 0) {
                    maintenancePictureAdapter.appendPictures(data.getMaintenanceList2(), true);
                } else if (data.getMaintenanceList().size() > 0) {
                    maintenancePictureAdapter.appendPictures(data.getMaintenanceList(), true);
                }
                if (data.getServiceInvoice().size() > 0) {
                    invoicePdfAdapter.appendPictures(data.getServiceInvoice(), true);
                } else {
                    mLlOrderConfirm.setVisibility(View.GONE);
                }
                break;

            case 5: //初审未通过
                // Status 5 is editable: the bottom bar is shown, onViewClicked routes it to
                // submitApproval, and order pictures are appended with false. The confirmation
                // block stays hidden.
                if (!TextUtils.isEmpty(data.getRemark())) {
                    mLlHint.setVisibility(View.VISIBLE);
                    mTvTopHint.setText(String.format("备注：%s", data.getRemark()));
                } else {
                    mLlHint.setVisibility(View.GONE);
                }
                mTvTitle.setText("初审未通过");
                mFlBot.setVisibility(View.VISIBLE);
                mTvFinish.setText("提交审核");
                if (!TextUtils.isEmpty(data.getCancelTime())) {
                    mTvServiceTime.setText(data.getCancelTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), false);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, false);
                }
                mLlOrderConfirm.setVisibility(View.GONE);
                break;

            case 6: //待服务
                mTvTitle.setText("待服务");
                // Status 6 is also routed to submitApproval by onViewClicked. It shows the same
                // time fallback as status 0, but with the bottom bar visible and order pictures
                // appended with false.
                mFlBot.setVisibility(View.VISIBLE);
                mTvFinish.setText("提交审核");
                if (!TextUtils.isEmpty(data.getSubscribeTime())) {
                    mTvServiceTime.setText(data.getSubscribeTime());
                } else if (!TextUtils.isEmpty(data.getCreateTime())) {
                    mTvServiceTime.setText(data.getCreateTime());
                } else {
                    mTvServiceTime.setText("暂无");
                }
                if (data.getServiceOrderPicture2() != null && data.getServiceOrderPicture2().size() > 0) {
                    orderPictureAdapter.appendPictures(data.getServiceOrderPicture2(), false);
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    List<String> list = new ArrayList<>();
                    list.add(data.getServiceOrderPicture());
                    orderPictureAdapter.appendPictures(list, false);
                }
                mLlOrderConfirm.setVisibility(View.GONE);
                break;
        }
        // The final switch labels the order section by type. Any type other than 2, 3 or 4 also
        // forces the picture section visible, overriding the check near the top. Paths that
        // returned early inside the status switch never reach it; a type 6 order in status 0, for
        // example, does reach it.
        switch (type) {
            case 2:
                mTvOrder.setText("清洗车辆照片");
                break;
            case 3:
                mTvOrder.setText(data.getServiceGoodsSubsetId() >= 74 ? "初审补胎换胎方案" : "初审维修方案");
                break;
            case 4:
                mTvOrder.setText("初审保养方案");
                break;
            default:
                mTvOrder.setText("初审维修方案");
                mLlPic.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fee notice. platformShare is the platform share and ownerShare the owner share, both
     * already passed through trimZeros.
     */
    @SuppressLint("CheckResult")
    public final void showDialog(String licenseNumber, String platformShare, String ownerShare) {
        //费用提示只弹一次
        if (showed) {
            return;
        }
        // The flag is set before the dialog is built, so any later detail reload returns at the
        // check above, even while this dialog is still open.
        showed = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog2);
        View dialogView = View.inflate(this, R.layout.dialog_show_fee, null);
        // Back presses and outside touches are both disabled, so only the OK view closes the
        // notice.
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //设置dialog宽度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Width is four fifths of the screen width stored in InitApplication, in integer math, so
        // 1080 gives 864. The height wraps the content, and the attributes are applied after
        // show().
        p.width = InitApplication.screenWidth * 4 / 5; //宽度为屏幕宽度的4/5
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        // Type 6 has no platform share, so platformShare arrives empty and is not used here.
        if (type == 6) { //只有车主费用
            if (!TextUtils.isEmpty(licenseNumber)) {
                String title = String.format("车辆%s\n需车主自行承担%s元", licenseNumber, ownerShare);
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                // The plate follows the two-character prefix of the format string, so the colour
                // span runs from index 2 to 2 plus the plate length. A 7-character plate is
                // coloured over indices 2 to 9.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#2657F5")), 2, 2 + licenseNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_hint.setText(style);
            } else {
                tv_hint.setText(String.format("需车主自行承担%s元", ownerShare));
            }
        } else {
            if (!TextUtils.isEmpty(licenseNumber)) {
                String title = String.format("车辆%s平台已承担%s元\n需车主承担%s元", licenseNumber, platformShare, ownerShare);
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                // Same span as above: both formats begin with the same two characters, so the
                // plate again starts at index 2.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#2657F5")), 2, 2 + licenseNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_hint.setText(style);
            } else {
                // Without a plate, the platform and owner shares share one line, separated by a
                // comma instead of a newline.
                tv_hint.setText(String.format("平台已承担%s元,需车主承担%s元", platformShare, ownerShare));
            }
        }

        // Tapping OK is the only way to close this dialog.
        tv_ok.setOnClickListener(view -> dialog.dismiss());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases dialogs created through the kongzue dialog library, such as the upload wait
        // dialog, when the activity is destroyed.
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // The detail request is sent only when the intent carries a non-empty id. Without one,
            // the screen keeps its layout defaults.
            serviceId = intent.getStringExtra("serviceId");
            int statusType = intent.getIntExtra("statusType", -1);
            if (!TextUtils.isEmpty(serviceId)) {
                mPresenter.loadCarefreeDetail(serviceId);
            }
            // statusType, which defaults to -1, only picks the time label. Values 0, 2 and 3 have
            // their own strings, and anything else, including a missing extra, uses the last one.
            if (statusType == 0) {
                mTvOrderTimeTitle.setText(getResources().getString(R.string.fw_time));
            } else if (statusType == 2) {
                mTvOrderTimeTitle.setText(getResources().getString(R.string.upload_ft));
            } else if (statusType == 3) {
                mTvOrderTimeTitle.setText(getResources().getString(R.string.cancel_time));
            } else {
                mTvOrderTimeTitle.setText(getResources().getString(R.string.review_ft));
            }
        }

        // The third constructor argument is the request code reported back in onAdd and onDelete:
        // 13 order, 14 comparison, 15 maintenance, 16 invoice. Every grid uses a five-column
        // vertical staggered layout.
        orderPictureAdapter = new ServiceDetailPhotoAdapter(this, orderPictures, 13, 20);
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(orderPictureAdapter);
        orderPictureAdapter.setDeleteListener(this);
        orderPictureAdapter.setAddListener(this);

        comparePictureAdapter = new ServiceDetailPhotoAdapter(this, comparePictures, 14, 20);
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(comparePictureAdapter);
        comparePictureAdapter.setDeleteListener(this);
        comparePictureAdapter.setAddListener(this);

        maintenancePictureAdapter = new ServiceDetailPhotoAdapter(this, maintenancePictures, 15, 10);
        mRecycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler2.setAdapter(maintenancePictureAdapter);
        maintenancePictureAdapter.setDeleteListener(this);
        maintenancePictureAdapter.setAddListener(this);

        //pdf
        invoicePdfAdapter = new ServiceAddPhotoPdfAdapter(this, invoicePdfs, 16);
        mRecycler3.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler3.setAdapter(invoicePdfAdapter);
        invoicePdfAdapter.setDeleteListener(this);
        invoicePdfAdapter.setAddListener(this);

        // Nested scrolling is turned off on all four grids, so they move with the surrounding
        // scroll instead of scrolling on their own.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler2.setNestedScrollingEnabled(false);
        mRecycler3.setNestedScrollingEnabled(false);

        // Requests the upload token that getQiNiuResult stores. It is sent after the adapters
        // exist, at the end of setup.
        mPresenter.loadQiniuToken();
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean data) {
        // Overwrites the shared token, including after the reload that each upload failure
        // triggers.
        qiniuToken = data.getToken();
    }

    @Override
    public void getSubmitServiceResult(BaseResponse data) {
        // The four lists are cleared before the reload because the detail handler appends. Without
        // clearing, the server's entries would be added after the old ones.
        ToastUtils.showSnackbarAlt(this, data.getMsg());
        orderPictures.clear();
        comparePictures.clear();
        maintenancePictures.clear();
        invoicePdfs.clear();
        //提交后刷新详情
        mPresenter.loadCarefreeDetail(serviceId);
    }

    @Override
    public void getFinishServiceResult(BaseResponse data) {
        // Same reset and reload as getSubmitServiceResult.
        ToastUtils.showSnackbarAlt(this, data.getMsg());
        orderPictures.clear();
        comparePictures.clear();
        maintenancePictures.clear();
        invoicePdfs.clear();
        //提交后刷新详情
        mPresenter.loadCarefreeDetail(serviceId);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse data) {
        // Replies to picture adds and deletes only show the message. The lists were already
        // changed locally, so no reload is made.
        ToastUtils.showSnackbarAlt(this, data.getMsg());
    }

    @Override
    public void onAdd(int position, int intentCode, int selectionMode) {
        // Code 16 opens the PDF-or-photo chooser. Code 13 opens the camera-or-gallery chooser,
        // with selectionMode as the gallery limit. Codes 14 and 15 go straight to the camera once
        // camera and storage permission are granted. Each picker reports back to onActivityResult
        // under the same code.
        if (intentCode == 16) {
            showPdfDialog();
        } else if (intentCode == 13) {
            showDialog2(selectionMode, intentCode);
        } else {
            PermissionHelper.requestCameraAndStorage(() ->
                    // 进入相机
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(intentCode));
        }
    }

    //选择pdf和pic
    public final void showPdfDialog() {
        // Bottom-aligned chooser that spans the screen width and closes on a back press or an
        // outside touch.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog2);
        View dialogView = View.inflate(this, R.layout.dialog_get_pdf, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //设置dialog宽度
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialog.getWindow().setAttributes(p);
        RelativeLayout btn1 = dialogView.findViewById(R.id.btn1);
        RelativeLayout btn2 = dialogView.findViewById(R.id.btn2);
        ImageView iv_cancel = dialogView.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(view -> dialog.dismiss());
        // This option asks for read-storage permission and opens PDFSearchActivity with code 101
        // only when it is granted. The dialog closes at once without waiting for the answer, and a
        // denial does nothing.
        btn1.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {  //判断是否多次点击
                return;
            }
            PermissionX.init(ServiceDetailActivity.this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {  //申请的权限全部允许
                            Intent intent = new Intent(ServiceDetailActivity.this, PDFSearchActivity.class);
                            startActivityForResult(intent, 101);
                        }
                    });
            dialog.dismiss();
        });
        // This option reuses the camera-or-gallery chooser with a limit of one and code 102. An
        // invoice photo therefore comes back under 102 and is uploaded into the invoice list.
        btn2.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {  //判断是否多次点击
                return;
            }
            showDialog2(1, 102);
            dialog.dismiss();
        });
    }

    @Override
    public void onDelete(int position, int requestType) {
        // Each code maps to a list and a submitUploadFlag: 13 to 3, 14 to 6, 15 to 7, 16 to 8. A
        // position outside the list is ignored. The removed entry, with the ?imageslim suffix
        // stripped and trimmed, becomes deleteKey, and the remaining list is sent; deleting the
        // only item sends "[]".
        if (requestType == 13){
            if (position < orderPictures.size()) {
                deleteKey = orderPictures.get(position).replace("?imageslim", "").trim();
                orderPictures.remove(position);
                submitPictures(3, new Gson().toJson(orderPictures), deleteKey);
            }
        }
        if (requestType == 14){
            if (position < comparePictures.size()) {
                deleteKey = comparePictures.get(position).replace("?imageslim", "").trim();
                comparePictures.remove(position);
                submitPictures(6, new Gson().toJson(comparePictures), deleteKey);
            }
        }
        if (requestType == 15){
            if (position < maintenancePictures.size()) {
                deleteKey = maintenancePictures.get(position).replace("?imageslim", "").trim();
                maintenancePictures.remove(position);
                submitPictures(7, new Gson().toJson(maintenancePictures), deleteKey);
            }
        }
        if (requestType == 16){
            if (position < invoicePdfs.size()) {
                deleteKey = invoicePdfs.get(position).replace("?imageslim", "").trim();
                invoicePdfs.remove(position);
                submitPictures(8, new Gson().toJson(invoicePdfs), deleteKey);
            }
        }
    }


    //选择拍摄 或者是选择照片
    public final void showDialog2(final int maxSelectNum, int intentCode) {
        // Bottom chooser for camera or gallery. maxSelectNum is passed on only to pictureSelect,
        // and intentCode is passed to both pickers.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog2);
        View dialogView = View.inflate(this, R.layout.dialog_get_photo, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //设置dialog宽度
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialog.getWindow().setAttributes(p);
        TextView btn1 = dialogView.findViewById(R.id.tv_take_photo);
        TextView btn2 = dialogView.findViewById(R.id.tv_select_photo);
        TextView btn3 = dialogView.findViewById(R.id.btn3);

        // Each option is debounced, starts its picker, and then closes the chooser. The picker
        // reports to onActivityResult with intentCode.
        btn1.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {  //判断是否多次点击
                return;
            }
            takePhoto(intentCode);
            dialog.dismiss();
        });
        btn2.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {  //判断是否多次点击
                return;
            }
            pictureSelect(maxSelectNum, intentCode);
            dialog.dismiss();
        });
        btn3.setOnClickListener(view -> dialog.dismiss());
    }

    //选择照片
    public final void pictureSelect(int maxSelectNum, int requestType) {
        // Asks for camera, write-storage and read-storage permission together, and opens the
        // gallery only if all three are granted. Denying any one of them leaves the user with no
        // picker and no message. The gallery shows a camera entry, three images per row, and a
        // selection limit of maxSelectNum.
        com.permissionx.guolindev.PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {  //申请的权限全部允许
                        PictureSelector.create(ServiceDetailActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(true)  //显示相机按钮
                                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .isDragFrame(true)//是否可拖动裁剪框(固定)
                                .compress(true)// 是否压缩
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(requestType);
                    }
                });
    }

    //拍摄
    public final void takePhoto(int requestCode) {
        // Uses the same three-permission request as pictureSelect, but opens the camera directly
        // with compression on.
        com.permissionx.guolindev.PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {  //申请的权限全部允许
                        // 进入相机
                        PictureSelector.create(ServiceDetailActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)// 是否压缩
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(requestCode);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 13, 14, 15 and 102 share one routine. Only items whose isCompressed() is true are
        // kept, by their compressed path, so an uncompressed pick is dropped. A non-empty batch
        // starts an upload with target 0, 1, 2 or 3 respectively, unless one is already running,
        // in which case the batch is discarded.
        super.onActivityResult(requestCode, resultCode, data);
        List<String> stringList = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == 13) {
            stringList.clear();
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia access : medias) {
                if (access.isCompressed()) {
                    stringList.add(access.getCompressPath());
                }
            }
            if (stringList.size() > 0  && !uploading) {
                uploading = true;
                uploadPictures(stringList, 0);
                // The wait dialog is shown after the upload call returns. Both upload callbacks
                // call TipDialog.dismiss().
                WaitDialog.show(this, "上传中...");
            }

        }
        if (resultCode == RESULT_OK && requestCode == 14) { //老件 新件照片
            stringList.clear();
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia access : medias) {
                if (access.isCompressed()) {
                    stringList.add(access.getCompressPath());
                }
            }
            if (stringList.size() > 0 && !uploading) {
                uploading = true;
                uploadPictures(stringList, 1);
                WaitDialog.show(this, "上传中...");
            }

        }
        if (resultCode == RESULT_OK && requestCode == 15) { //维修保养照片
            stringList.clear();
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia access : medias) {
                if (access.isCompressed()) {
                    stringList.add(access.getCompressPath());
                }
            }
            if (stringList.size() > 0 && !uploading) {
                uploading = true;
                uploadPictures(stringList, 2);
                WaitDialog.show(this, "上传中...");
            }

        }
        if (resultCode == RESULT_OK && requestCode == 102) {//发票照片
            stringList.clear();
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia access : medias) {
                if (access.isCompressed()) {
                    stringList.add(access.getCompressPath());
                }
            }
            if (stringList.size() > 0 && !uploading) {
                uploading = true;
                uploadPictures(stringList, 3);
                WaitDialog.show(this, "上传中...");
            }

        }
        // Code 101 comes from PDFSearchActivity, and its pdfFile extra is the path given to
        // uploadPdf. uploadPdf shows its own wait dialog and, unlike the picture branches, is not
        // held back by the uploading flag.
        if (resultCode == RESULT_OK && requestCode == 101) {//发票pdf
            if (data != null) {
                String pdfPath = data.getStringExtra("pdfFile");
                uploadPdf(pdfPath);
            }

        }
    }

    //提交图片
    public final void submitPictures(int submitUploadFlag, String imageList, String deleteKey) {
        // Sends the whole current list as a JSON string, not only the change. submitUploadFlag
        // names the list (3, 6, 7 or 8), and deleteKey is an empty string on additions.
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        map.put("images", imageList);
        map.put("submitUploadFlag", submitUploadFlag + "");
        map.put("deleteKey", deleteKey);
        //发起请求
        mPresenter.submitInfo(map);
    }

    /**
     * The type parameter here is the upload target, not the service type field, which it shadows
     * inside this method. Targets 0 order, 1 comparison, 2 maintenance and 3 invoice are later
     * sent with flags 3, 6, 7 and 8.
     */
    public final void uploadPictures(List<String> imageList, int type) {
        QiniuCloudUtil.getInstance().uploadImages(imageList, qiniuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                // On failure the guard is released and a new token is requested, because every
                // upload reads the static token. The chosen files are not uploaded again.
                uploading = false;
                TipDialog.dismiss();
                mPresenter.loadQiniuToken();
            }

            @Override
            public void onSuccess(List<String> result) {
                // The results are appended to the matching grid, and then that grid's full list is
                // serialized. These are the same lists the adapters were given in initData.
                uploading = false;
                switch (type) {
                    case 0:
                        if (orderPictureAdapter != null) {
                            orderPictureAdapter.appendPictures(result, false);
                        }
                        submitPictures(3, new Gson().toJson(orderPictures), "");
                        break;
                    case 1: //新旧件照片
                        if (comparePictureAdapter != null) {
                            comparePictureAdapter.appendPictures(result, false);
                        }
                        submitPictures(6, new Gson().toJson(comparePictures), "");
                        break;
                    case 2: //维修保养照片
                        if (maintenancePictureAdapter != null) {
                            maintenancePictureAdapter.appendPictures(result, false);
                        }
                        submitPictures(7, new Gson().toJson(maintenancePictures), "");
                        break;
                    case 3:
                        if (invoicePdfAdapter != null) {
                            invoicePdfAdapter.appendPictures(result, false);
                        }
                        submitPictures(8, new Gson().toJson(invoicePdfs), ""); //发票
                        break;
                }
                TipDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one PDF under the "multi/pdf/" prefix with the shared token. On success it appends
     * the result to the invoice grid and sends the invoice list with flag 8, the same flag used
     * for invoice photos.
     */
    public final void uploadPdf(String pdfPath) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPdf(pdfPath, qiniuToken, "multi/pdf/", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                // Failure handling matches uploadPictures: the wait dialog is closed and a new
                // token is requested.
                uploading = false;
                TipDialog.dismiss();
                mPresenter.loadQiniuToken();
            }

            @Override
            public void onSuccess(List<String> result) {
                uploading = false;
                TipDialog.dismiss();
                if (invoicePdfAdapter != null) {
                    invoicePdfAdapter.appendPictures(result, false);
                }
                submitPictures(8, new Gson().toJson(invoicePdfs), ""); //发票
            }
        });
    }
}
