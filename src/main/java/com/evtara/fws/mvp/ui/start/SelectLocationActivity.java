/*
 * Lets the user pick a place on a map and returns the chosen PoiItem to the caller as the
 * SELECT_ADDRESS extra with RESULT_OK. initData sets a default city, reads start coordinates from
 * the intent, sets up the map and then asks for location permission; once it is granted the camera
 * moves to the passed coordinates or to the last known fix. Each settled camera move runs a typed
 * nearby POI search around the map centre, while the search button or the Enter key runs a keyword
 * search in the current city. Both searches report to onPoiSearched, which fills the list, and
 * suppressCameraSearch links a keyword search to the camera move it causes.
 */
package com.evtara.fws.mvp.ui.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.telnero.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.util.TTUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity
    implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
  public TextureMapView mapView;
  public RecyclerView rvSuggestionLAddress;
  public EditText etSearch;
  /**
   * City that both kinds of search are limited to; it starts as the hang_zhou string resource and
   * is replaced by the city from a successful location fix.
   */
  public String city;
  public AMap aMap;
  public SelectAddressAdapter suggestionAdapter;
  public List<PoiItem> suggestions = new ArrayList<>();
  /**
   * Becomes the adapter's data list once showPoiResults has run.
   */
  public List<PoiItem> searchResults = new ArrayList<>();
  public PoiSearch poiSearch;
  public AMapLocationClient mLocationClient = null;
  public MyLocationListener myLocationListener = new MyLocationListener();
  /**
   * Start coordinates from the caller; a 0 in either one means none was passed, and
   * useLastKnownLocation then falls back to the last known fix.
   */
  public double currentLat = 0;
  public double currentLon = 0;
  public AMapLocationClientOption mLocationOption = null;
  //关键字搜索后跳过一次由视野变化触发的周边搜索
  public boolean suppressCameraSearch;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_select_location;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    //获取需要搜索的城市
    city = getResources().getString(R.string.hang_zhou);
    //上个页面地图定位传过来的坐标
    Intent intent = getIntent();
    if (intent != null) {
      // The default of 0 matches the "not passed" check in useLastKnownLocation.
      currentLat = intent.getDoubleExtra("CURRENT_LAT", 0);
      currentLon = intent.getDoubleExtra("CURRENT_LON", 0);
    }
    //显示信息加载框
    WaitDialog.show(this, "");
    //初始化地图
    initMap();
    //初始化联想数据
    initSuggestionList();
    //绑定键盘搜索事件
    bindSearchKey();
  }

  /**
   * Button handler with the same steps as the Enter-key path in bindSearchKey: it does nothing
   * without a city or with empty trimmed text, otherwise it hides the keyboard, starts a keyword
   * search and sets the flag so the jump to the first hit does not start a nearby search.
   */
  public void search() {
    if (TextUtils.isEmpty(city)) {
      return;
    }
    String text = TTUtil.trimmedText(etSearch);
    if (TextUtils.isEmpty(text)) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    searchPoi(text);
    suppressCameraSearch = true;
  }

  /**
   * Starts a fresh one-shot fix through initLocation and recentres at once if
   * TTUtil.getLastValidLocation returns a location; the new fix can recentre again later through
   * MyLocationListener.
   */
  public void locationToCurrent() {
    initLocation();
    if (mLocationClient == null) return;
    AMapLocation currentLocation = TTUtil.getLastValidLocation(mLocationClient);
    if (currentLocation != null) {
      moveCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }
  }

  /**
   * mapView.onCreate must run before getMap and before the lifecycle calls passed on in onResume,
   * onPause and onDestroy. The permission request comes last, so locating starts only after the
   * map and its camera listener exist.
   */
  public final void initMap() {
    if (mapView == null) return;
    mapView.onCreate(null);
    aMap = mapView.getMap();
    aMap.animateCamera(CameraUpdateFactory.zoomTo(14));
    UiSettings settings = aMap.getUiSettings();
    settings.setZoomControlsEnabled(false);
    settings.setLogoBottomMargin(-100);
    // From here on, every settled camera move reaches onCameraChangeFinish and can start a nearby
    // search.
    aMap.setOnCameraChangeListener(this);
    requestLocationPermission();
  }

  /**
   * 定位
   */
  public final void initLocation() {
    // One client is reused across calls; if building it throws, the exception is only printed and
    // no location request starts.
    if (mLocationClient == null) {
      try {
        mLocationClient = new AMapLocationClient(SelectLocationActivity.this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (mLocationClient == null) return;
    //设置定位回调监听
    mLocationClient.setLocationListener(myLocationListener);
    // The option object is rebuilt on every call, so each call to startLocation asks for one new
    // fix that is delivered to MyLocationListener.
    mLocationOption = new AMapLocationClientOption();
    mLocationOption.setMockEnable(false); //是否模拟位置
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //高精度定位模式
    mLocationOption.setOnceLocation(true);
    mLocationClient.setLocationOption(mLocationOption);
    mLocationClient.startLocation();
  }

  /**
   * Location is used only when both fine and coarse permission are granted; any denial shows a
   * toast and leaves the map where it is.
   */
  public final void requestLocationPermission() {
    PermissionX.init(this)
        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            useLastKnownLocation();
          } else {
            ToastUtil.showToast(SelectLocationActivity.this, "已拒绝权限申请,请手动到设置页面授权!");
          }
        });
  }

  public final void initSuggestionList() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    rvSuggestionLAddress.setLayoutManager(manager);
    suggestionAdapter = new SelectAddressAdapter(this, suggestions);
    rvSuggestionLAddress.setAdapter(suggestionAdapter);
    rvSuggestionLAddress.setItemAnimator(new DefaultItemAnimator());
    // Tapping a row hands that PoiItem back to the caller and closes the screen.
    suggestionAdapter.setOnItemClickListener((view, position) -> {
      //点击结果
      PoiItem item = suggestionAdapter.getItem(position);
      Intent intent = new Intent();
      intent.putExtra("SELECT_ADDRESS", item);
      setResult(RESULT_OK, intent);
      finish();
    });
  }

  @Override public void onPause() {
    super.onPause();
    if (mapView != null) mapView.onPause();
    // Stops a pending location request while the screen is not in the foreground.
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
    }
  }

  @Override public void onStop() {
    super.onStop();
    BaseDialog.unloadAllDialog();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mapView != null) mapView.onDestroy();
    if (mLocationClient != null) {
      //注销定位监听
      mLocationClient.unRegisterLocationListener(myLocationListener);
      mLocationClient.onDestroy();
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (mapView != null) mapView.onResume();
  }

  @Override public void onCameraChange(CameraPosition position) {
  }

  /**
   * While the flag is clear, searches for up to 20 POIs of the listed type codes within 1000 m of
   * the new centre in city. The flag is cleared afterwards in either case, so each keyword search
   * skips exactly one settled camera move.
   */
  @Override public void onCameraChangeFinish(CameraPosition position) {
    if (position.target != null && !suppressCameraSearch) {
      try {
        //按类型搜索视野中心1000米范围内的POI
        PoiSearch.Query query = new PoiSearch.Query("",
            "120000|141400|141200|170000|060101|050101|110101|150500|010000|020000|030000", city);
        query.setPageSize(20);
        query.setPageNum(1);
        // Each search replaces poiSearch, but an earlier pending search still reports back,
        // because this activity is also its listener.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(
            new PoiSearch.SearchBound(new LatLonPoint(position.target.latitude, position.target.longitude),
                1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
      } catch (AMapException e) {
        e.printStackTrace();
      }
    }
    if (suppressCameraSearch) {
      suppressCameraSearch = false;
    }
  }

  /**
   * Both kinds of search land here. A non-empty result replaces the list; while the flag is still
   * set the result counts as a keyword result, and the camera jumps to its first hit, whose
   * onCameraChangeFinish clears the flag without searching. A null or empty result only dismisses
   * the dialog and keeps the old list.
   */
  @Override public void onPoiSearched(PoiResult poiResult, int i) {
    //显示结果
    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
      showPoiResults(poiResult);
      if (suppressCameraSearch) {
        moveCamera(new LatLng(poiResult.getPois().get(0).getLatLonPoint().getLatitude(),
            poiResult.getPois().get(0).getLatLonPoint().getLongitude()));
      }
    } else {
      TipDialog.dismiss();
    }
  }

  @Override public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  /**
   * Only error code 0 with a non-empty city is used: it replaces city for later searches and
   * recentres the map, which in turn starts a nearby search.
   */
  public class MyLocationListener implements AMapLocationListener {
    @Override public void onLocationChanged(AMapLocation amapLocation) {
      if (amapLocation != null) {
        if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getCity())) {
          city = amapLocation.getCity();
          moveCamera(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        }
      }
    }
  }

  /**
   * Uses the caller's coordinates when both are non-zero, otherwise the last known fix if
   * TTUtil.isValidLocation accepts it; with neither, the camera stays put. initLocation also
   * starts a one-shot fix whose callback may move the camera again.
   */
  public final void useLastKnownLocation() {
    initLocation();
    AMapLocation lastKnownLocation =
        mLocationClient != null ? mLocationClient.getLastKnownLocation() : null;
    LatLng target = null;
    //首先以上一个页面传过来的地址为搜索定位目标，如果没传默认以上次定位地址为目标
    if (currentLat != 0 && currentLon != 0) {
      target = new LatLng(currentLat, currentLon);
      // If city contains the default city string, it is set to exactly that string; any other
      // value is kept.
      city = city.contains(getResources().getString(R.string.hang_zhou)) ? getResources().getString(
          R.string.hang_zhou) : city;
    } else {
      if (TTUtil.isValidLocation(lastKnownLocation)) {
        target = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        city = city.contains(getResources().getString(R.string.hang_zhou)) ? getResources().getString(
            R.string.hang_zhou) : city;
      }
    }
    if (target != null) moveCamera(target);
  }

  public final void moveCamera(LatLng target) {
    if (aMap != null) {
      aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
    }
  }

  public final void bindSearchKey() {
    etSearch.setOnKeyListener((v, keyCode, event) -> {
      // Enter key-down is always consumed, even with empty text, while Enter key-up and all other
      // keys return false and go on to the EditText.
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
        //隐藏软键盘
        if (!TextUtils.isEmpty(TTUtil.trimmedText(etSearch))) {
          InputMethodManager imm =
              (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
          searchPoi(TTUtil.trimmedText(etSearch));
          suppressCameraSearch = true;
        }
        return true;
      }
      return false;
    });
  }

  /**
   * 关键字搜索
   *
   * @param query 关键字
   */
  public final void searchPoi(String query) {
    // Keyword search with no type filter, limited to city, first page of up to 20; results arrive
    // asynchronously in onPoiSearched. If building the search throws AMapException, it is printed
    // and no search runs.
    try {
      PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", city);
      poiQuery.setPageSize(20);
      poiQuery.setPageNum(1);
      poiSearch = new PoiSearch(this, poiQuery);
      poiSearch.setOnPoiSearchListener(this);
      poiSearch.searchPOIAsyn();
    } catch (AMapException e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示POI搜索结果
   */
  public final void showPoiResults(PoiResult poiResult) {
    // Empties whatever list the adapter holds, adds the new POIs to searchResults and gives that
    // list to the adapter.
    TipDialog.dismiss();
    List<PoiItem> items = suggestionAdapter.getData();
    if (items != null) {
      items.clear();
    }
    searchResults.addAll(poiResult.getPois());
    suggestionAdapter.setData(searchResults);
  }
}
