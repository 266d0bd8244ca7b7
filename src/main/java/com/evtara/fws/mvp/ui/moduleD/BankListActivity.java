/*
 * Shows the user's bank cards in a list and lets them delete a card, open the add-card screen, or,
 * when started in select mode, pick a card and return it to the caller. Loading and deleting go
 * through MainPresenter, which calls back into getBankListResult and getDeleteBankResult. Each
 * delete result triggers a fresh load. The list also reloads on resume once a first result has
 * arrived, so a card added on the add-card screen shows up on return.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.HFLinePaddingVerComDecoration;
import com.evtara.fws.view.SwipeItemLayout;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.List;

/**
 * 银行卡列表页面
 */
public class BankListActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;

    public boolean selectMode;                             //是否选者银行卡的模式
    public boolean dataLoaded;                             //页面数据是否已加载
    public BankListAdapter bankAdapter;                    //银行卡列表适配器

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIvNoData.setImageResource(R.mipmap.ic_no_bank);
        if (getIntent() != null) {
            // A missing "isSelBank" extra, or a null intent, leaves the screen in plain list mode.
            selectMode = getIntent().getBooleanExtra("isSelBank", false);
        }
        // The adapter is built only after selectMode is read, because its constructor keeps its
        // own copy of the flag.
        bankAdapter = new BankListAdapter(this, selectMode);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new HFLinePaddingVerComDecoration(10, false));
        mRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecycler.setAdapter(bankAdapter);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        // Delete flow: the adapter passes the card id here, the presenter deletes it, and
        // getDeleteBankResult then reloads the list.
        bankAdapter.setClickListener(id -> mPresenter.deleteBank(id));

        mPresenter.loadBankList();
        initRefreshListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_bank, menu);          //menu xml文件
        MenuItem menuItem = menu.findItem(R.id.item_add_bank);
        // The add button is an image inside the menu item's action view, so the click listener
        // goes on that image rather than on the menu item.
        ImageView ivAdd =  menuItem.getActionView().findViewById(R.id.iv_add_pic);

        ivAdd.setOnClickListener(view -> {
            // When AntiShake.isDoubleClick reports this view id, the tap is dropped so the add
            // screen is not opened twice.
            if (AntiShake.isDoubleClick(view.getId())) {
                return;
            }
            ArmsUtils.startActivity(AddBankActivity.class);
        });
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume before the first result does not start a second request next to the one from
        // initData. Later resumes re-fetch the list.
        if (dataLoaded) {
            mPresenter.loadBankList();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which supplies the
        // mPresenter that the load and delete calls use.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(this, message);
        // Any presenter message also shows the empty-list image, so a failed load leaves the
        // placeholder visible.
        mIvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化刷新监听器
     */
    public final void initRefreshListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once instead of waiting for the reload
                // result.
                mRecycler.refreshComplete();
                mPresenter.loadBankList();
            }
            @Override
            public void onLoadMore() {}
        });
    }

    /**
     * 获取用户银行卡列表本结果
     * @param data 用户银行卡列表
     */
    @Override
    public void getBankListResult(BankListBean data) {
        // Setting this flag enables the reload in onResume from here on.
        dataLoaded = true;

        //设置用户的银行卡数据
        if (null != data.getBankCardList() && 0 != data.getBankCardList().size()) {
            bankAdapter.setBankCards(data.getBankCardList());       //刷新用户银行卡数据
            mIvNoData.setVisibility(View.INVISIBLE);
        } else {
            // Passing null makes the adapter report zero rows, so stale cards disappear.
            bankAdapter.setBankCards((List<BankListBean.BankCardBean>)null);       //刷新用户银行卡数据
            mIvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除用户银行卡的结果
     * @param data 删除结果
     */
    @Override
    public void getDeleteBankResult(BaseResponse data) {
        ToastUtils.showSnackbarAlt(this, data.getMsg());
        // The list is reloaded whatever the delete result was, so the rows always match the
        // server's list.
        mPresenter.loadBankList();
    }
}
