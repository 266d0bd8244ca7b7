/*
 * Shows one page of car service providers in a two-column staggered grid, filtered by a claim
 * type, inside a CarefreePager. newInstance puts the type and page position in the arguments and
 * hands over the pager. initView then registers the inflated view with that pager at the position.
 * initData builds the grid, reads the saved location and asks the presenter for data, which comes
 * back through showServiceProviders or showMessage. An EventBus event whose data is 17 repeats the
 * location read and the request.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.SimpleGridPaddingItemDecoration;
import com.evtara.fws.view.viewpager.CarefreePager;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceHomeBotFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    public String claimType;
    public XRecyclerView mRecycler;
    public ServiceHomeBotAdapter adapter;
    public ImageView mIvNoData;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public String location;
    public String latitude = "";
    public String longitude = "";
    public String city = "";

    public CarefreePager pager;

    /**
     * A null argument leaves any earlier pager in place; a non-null one must be a CarefreePager,
     * or the cast throws ClassCastException.
     */
    public void setPager(@Nullable Object obj) {
        if (obj != null) {
            pager = (CarefreePager) obj;
        }
    }

    public ServiceHomeBotFragment() {
    }

    /**
     * The pager is kept only in a field, not in the Bundle, so an instance rebuilt through the
     * no-arg constructor has a null pager and skips registration in initView.
     */
    public static ServiceHomeBotFragment newInstance(String claimType, int position, CarefreePager pager) {
        ServiceHomeBotFragment fragment = new ServiceHomeBotFragment();
        Bundle args = new Bundle();
        args.putString("CLAIM_TYPE", claimType);
        args.putInt("CLAIM_POS", position);
        fragment.setPager(pager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_home_bot, container, false);
        Bundle args = getArguments();
        // Without both arguments and a pager, the view is returned but never registered with the
        // pager.
        if (args != null && pager != null) {
            int position = args.getInt("CLAIM_POS");
            //将当前页的视图按位置登记到pager
            pager.setViewForPosition(view,position);
        }
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            claimType = args.getString("CLAIM_TYPE","");
        }
        // Two vertical columns; this gap strategy lets the manager move items between spans to
        // close gaps left by items of uneven height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        adapter = new ServiceHomeBotAdapter(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        // Dropping the first existing decoration before adding one keeps repeated initData calls
        // from stacking padding.
        if (mRecycler.getItemDecorationCount() > 0) {
            mRecycler.removeItemDecorationAt(0);
        }
        mRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(3));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setPullRefreshEnabled(false);//禁用下拉刷新
        mRecycler.setLoadingMoreEnabled(false);//禁用上划加载更多

        // The stored value must hold a comma, in the form "latitude,longitude": "30.27,120.15"
        // gives latitude "30.27" and longitude "120.15"; an empty value leaves both as empty
        // strings.
        location = (String) SpManager.getInstance(getActivity()).get("location_location", "");
        if (!TextUtils.isEmpty(location)) {
            String[] split = location.split(",");
            latitude = split[0];
            longitude = split[1];
        }
        if (TextUtils.isEmpty(city)) {//默认杭州市
            city = "杭州市";
        }
        loadData();
    }

    /**
     * Sends the current fields as request parameters; claimType stays null if there were no
     * arguments, and HashMap accepts that null value.
     */
    public final void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("city", city);
        map.put("type", claimType);
        mPresenter.loadHomeSwitch(map);
    }

    /**
     * Runs on the main thread so it can touch views; the cast unboxes the event data, so the data
     * must be an Integer, and any value other than 17 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if ((int) event.getData() == 17) {
            // The location is read again so that a location saved since initData is used in the
            // reload.
            location = (String) SpManager.getInstance(getActivity()).get("location_location", "");
            if (!TextUtils.isEmpty(location)) {
                String[] split = location.split(",");
                latitude = split[0];
                longitude = split[1];
            }
            if (TextUtils.isEmpty(city)) {//默认杭州市
                city = "杭州市";
            }
            loadData();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void showServiceProviders(HomeSwitchBean data) {
        // A null or empty list shows the no-data view. The adapter's earlier items are cleared.
        if (data.getCarServiceProviderVoList() == null || data.getCarServiceProviderVoList().size() == 0) {
            // The null checks keep this callback from failing if it arrives after the view fields
            // were cleared on unbind.
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
            }
            adapter.setData(new ArrayList<>());
            return;
        }
        if (mRlNoData != null) {
            mRlNoData.setVisibility(View.GONE);
        }
        // The adapter receives the bean's list itself, after the no-data view is hidden.
        adapter.setData(data.getCarServiceProviderVoList());
    }
}
