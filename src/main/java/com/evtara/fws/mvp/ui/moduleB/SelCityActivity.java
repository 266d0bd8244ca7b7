/*
 * A city picker screen. It reads cities from a bundled JSON asset into a hot list, a full list and
 * a searchable list. The full list appears as a sectioned list with a letter sidebar and a
 * floating overlay that shows the current section, and typing in the search field swaps it for a
 * filtered list. On permission it runs an AMap location request, stores the located city,
 * coordinates and address in shared preferences, and refreshes the first row. Choosing a city
 * stores its name under the same key, clears the coordinates and finishes.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.CityEntity;
import com.evtara.fws.util.JsonReadUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.LetterListView;
import com.evtara.fws.view.binding.Bind;
import com.evtara.fws.view.binding.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市
 */

public class SelCityActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * Set once the overlay has been set up; onScroll changes the overlay only after that.
     */
    public boolean mOverlayAdded = false;
    public WindowManager mWindowManager;
    public TextView mOverlayTv;
    /**
     * Hides the overlay through mOverlayThread: each update removes the pending hide and posts a
     * new one, so the overlay disappears 700 ms after the last update.
     */
    public Handler mOverlayHandler;
    public OverlayThread mOverlayThread;
    /**
     * True only while the user drags or flings the list, so onScroll ignores scrolls caused by
     * setSelection from the letter sidebar.
     */
    public boolean mIsScrolling = false;

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public RelativeLayout mLayoutTitle;
    public EditText mEtLocateContent;
    public ListView mTotalCityLv;
    public LetterListView mLettersLv;
    public ListView mSearchCityLv;
    public TextView mNoSearchResultTv;

    public CityListAdapter mCityListAdapter;
    public SearchCityListAdapter mSearchCityListAdapter;

    /**
     * Entries whose group key is "热门", shown only in the grid of row 1.
     */
    public List<CityEntity> mHotCities = new ArrayList<>();
    /**
     * Every other entry, including the "0" and "1" groups, in the same order as the ListView rows,
     * so a row position indexes this list directly.
     */
    public List<CityEntity> mAllCities = new ArrayList<>();
    public List<CityEntity> mSearchableCities = new ArrayList<>();
    /**
     * The same list instance is held by mSearchCityListAdapter, so filterCities refills it in
     * place and then notifies the adapter.
     */
    public List<CityEntity> mSearchResults = new ArrayList<>();
    /**
     * Maps a section title to the index of its first entry in mAllCities; built by the
     * CityListAdapter constructor.
     */
    public HashMap<String, Integer> mLetterPositions;

    /**
     * Name shown in row 0: the stored or located city, or the "定位失败" marker that switches row 0 to
     * its retry state.
     */
    public String mCurrentCity;

    public int mGray;
    public int mBlue;
    /**
     * Point at the views of the most recently inflated row 0, so a location result can update the
     * visible row directly.
     */
    public TextView mLocationCityTv;
    public TextView mLocateTv;

    /**
     * Stays null until permission is granted and startLocation succeeds; every lifecycle hook
     * checks for null first.
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(IBinder token) {
        // getWindowToken gives null when the view is not attached to a window, so there is nothing
        // to hide in that case.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sel_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard closed on entry even though the screen opens with a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvTitle.setText(getResources().getString(R.string.chose_city));
        //请求授权
        requestLocationPermission();

        // mCurrentCity and the overlay handler must exist before the list renders row 0 or reports
        // a scroll, so this comes first. The search adapter must exist before the text listeners
        // can call filterCities.
        initHandlerAndAdapters();
        initListViews();
        setupSearchListeners();
    }

    @SuppressWarnings("unchecked")
    public void initTotalCityList() {
        // Clearing first keeps a repeated call from adding every entry twice.
        mHotCities.clear();
        mAllCities.clear();
        mSearchableCities.clear();
        String data = JsonReadUtil.readAssetFile(this, "city.json");
        try {
            JSONObject rootObj = new JSONObject(data);
            JSONArray dataArr = rootObj.getJSONArray("City");
            for (int i = 0; i < dataArr.length(); i++) {
                JSONObject cityObj = dataArr.getJSONObject(i);
                String name = cityObj.getString("name");
                // JSON keys map to entity fields as follows: "key" to province (the group key),
                // "full" to code, "first" to cityFirst, "code" to district. Search reads code and
                // cityFirst.
                String province = cityObj.getString("key");
                String code = cityObj.getString("full");
                String province_first = cityObj.getString("first");
                String full = cityObj.getString("code");

                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(name);
                cityEntity.setProvince(province);
                cityEntity.setCode(code);
                cityEntity.setCityFirst(province_first);
                cityEntity.setDistrict(full);
                // Hot entries go only to the grid. They never become list rows or search results.
                if (province.equals("热门")) {
                    mHotCities.add(cityEntity);
                } else {
                    // "0"、"1" 分组（定位、热门）不参与搜索
                    if (!cityEntity.getProvince().equals("0") && !cityEntity.getProvince().equals("1")) {
                        mSearchableCities.add(cityEntity);
                    }
                    mAllCities.add(cityEntity);
                }
            }
        } catch (JSONException e) {
            // When parsing fails, the lists keep whatever entries were added before the failing
            // element.
            e.printStackTrace();
        }
    }

    /**
     * Called by the back button's click handler in the view binding class.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The overlay was added straight to the window manager, outside the activity's layout, so
        // it has to be removed here.
        if (mWindowManager != null) {  //移除该窗口
            mWindowManager.removeView(mOverlayTv);
        }

        if (mLocationClient != null) {
            // Unregistering before onDestroy stops further callbacks from reaching this activity's
            // views.
            mLocationClient.unRegisterLocationListener(mLocationListener);
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
        }

        if (mOverlayHandler != null) {
            // A null token drops every pending hide, so no runnable touches mOverlayTv after
            // destruction.
            mOverlayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止定位
        if (mLocationClient != null) {
            // onStart starts the client again when the activity returns.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsScrolling) {
            return;
        }
        if (mOverlayAdded) {
            // firstVisibleItem indexes mAllCities directly. For example, with row 0 at the top the
            // group key is "0", which shows "定位"; with a row of group "A" at the top it shows "A".
            String section = mAllCities.get(firstVisibleItem).getProvince();
            String sectionTitle = getSectionTitle(section);
            mOverlayTv.setText(sectionTitle);
            mOverlayTv.setVisibility(View.VISIBLE);
            mOverlayHandler.removeCallbacks(mOverlayThread);
            mOverlayHandler.postDelayed(mOverlayThread, 700);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Idle turns it off, so only user-driven movement updates the overlay.
            mIsScrolling = true;
        } else {
            mIsScrolling = false;
        }
    }

    public class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {

        private LetterListViewListener() {
        }

        @Override
        public void onTouchingLetterChanged(String letter) {
            // Cleared before setSelection, so the scroll event that the jump triggers doesn't
            // overwrite the letter just shown.
            mIsScrolling = false;
            // Letters that have no section in the list are ignored, and the list and overlay stay
            // as they are.
            if (mLetterPositions.get(letter) != null) {
                int position = mLetterPositions.get(letter);
                mTotalCityLv.setSelection(position);
                mOverlayTv.setText(letter);
                mOverlayTv.setVisibility(View.VISIBLE);
                mOverlayHandler.removeCallbacks(mOverlayThread);
                mOverlayHandler.postDelayed(mOverlayThread, 700);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null until permission has been granted once. After that, each return to the foreground
        // starts a new request.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // AMap reports success with error code 0. Any other result leaves mCurrentCity and
                // the preferences unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    //获取城市信息
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        // Removes every "市" character and trims, e.g. "杭州市" becomes "杭州".
                        String city = aMapLocation.getCity().replace("市", "").trim();
                        SpManager.getInstance(SelCityActivity.this).put("location_city", city); // 定位城市存入sp
                        // Coordinates are stored as one "latitude,longitude" string.
                        SpManager.getInstance(SelCityActivity.this).put("location_location", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                        // mCurrentCity is updated on success, so a later re-render of row 0 shows
                        // the located city.
                        mCurrentCity = city;
                        if (mCityListAdapter != null) {
                            // Re-rendering rebuilds row 0 from mCurrentCity, and with it the views
                            // the fields below point at.
                            mCityListAdapter.notifyDataSetChanged();
                        }
                        if (mLocationCityTv != null) {
                            mLocationCityTv.setText(city);
                        }
                        if (mLocateTv != null) {
                            mLocateTv.setText("定位城市");
                            mLocateTv.setTextColor(mGray);
                        }
                    } else {
                        // The adapter is not notified on this path, so row 0 shows the failure
                        // state the next time it is rendered.
                        mCurrentCity = "定位失败";
                    }
                    // 获取定位城市地址
                    if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                        // Only a non-empty address is stored; otherwise the previous value stays
                        // in the preferences.
                        SpManager.getInstance(SelCityActivity.this).put("location_address", aMapLocation.getAddress().trim());
                    }
                }
            }
        }
    }


    /**
     * 2.列表adapter
     */
    public class CityListAdapter extends BaseAdapter {

        public Context context;
        public LayoutInflater inflater;
        public List<CityEntity> cities;
        public List<CityEntity> hotCities;

        public CityListAdapter(Context context, List<CityEntity> cities, List<CityEntity> hotCities) {
            this.context = context;
            this.cities = cities;
            this.hotCities = hotCities;
            this.inflater = LayoutInflater.from(context);
            // 实例化一个map
            mLetterPositions = new HashMap<>();
            for (int i = 0; i < cities.size(); i++) {
                String currentStr = cities.get(i).getProvince();
                // At index 0 the group key is compared with a single space, so the first entry
                // opens a section for any other key.
                String previewStr = (i - 1) >= 0 ? cities.get(i - 1).getProvince() : " ";
                // For group keys [0, 1, A, A, B] the map becomes {定位: 0, 热门: 1, A: 2, B: 4}.
                if (!previewStr.equals(currentStr)) {
                    String name = getSectionTitle(currentStr);
                    // 定位字母、热门分类
                    mLetterPositions.put(name, i);
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            // Three row kinds: the location row, the hot-city grid row, and ordinary city rows.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gives type 0, position 1 gives type 1, and every later position gives
            // type 2.
            return Math.min(position, 2);
        }

        @Override
        public int getCount() {
            // Positions 0 and 1 count as entries of mAllCities, but getView draws special rows in
            // their place.
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View retView = null;
            ViewHolder holder;
            // 处理定位城市和热门城市
            if (type == 0) { // 当前定位城市显示
                // Rows 0 and 1 are inflated fresh on every call and convertView is ignored, so
                // their listeners and field references are always current.
                retView = inflater.inflate(R.layout.city_list_item_location, null);
                //查找对象
                mLocationCityTv = retView.findViewById(R.id.location_city_tv);
                mLocateTv = retView.findViewById(R.id.locate_tv);
                if (mCurrentCity.equals("定位失败")) {
                    mLocationCityTv.setText("定位失败");
                    if (mLocateTv != null) {
                        mLocateTv.setText("重新定位");
                        mLocateTv.setTextColor(mBlue);
                        mLocateTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry runs the permission request again, which starts location
                                // once it is granted.
                                requestLocationPermission();
                            }
                        });
                    }
                } else {
                    mLocationCityTv.setText(mCurrentCity);
                    mLocationCityTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at click time because mCurrentCity may have changed
                            // since this row was built. Tapping a located city finishes without
                            // writing the preferences again.
                            if (!mCurrentCity.equals("定位失败")) {
                                finish();
                            }
                        }
                    });
                }
            } else if (type == 1) { // 热门城市显示
                retView = inflater.inflate(R.layout.city_list_item_hot, null);
                GridView mCityLv = retView.findViewById(R.id.city_lv);
                // A new grid adapter is created each time row 1 is rendered.
                mCityLv.setAdapter(new HotCityListAdapter(context, hotCities));
                mCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position here is the grid cell's index in hotCities, not the list row.
                        CityEntity city = hotCities.get(position);
                        saveSelectedCity(city.getName(), city.getDistrict());
                    }
                });
            } else { // 处理城市数据
                // Only city rows reuse views. Because of the view types, the ListView hands back
                // only views built for type 2.
                if (convertView == null) {
                    holder = new ViewHolder();
                    retView = inflater.inflate(R.layout.city_list_item, null);
                    ViewBinder.bind(holder, retView);
                    retView.setTag(holder);
                } else {
                    retView = convertView;
                    holder = (ViewHolder) retView.getTag();
                }
                CityEntity city = cities.get(position);
                // Reset on each bind because a reused row may have its header hidden from its last
                // use.
                holder.letterTv.setVisibility(View.VISIBLE);
                holder.letterTv.setText(getSectionTitle(city.getProvince()));
                holder.nameTv.setText(city.getName());
                // 配置上下事项之间分割线不显示和显示控件值
                if (position >= 1) {
                    String province = cities.get(position - 1).getProvince();
                    if (province.equals(city.getProvince())) {
                        holder.dividerView.setVisibility(View.GONE);
                        holder.letterTv.setVisibility(View.GONE);
                    } else {
                        holder.dividerView.setVisibility(View.VISIBLE);
                        holder.letterTv.setVisibility(View.VISIBLE);
                    }
                }
            }
            return retView;
        }

        public class ViewHolder {

            @Bind(R.id.name_tv)
            public TextView nameTv;
            @Bind(R.id.letter_tv)
            public TextView letterTv;
            @Bind(R.id.divider_v)
            public View dividerView;

            private ViewHolder() {
            }
        }

    }

    /**
     * Fills the hot-city grid of row 1 with city names, reusing cell views.
     */
    public class HotCityListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<CityEntity> cities;

        public HotCityListAdapter(Context context, List<CityEntity> cities) {
            this.cities = cities;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View retView;
            if (convertView == null) {
                holder = new ViewHolder();
                retView = inflater.inflate(R.layout.city_hot_list_item, null);
                ViewBinder.bind(holder, retView);
                retView.setTag(holder);
            } else {
                retView = convertView;
                holder = (ViewHolder) retView.getTag();
            }
            CityEntity city = cities.get(position);
            holder.nameTv.setText(city.getName());
            return retView;
        }

        public class ViewHolder {
            @Bind(R.id.hot_city_name_tv)
            public TextView nameTv;

            private ViewHolder() {
            }
        }
    }

    /**
     * 3.业务函数
     */
    public class OverlayThread implements Runnable {

        private OverlayThread() {
        }

        @Override
        public void run() {
            // Runs 700 ms after the last overlay update, unless a newer update removed it first.
            mOverlayTv.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay is an 80dp square window that is neither touchable nor focusable, so touches and
     * keys still reach the list underneath.
     */
    public final void addOverlayView() {
        // The flag is set even when the view isn't added because the activity is finishing.
        mOverlayAdded = true;
        mOverlayTv = (TextView) LayoutInflater.from(this).inflate(R.layout.city_overlay, null);
        // Starts hidden until the first scroll or letter touch.
        mOverlayTv.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams windowLp = new WindowManager.LayoutParams(ScreenUtil.dp2px(this, 80.0F), ScreenUtil.dp2px(this, 80.0F), WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        //获得浮动布局
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (!isFinishing()) {
            mWindowManager.addView(mOverlayTv, windowLp);  //添加浮动布局
        }
    }

    public final void initHandlerAndAdapters() {
        // A no-argument Handler uses the calling thread's looper, so the hide runnable runs on
        // that same thread.
        mOverlayHandler = new Handler();
        mOverlayThread = new OverlayThread();
        mSearchCityListAdapter = new SearchCityListAdapter(this, mSearchResults);
        mSearchCityLv.setAdapter(mSearchCityListAdapter);
        // Shows the last stored city (located or chosen) in row 0 before any new fix arrives. With
        // nothing stored, row 0 starts in the failure state.
        String cityTmp = (String) SpManager.getInstance(this).get("location_city", "");
        if (!TextUtils.isEmpty(cityTmp)) {
            mCurrentCity = cityTmp;
        } else {
            mCurrentCity = "定位失败";
        }
    }

    /**
     * 开启定位
     */
    public final void startLocation() {
        // Created once and reused, so the retry action only reconfigures and restarts the existing
        // client.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(InitApplication.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
                // If creation fails the client stays null, so location never starts and the
                // lifecycle hooks skip it.
                return;
            }
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setMockEnable(false);//不允许模拟位置
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后重新启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位最新
        mLocationOption.setOnceLocationLatest(true);

        // The same options object, now set to high accuracy and the latest single fix, is applied
        // again and location restarts with it.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public final void requestLocationPermission() {
        // Location starts only when both permissions are granted. A partial or full denial leaves
        // row 0 as it is.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                startLocation();
            }

        });
    }

    /**
     * 过滤显示的城市名称
     */
    public final void filterCities(String keyword) {
        // Cleared first, so the result list is empty whenever the keyword is empty.
        mSearchResults.clear();
        // An empty keyword brings back the full list and the letter bar. The search adapter is not
        // notified in this case, because its list is hidden.
        if (TextUtils.isEmpty(keyword)) {
            mTotalCityLv.setVisibility(View.VISIBLE);
            mLettersLv.setVisibility(View.VISIBLE);
            mSearchCityLv.setVisibility(View.GONE);
            mNoSearchResultTv.setVisibility(View.GONE);
        } else {
            mTotalCityLv.setVisibility(View.GONE);
            mLettersLv.setVisibility(View.GONE);
            for (int i = 0; i < mSearchableCities.size(); i++) {
                CityEntity city = mSearchableCities.get(i);
                // A plain case-sensitive substring test on name, code and cityFirst. Callers
                // lower-case the keyword, so Latin letters match only lower-case text in those
                // fields.
                if (city.getName().contains(keyword) || city.getCode().contains(keyword) || city.getCityFirst().contains(keyword)) {
                    mSearchResults.add(city);
                }
            }
            // 搜索结果
            if (mSearchResults.size() != 0) {
                mNoSearchResultTv.setVisibility(View.GONE);
                mSearchCityLv.setVisibility(View.VISIBLE);
            } else {
                mNoSearchResultTv.setVisibility(View.VISIBLE);
                mSearchCityLv.setVisibility(View.GONE);
            }
            // Notifies the adapter after the list has been refilled, so it redraws from the new
            // mSearchResults.
            mSearchCityListAdapter.notifyDataSetChanged();
        }
    }

    public final void initListViews() {
        initTotalCityList();
        // Creating the adapter builds mLetterPositions, which the letter listener set below
        // depends on.
        mCityListAdapter = new CityListAdapter(this, mAllCities, mHotCities);
        mTotalCityLv.setAdapter(mCityListAdapter);
        mTotalCityLv.setOnScrollListener(this);
        mTotalCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0 and 1 are the location and hot rows. Their taps are handled inside the
                // row or by the grid.
                if (position > 1) {
                    CityEntity city = mAllCities.get(position);
                    saveSelectedCity(city.getName(), city.getDistrict());
                }
            }
        });
        mLettersLv.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Adding the overlay last makes onScroll start updating it from this point.
        addOverlayView();
    }

    /**
     * 格式化的标题显示
     */
    public final String getSectionTitle(String province) {
        // Turns the "0" and "1" group keys into titles and returns any other key unchanged, e.g.
        // "B" stays "B".
        if (province.equals("0")) {
            return "定位";
        } else if (province.equals("1")) {
            return "热门";
        }
        return province;
    }

    public final void saveSelectedCity(String cityName, String district) {
        SpManager.getInstance(this).put("location_city", cityName); // 所选城市存入sp
        // Clears the stored coordinates so a chosen city carries no latitude and longitude from an
        // earlier fix.
        SpManager.getInstance(this).put("location_location", "");
        finish();
    }

    public final void setupSearchListeners() {
        mSearchCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mSearchResults, the same list the search adapter displays.
                CityEntity city = mSearchResults.get(position);
                saveSelectedCity(city.getName(), city.getDistrict());
            }
        });
        mEtLocateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. The keyword is trimmed and lower-cased before filtering.
                String keyword = mEtLocateContent.getText().toString().trim().toLowerCase();
                filterCities(keyword);
            }
        });
        mEtLocateContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key also closes the keyboard and returns true to consume the action.
                // Other actions return false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(mEtLocateContent.getWindowToken());
                    String keyword = mEtLocateContent.getText().toString().trim().toLowerCase();
                    filterCities(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows search results with the city row layout, with the section header always hidden.
     */
    public class SearchCityListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<CityEntity> cities;

        public SearchCityListAdapter(Context context, List<CityEntity> citys) {
            this.cities = citys;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View retView;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                retView = inflater.inflate(R.layout.city_list_item, null);
                ViewBinder.bind(holder, retView);
                retView.setTag(holder);
            } else {
                retView = convertView;
                holder = (ViewHolder) retView.getTag();
            }
            CityEntity city = cities.get(position);
            // Hidden on every bind because search results have no sections.
            holder.letterTv.setVisibility(View.GONE);
            holder.nameTv.setText(city.getName());
            return retView;
        }


        public class ViewHolder {
            @Bind(R.id.name_tv)
            public TextView nameTv;
            @Bind(R.id.letter_tv)
            public TextView letterTv;

            private ViewHolder() {
            }
        }
    }

    /**
     * Left empty, so no dependency-injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
