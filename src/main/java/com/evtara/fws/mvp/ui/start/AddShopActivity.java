/*
 * Collects a new shop's details through text fields, wheel pickers, tag chips, photo picking and
 * location lookup, then posts them through the presenter's addShop. Photos go to Qiniu as soon as
 * they are picked, using the token requested in initData. The returned URLs are kept in frontPic
 * and interiorPicList, while datas2 holds only local paths for the preview adapter. Picking a
 * service type refetches the tags, and getTagsResult rebuilds the chips and empties tagIds.
 * Coordinates come from a one-shot AMap fix or from the map screen, and submitShop checks every
 * field before sending.
 */
package com.evtara.fws.mvp.ui.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.TagsListBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.FluidLayout;
import com.evtara.fws.view.GlideEngine;
import com.evtara.fws.view.MaxRecyclerView;
import com.evtara.fws.view.WheelPicker.AdministrativeMap;
import com.evtara.fws.view.WheelPicker.AdministrativeUtil;
import com.evtara.fws.view.WheelPicker.DataPicker;
import com.evtara.fws.view.WheelPicker.PickOption;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加门店页面
 */
public class AddShopActivity extends BaseActivity<StartPresenter> implements StartContract.View, AddShopAdapter.DeletePicListener {

    @BindView(R.id.iv_add_shop)
    ImageView mIvAddShop;
    @BindView(R.id.add_shop_finish)
    Button mBtnNext;
    @BindView(R.id.btn_delete)
    ImageButton mIvDelete;

    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_shop_area)
    TextView mEtShopArea;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.et_shop_time)
    TextView mEtShopTime;
    @BindView(R.id.et_shop_phone)
    EditText mEtShopPhone;

    @BindView(R.id.tv_service_type)
    TextView mTvServiceType; //服务商类别 六大业务
    @BindView(R.id.fluid_layout)
    FluidLayout mFluidLayout;  //主营业务

    @BindView(R.id.recycler)
    MaxRecyclerView mRecycler;

    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_title3)
    TextView mTvTitle3;
    @BindView(R.id.tv_title4)
    TextView mTvTitle4;
    @BindView(R.id.tv_title5)
    TextView mTvTitle5;
    @BindView(R.id.tv_title6)
    TextView mTvTitle6;
    @BindView(R.id.tv_title7)
    TextView mTvTitle7;
    @BindView(R.id.tv_title8)
    TextView mTvTitle8;

    @BindView(R.id.tv_title_discount)  //折扣名称
    TextView mTvTitleDiscount;

    @BindView(R.id.tv_title_price)    //价格名称
    TextView mTvTitlePrice;

    @BindView(R.id.tv_title_type)     //服务类型标题
    TextView mTvTitleType;

    @BindView(R.id.ll_discount_ll)
    LinearLayout mLlDiscount; //折扣

    @BindView(R.id.ll_price_layout)
    LinearLayout mLlPrice; //价格

    @BindView(R.id.et_discount)
    EditText mEtDiscount; //折扣输入框

    @BindView(R.id.et_car_price)  //洗车价格
            EditText mEtCarPrice;


    /**
     * Text colour given to the service type label once a type has been picked.
     */
    int mBlack;
    /**
     * Tags from the latest getTags reply, in server order; the chip click handlers index into this
     * list by position.
     */
    private List<TagsListBean.ItemsBean> tagItems = new ArrayList<>();
    /**
     * Ids of the checked chips, stored as strings. They are sent as the JSON array tagsIds. The
     * list is emptied whenever the chips are rebuilt, so switching service type drops earlier
     * choices.
     */
    private List<String> tagIds = new ArrayList<>();

    /**
     * Local file paths shown by the interior photo adapter. A path is appended before its upload
     * and removed again if the upload fails.
     */
    private ArrayList<String> datas2 = new ArrayList<>();

    private AddShopAdapter adapter;

    //输入框标题
    private String[] titles = new String[]{"门店名称 *", "所在地区 *", "详细地址 *", "营业时间 *",
            "营业电话 *", "主营业务 *  多选", "门头照片 *", "店内照片 *  最多可上传5张", "选择服务商类别 *", "合作折扣（折）*",
            "洗车价格（元/辆）*"};

    //所在地区选择
    private List<Integer> area = new ArrayList<>();
    /**
     * Last address written into the address field, whether from a fix, a map pick or the location
     * failure string.
     */
    private String currentAddress = "";

    /**
     * Indexes of the last confirmed opening-hours pick: start hour, start minute, end hour, end
     * minute. It is null until the first confirm, so the picker opens at its default.
     */
    private List<Integer> time = null;
    /**
     * Single-column index list from the last service type pick, used to reopen the picker at that
     * choice.
     */
    private List<Integer> serviceType = null;
    /**
     * Loaded on the first opening of the area picker and reused after that.
     */
    private AdministrativeMap administrativeMap;

    /**
     * Remote URLs of the uploaded interior photos, kept in the same order as the previews so
     * onDelete can remove the same index from both.
     */
    private ArrayList<String> interiorPicList = new ArrayList<>();

    //七牛token
    private String uploadToken;

    //门店正面照
    private String frontPic;

    //门店服务类型
    private String type;


    /**
     * Decimal degrees as a string, set by a location fix or a map pick. It stays null until one
     * happens and is sent unchanged.
     */
    private String Latitude;
    private String Longitude;

    /**
     * Created on the first granted location request, reused after that, and released in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    private MyLocationListener locationListener = new MyLocationListener();
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set to true once an address is taken from the map screen, so that a later fix will not
     * overwrite it. Tapping the address field sets it back to false.
     */
    private boolean isResolveLocation;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that the ButterKnife bindings above resolve against.
        return R.layout.activity_add_shop;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each title index matches one label. setTitle only writes titles that contain "*", and
        // all eleven do.
        setTitle(mTvTitle1, titles[0]);
        setTitle(mTvTitle2, titles[1]);
        setTitle(mTvTitle3, titles[2]);
        setTitle(mTvTitle4, titles[3]);
        setTitle(mTvTitle5, titles[4]);
        setTitle(mTvTitle6, titles[5]);
        setTitle(mTvTitle7, titles[6]);
        setTitle(mTvTitle8, titles[7]);
        setTitle(mTvTitleType, titles[8]);
        setTitle(mTvTitleDiscount, titles[9]);
        setTitle(mTvTitlePrice, titles[10]);

        adapter = new AddShopAdapter(this, datas2);
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(adapter);
        adapter.setDeletePicListener(this);
        // Shows the chips for code "2" first, the code that the 洗美店 pick also uses. type itself
        // stays null, so submitShop refuses to submit until a type is picked.
        mPresenter.getTags("2");


        //注意要先获取到七牛token
        mPresenter.getQiNiuToken();

    }


    /**
     * Opens a province, city and district cascade. The selection list is both the starting
     * position and where the confirmed indexes are stored.
     */
    private void showAreaPicker(int levels, List<Integer> selection) {
        if (administrativeMap == null) {
            // Parsing the administrative data is deferred until the picker is first opened.
            administrativeMap = AdministrativeUtil.loadAdministrativeMap(this);
        }
        PickOption.Builder builder = createPickerBuilder(this);
        builder.setTitleText("请选择所在地区");
        builder.setVisibleItemCount(9);
        builder.setPadding(8);
        builder.setItemSpace(8);

        PickOption pickerOption = builder.build();

        // selection holds the indexes of the last confirmed pick. It opens the picker there and is
        // replaced on confirm, so reopening shows the previous choice.
        DataPicker.showCascadePicker(this, selection, AdministrativeUtil.buildPickData(administrativeMap, selection, levels), pickerOption, (position, selectedStrings, selectedIds) -> {

            // Joins the three names with " - ", for example "广东 - 广州 - 天河". submitShop uses this
            // separator both to tell that an area was picked and to split it into province, city
            // and district.
            String area = selectedStrings.get(0).toString().trim() + " - "
                    + selectedStrings.get(1).toString().trim() + " - "
                    + selectedStrings.get(2).toString().trim();

            mEtShopArea.setText(area);
            // The list is updated in place rather than replaced, because the caller passes the
            // field area and relies on the same object.
            selection.clear();
            selection.addAll(position);
        }, (level, selectedIds) -> {
            // Supplies the child column after a change: cities of the chosen province at level 0,
            // districts of the chosen city at level 1, and null at any deeper level.
            if (level == 0) {
                return administrativeMap.provinces.get(selectedIds.get(0)).cities;
            } else if (level == 1){
                return administrativeMap.provinces.get(selectedIds.get(0)).cities.get(selectedIds.get(1)).districts;

            } else {
                return null;
            }
        });

    }



    /**
     * Four columns: start hour, start minute, end hour and end minute. Hours and minutes are built
     * fresh on every opening.
     */
    private void showOpeningHoursPicker() {
        List<List<String>> itemss = new ArrayList<>();
        itemss.add(buildHourOptions());
        itemss.add(buildMinuteOptions());

        itemss.add(buildHourOptions());
        itemss.add(buildMinuteOptions());

        PickOption.Builder builder = createPickerBuilder(this);
        builder.setVisibleItemCount(9);
        builder.setItemSpace(8);
        PickOption pickerOption = builder.build();
        // time is passed in as the initial selection, so reopening shows the last confirmed hours.
        DataPicker.showPicker(this, time, itemss, pickerOption, (position, selectedItems, selectedIds) -> {
            this.time = position;

            // The tab padding is trimmed away. Picking 9, 00, 18 and 30 gives "9:00 - 18:30", and
            // the " - " is what submitShop checks for.
            String time = selectedItems.get(0).trim() + ":" + selectedItems.get(1).trim() + " - " +
                    selectedItems.get(2).trim() + ":" + selectedItems.get(3).trim();

            mEtShopTime.setText(time);
        });
    }

    /**
     * 构建小时选择框
     */
    private List<String> buildHourOptions() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Hours are not zero-padded, so 9 reads "9". The leading tabs are trimmed off when the
            // confirm callback reads the text back.
            items.add("\t\t\t\t" + i);
        }
        return items;
    }

    /**
     * 构建分钟选择框
     */
    private List<String> buildMinuteOptions() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Minutes below 10 get a leading zero, so 5 reads "05". The trailing tabs are trimmed
            // off on confirm.
            if (i < 10) {
                items.add("0" + i + "\t\t\t\t");
            } else {
                items.add(i + "\t\t\t\t");
            }
        }
        return items;
    }


    /**
     * 构建服务类型选择框
     */
    private List<String> buildServiceTypeOptions() {
        // These labels must match the case strings in showServiceTypePicker exactly. A label with
        // no case updates the text but sets no type code and fetches no tags.
        List<String> items = new ArrayList<>();
        items.add("洗美店");
        items.add("修理厂");
        items.add("4S店");
        items.add("快修店");
        items.add("检测站");
        items.add("加油站");
        //如果新增类型，在这里添加
        return items;
    }


    /**
     * Shared colours, background and button texts for every picker here. Callers add sizes and
     * spacing on top.
     */
    private PickOption.Builder createPickerBuilder(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelTextColor(0xFF0095FF);
        builder.setConfirmTextColor(0xFF0095FF);
        builder.setTitleTextColor(0xFF000000);
        builder.setBackgroundRes(R.drawable.shape_picker_bg);
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        return builder;
    }


    /**
     * Only the first "*" is coloured red, and everything after it is coloured grey. For "主营业务 *
     * 多选" the star at index 5 turns red and "  多选" turns grey. A title without "*" is never
     * written to the view.
     */
    private void setTitle(TextView textView, String title) {
        SpannableStringBuilder style = new SpannableStringBuilder(title);

        //用*来判断是否是必填项！
        if (title.contains("*")) {
            int start = title.indexOf("*");
            style.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x18, 0x3b)),
                    start, start + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.rgb(0xdf, 0xdf, 0xdf)),
                    start + 1, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(style);
        }
    }

    @OnClick({R.id.et_shop_area, R.id.et_shop_time, R.id.tv_shop_address, R.id.tv_service_type, R.id.fl_target})
    public void onViewClick(View view) {
        // Drops a repeat tap on the same view id that arrives within the AntiShake window.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.et_shop_area:
                // The first argument sets the picker levels. The area list carries the last
                // confirmed indexes.
                showAreaPicker(0, area);
                break;
            case R.id.et_shop_time:
                showOpeningHoursPicker();

                break;

            case R.id.tv_shop_address:
                // Lets the coming fix write the address even if a map pick happened earlier.
                isResolveLocation = false;
                requestLocation();
                break;

            case R.id.tv_service_type:
                showServiceTypePicker();
                break;

            // The map screen starts from the current coordinates, and its result comes back under
            // request 101 in onActivityResult.
            case R.id.fl_target: {
                //地图选址
                Intent intent = new Intent(this, SelectLocationActivity.class);
                // Coordinates are passed as doubles, 0 if neither a fix nor a map pick has happened
                // yet.
                intent.putExtra("CURRENT_LAT", Latitude == null ? 0 : Double.parseDouble(Latitude));
                intent.putExtra("CURRENT_LON", Longitude == null ? 0 : Double.parseDouble(Longitude));
                startActivityForResult(intent, 101);
                break;
            }

            default:
                break;
        }
    }

    @OnClick({R.id.iv_add_shop, R.id.btn_next, R.id.iv_delete})
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_add_shop:
                // The gallery opens only after camera and storage permission. It allows a single
                // image with a 16:9 crop and compression, under request code 1. onActivityResult
                // only reads the compressed path, so compression must stay enabled.
                PermissionHelper.requestCameraAndStorage(() -> {
                    PictureSelector.create(AddShopActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCamera(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(3)
                            .previewImage(true)
                            .enableCrop(true)
                            .withAspectRatio(16, 9)
                            .isDragFrame(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(1);
                });
                break;
            case R.id.btn_next: {
                //下一步
                submitShop();
                break;
            }

            case R.id.iv_delete:
                // Clearing frontPic means submitShop asks for a new front photo. The preview goes
                // back to the add icon.
                mIvDelete.setVisibility(View.INVISIBLE);
                mIvAddShop.setImageResource(R.mipmap.ic_add_photo);
                frontPic = null;
                break;

            default:
                break;
        }
    }



    /**
     * Single-column picker. Each label maps to a numeric type code and fetches that code's tags:
     * 洗美店 2, 修理厂 3, 4S店 4, 快修店 6, 检测站 5, 加油站 1.
     */
    private void showServiceTypePicker() {
        List<List<String>> itemss = new ArrayList<>();
        itemss.add(buildServiceTypeOptions());

        PickOption.Builder builder = createPickerBuilder(this);
        builder.setVisibleItemCount(9);
        builder.setPadding(8);
        builder.setItemSpace(8);
        PickOption pickerOption = builder.build();
        DataPicker.showPicker(this, serviceType, itemss, pickerOption, (position, selectedItems, selectedIds) -> {
            // Stored so the picker reopens at this choice.
            this.serviceType = position;


            String serviceTypeStr = selectedItems.get(0).toString().trim();
            //改变服务商类型的同时，需要改变主营业务的tags
            switch (serviceTypeStr) {
                case "洗美店":
                    // The tag reply rebuilds the chips and empties tagIds, so the business choices
                    // must be made again after every type change.
                    mPresenter.getTags("2");
                    type = "2";
                    // Every case hides both the discount row and the price row, so their inputs
                    // are never shown or sent.
                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);

                    break;
                case "修理厂":
                    mPresenter.getTags("3");
                    type = "3";

                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);
                    break;
                case "4S店":
                    mPresenter.getTags("4");
                    type = "4";

                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);

                    break;
                case "快修店":
                    mPresenter.getTags("6");
                    type = "6";

                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);

                    break;
                case "检测站":
                    mPresenter.getTags("5");
                    type = "5";

                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);

                    break;

                case "加油站":
                    mPresenter.getTags("1");
                    type = "1";

                    mLlDiscount.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.GONE);
                    break;


            }
            // The label is updated even for a label with no matching case.
            mTvServiceType.setText(serviceTypeStr);
            mTvServiceType.setTextColor(mBlack);
        });
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns without sending
     * anything. Area and time are tested for " - " rather than for emptiness, since only the
     * picker callbacks write that separator.
     */
    private void submitShop() {
        String shopName = TTUtil.trimmedText(mEtShopName);
        String shopArea = TTUtil.trimmedText(mEtShopArea);
        String shopAddress = TTUtil.trimmedText(mTvShopAddress);
        String shopTime = TTUtil.trimmedText(mEtShopTime);
        String shopPhone = TTUtil.trimmedText(mEtShopPhone);

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(AddShopActivity.this, "请输入门店名称");
            return;
        }

        if(!shopArea.contains(" - ")){
            ToastUtils.show(AddShopActivity.this, "请选择所在地区");
            return;
        }

        if(TextUtils.isEmpty(shopAddress)){
            ToastUtils.show(AddShopActivity.this, "请输入详细地址");
            return;
        }


        if (!shopTime.contains(" - ")) {
            ToastUtils.show(AddShopActivity.this, "请选择营业时间");
            return;
        }

        if (TextUtils.isEmpty(shopPhone)) {
            ToastUtils.show(AddShopActivity.this, "请输入营业电话");
            return;
        }

        if (TextUtils.isEmpty(type)) {
            ToastUtils.show(AddShopActivity.this, "请选择服务商类型");
            return;
        }

        if (tagIds.size() == 0) {
            ToastUtils.show(AddShopActivity.this, "请选择主营业务");
            return;
        }

        if (TextUtils.isEmpty(frontPic)) {
            ToastUtils.show(AddShopActivity.this, "请上传门头照片");
            return;
        }

        // Photos whose upload failed were never added to interiorPicList, so only uploaded
        // interior photos count here.
        if (interiorPicList.size() == 0) {
            ToastUtils.show(AddShopActivity.this, "请至少上传一张店内照片");
            return;
        }

        //店内照片第一张是门头照片！
        List<String> pictureList = new ArrayList<>(interiorPicList);
        // The front photo goes at index 0 of a copy, leaving interiorPicList unchanged. With front
        // F and interior [A, B], the result is ["F","A","B"].
        pictureList.add(0, frontPic);

        // The photo URLs are sent as a JSON array string in a single form field.
        String pics = new Gson().toJson(pictureList);

        // Tag ids become a JSON array of strings, for example ["3","7"].
        String service = new Gson().toJson(tagIds);

        Map<String, String> params = new HashMap<>();

        params.put("name", shopName);
        // The area text was written by the area picker callback, so the split gives exactly three
        // parts.
        String[] areaStr = shopArea.split(" - ");

        params.put("province", areaStr[0]);
        params.put("city", areaStr[1]);
        params.put("district", areaStr[2]);

        params.put("address", shopAddress);

        // The phone is only checked for being non-empty before it is sent.
        params.put("realMobile", shopPhone);
        params.put("businessTime", shopTime);


        params.put("tagsIds", service);


        params.put("picture", pics);


        params.put("type", type);

        // Null if neither a fix nor a map pick has produced coordinates.
        params.put("longitude", Longitude);

        params.put("latitude", Latitude);

        mPresenter.addShop(params);
    }


    /**
     * 上传门店正面照片
     */
    private void uploadFrontPicture(List<String> data) {
        //请求七牛获取地址
        WaitDialog.show(AddShopActivity.this, "上传中...");

        // Reads the token that getQiNiuResult stored. The wait dialog shown above is dismissed 200
        // ms after either outcome.
        QiniuCloudUtil.getInstance().uploadImages(data, uploadToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
                // Requests a fresh token, so a retry can use it.
                mPresenter.getQiNiuToken(); //没拿到就请求一下！
            }

            @Override
            public void onSuccess(List<String> list) {
                RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());

                // Only the first returned URL is kept, matching the single-image selection.
                frontPic = list.get(0);
            }
        });

    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean data) {
        // Overwrites the token that both upload methods read, including after a failed upload asks
        // for a new one.
        uploadToken = data.getToken();
    }


    /**
     * 主营业务
     */
    @Override
    public void getTagsResult(TagsListBean data) {
        // The old tags are cleared before the copy, so chips from the previous service type never
        // linger.
        tagItems.clear();
        int size;
        if ((size = data.getResult().size()) > 0) {
            for (int i = 0; i < size; i++) {
                tagItems.add(data.getResult().get(i));
            }
        }
        // An empty reply still reaches renderTags, which then shows no chips and leaves tagIds
        // empty.
        renderTags(tagItems);
    }

    /**
     * 渲染主营业务标签
     */
    private void renderTags(List<TagsListBean.ItemsBean> tags) {
        // Old chips are removed and the checked ids reset together, so the ids always match the
        // visible chips.
        mFluidLayout.removeAllViews();
        mFluidLayout.setGravity(Gravity.CENTER);
        tagIds.clear();
        if (tags == null) {
            return;
        }

        //将tags中的title拿出来！
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            tagList.add(tags.get(i).getTitle());
        }

        for (int i = 0; i < tagList.size(); i++) {
            final int index = i;
            // Each chip starts unchecked, in the normal background and grey text.
            final TextView textView = new TextView(this);
            textView.setText(tagList.get(i));
            textView.setMaxEms(6);
            textView.setBackgroundResource(R.drawable.shape_tag_normal);
            textView.setTextColor(getResources().getColor(R.color.text_color_999));
            textView.setPadding(18, 3, 18, 3);

            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(width, height);
            // Fixed pixel margins space the chips out within the flow layout.
            params.setMargins(0, 25, 20, 25);
            mFluidLayout.addView(textView, params);

            //是否选中
            boolean[] flag = {false};
            // Each tap toggles the chip's look and adds or removes its id. The contains checks
            // keep each id in tagIds at most once.
            textView.setOnClickListener(v -> {
                if (flag[0]) {
                    textView.setBackgroundResource(R.drawable.shape_tag_normal);
                    textView.setTextColor(getResources().getColor(R.color.text_color_999));

                    //tag id 传给后台！
                    if (tagIds.contains(tags.get(index).getId() + "")) {
                        tagIds.remove(tags.get(index).getId() + "");
                    }
                } else {
                    textView.setBackgroundResource(R.drawable.shape_tag_checked);
                    textView.setTextColor(getResources().getColor(R.color.text_white_fff));

                    //tag id 传给后台！
                    if (!tagIds.contains(tags.get(index).getId() + "")) {
                        // The id is turned into a string, so it matches the string entries in
                        // tagIds.
                        tagIds.add(tags.get(index).getId() + "");
                    }
                }

                flag[0] = !flag[0];
            });
        }
    }


    @Override
    public void getAddShopResult(BaseResponse data) {
        //跳转到实名认证界面
        ArmsUtils.startActivity(CertificationActivity.class);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: PictureConfig.CHOOSE_REQUEST for interior photos, 1 for
        // the front photo, and 101 for the map screen.
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pictures = new ArrayList<>();   //门内照片

        List<String> originPictures = new ArrayList<>(); //门头照片

        //门内照片
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Only compressed items are taken. An uncompressed item is skipped and never uploaded.
            for (LocalMedia localMedia : selectList) {
                if (localMedia.isCompressed()) {
                    pictures.add(localMedia.getCompressPath());
                }
            }

            // Previews show up at once, before the upload finishes. A failed upload takes them off
            // again.
            datas2.addAll(pictures);
            adapter.notifyDataSetChanged();
            uploadInteriorPictures(pictures);
        }

        //门头照片
        if (resultCode == RESULT_OK && requestCode == 1) {
            originPictures.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                if (localMedia.isCompressed()) {
                    originPictures.add(localMedia.getCompressPath());

                    String url = Uri.fromFile(new File(localMedia.getCompressPath())).toString();
                    // The preview is drawn with 3 dp rounded corners. The delete button appears
                    // only when a compressed image was found.
                    GlideUtil.loadRoundedCorners(AddShopActivity.this, url, mIvAddShop, ScreenUtil.dp2px(AddShopActivity.this, 3f));

                    mIvDelete.setVisibility(View.VISIBLE);

                }
            }

            //门头照片上传到七牛！
            uploadFrontPicture(originPictures);
        }

        //定位
        if (data != null && resultCode == RESULT_OK && requestCode == 101) {
            //拿到PoiItem! 赋值上地址和经纬度
            PoiItem poiItem = data.getParcelableExtra("SELECT_ADDRESS");
            // A cancelled or empty pick leaves the address and coordinates as they were.
            if (poiItem != null) {
                // Marks the address as chosen on the map, so a pending fix will not replace it.
                isResolveLocation = true;
                //选择了地址！
                if (mTvShopAddress != null) {
                    // Province, city, district name and POI snippet are joined with no separator.
                    String address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                    mTvShopAddress.setText(address);
                    currentAddress = address;
                }
                // The coordinates come from the POI, so they match the address just shown.
                Latitude = poiItem.getLatLonPoint().getLatitude() + "";
                Longitude = poiItem.getLatLonPoint().getLongitude() + "";

            }
        }
    }

    //上传店内照片到七牛
    private void uploadInteriorPictures(List<String> pictures) {
        //请求七牛获取地址
        WaitDialog.show(AddShopActivity.this, "上传中...");
        // Uploads only this batch, with the current token. The dialog is dismissed 200 ms after
        // the result arrives.
        QiniuCloudUtil.getInstance().uploadImages(pictures, uploadToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
                // 没传上的照片从预览里去掉，预览与 interiorPicList 一一对应
                datas2.removeAll(pictures);
                adapter.notifyDataSetChanged();
                mPresenter.getQiNiuToken(); //没拿到就请求一下！
            }

            @Override
            public void onSuccess(List<String> list) {
                // The URLs are appended after earlier uploads, so their indexes follow the preview
                // order in datas2.
                interiorPicList.addAll(list);
                RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
            }
        });

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages are shown as toasts.
        ToastUtils.show(AddShopActivity.this,message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this view and injects it, which supplies mPresenter.
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }




    @Override
    public void onStop() {
        // Cancels pending dialog-dismiss timers and unloads all dialogs, so none outlive the
        // visible screen.
        super.onStop();
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void onDestroy() {
        // Stops any running request and releases the AMap client. The reference is dropped so the
        // client is not used after destroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    @Override
    public void onDelete(int position) {
        // Positions past the end are ignored. The preview and its uploaded URL go together.
        if (position < datas2.size()) {
            // Removes the preview path. The same index is then removed from the uploaded URLs.
            datas2.remove(position);
        }
        if (position < interiorPicList.size()) {
            interiorPicList.remove(position);
        }
    }


    private void requestLocation() {

        // The reason dialog is shown before the system prompt. Fine and coarse location must both
        // be granted before a fix starts.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    String msg = "定位权限使用说明:\n用于定位当前位置，添加门店地址位置等场景";
                    scope.showRequestReasonDialog(deniedList, msg, "确认", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (mLocationClient == null) {
                            // If creating the client throws, no fix starts and the address field
                            // is left as it was.
                            try {
                                mLocationClient = new AMapLocationClient(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        //设置定位回调监听
                        mLocationClient.setLocationListener(locationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        // A single high-accuracy fix with mock locations disabled.
                        // MyLocationListener gets the result.
                        mLocationOption.setMockEnable(false);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        mLocationOption.setOnceLocation(true);
                        //设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();

                    } else {
                        // When permission is refused, the address field shows the failure text,
                        // which then passes submitShop's non-empty check.
                        currentAddress = getResources().getString(R.string.location_fail);
                        mTvShopAddress.setText(getResources().getString(R.string.location_fail));
                    }
                });
    }


    /**
     * Handles the one-shot fix, writing the address and coordinates unless a map pick has already
     * set them.
     */
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only error code 0 is used. Any other result leaves the address and coordinates
                // unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位地址信息
                    StringBuffer sb = new StringBuffer();
                    // With an empty address the field shows the "locating" text, but the
                    // coordinates are still taken.
                    if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                        sb.append(getResources().getString(R.string.locating));
                    } else {
                        sb.append(aMapLocation.getAddress());
                    }
                    if (!isResolveLocation) {
                        currentAddress = sb.toString();
                        Latitude = aMapLocation.getLatitude() + "";
                        Longitude = aMapLocation.getLongitude() + "";

                        // Checks that the bound view still exists before writing, since the fix
                        // arrives asynchronously.
                        if (mTvShopAddress != null) {
                            mTvShopAddress.setText(currentAddress);
                        }
                    }

                }
            }
        }
    }

}
