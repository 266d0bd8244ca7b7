/*
 * Hosts a four-page main screen: a bottom navigation bar selects pages of a ViewPager, and a
 * page-change listener mirrors the current page back onto the bar's checked item. initData wires
 * both listeners, builds the fragment adapter once and asks the presenter for version info, whose
 * reply arrives in getVersionResult and may open an update dialog. A login flag read from
 * SpManager is refreshed on resume and on a logout event; it gates every tab except the first,
 * sending logged-out users to LoginActivity instead. Two back presses within two seconds exit the
 * app.
 */
package com.evtara.fws.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.cheerA.HomeCheerFrag;
import com.evtara.fws.mvp.ui.cheerB.MineCheerFrag;
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeFrag;
import com.evtara.fws.mvp.ui.moduleC.CountsFrag;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ImmersionBarUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.update.AppUtil;
import com.evtara.fws.util.update.UpdateManager;
import com.evtara.fws.view.viewpager.BaseViewPagerAdapter;
import com.evtara.fws.view.viewpager.SuperViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MainCheerActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    public SuperViewPager mViewpager;
    public BottomNavigationView mBottomNavigationView;
    /**
     * Created once by setupPagerAdapter; its fragment order fixes the page indices used by the
     * navigation listener and by onActivityResult.
     */
    public BaseViewPagerAdapter pagerAdapter = null;
    //在活动MainActivity中用一个变量保存前一个被点击按钮。
    public MenuItem navMenuItem;
    /**
     * Cached value of the "IS_LOGIN_" preference, defaulting to false; refreshed in onResume and
     * by exitLogin, and read by the navigation listener to choose between switching page and
     * opening LoginActivity.
     */
    public boolean isLoggedIn;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    public long lastBackPressTime = 0;
    public RelativeLayout mContainer;

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void exitLogin(MessageEvent messageEvent) {
        // The event data is cast straight to int, and only the value 13 triggers the reset below.
        int type = (int) messageEvent.getData();
        if (type == 13) {
            if (mViewpager != null) {
                // Rereads the stored flag rather than forcing false, so the result depends on the
                // preference having been updated before the event is posted.
                isLoggedIn = (boolean) SpManager.getInstance(this).get("IS_LOGIN_", false);
                // Page 0 is the only page reachable without login; the page listener then moves
                // the bar's check to the first item.
                mViewpager.setCurrentItem(0, false);
                ToastUtils.show(this, "退出登录！");
            }
        }
    }

    @Override
    public void getVersionResult(VersionBean result) {
        // A null result or null version info is ignored, so no dialog appears.
        if (result != null) {
            if (result.getAppVersionInfo() != null) {
                int versionCode = result.getAppVersionInfo().getVersionCode();
                int forceUpdate = result.getAppVersionInfo().getMode();
                String versionName = result.getAppVersionInfo().getVersion();
                String updateContent = result.getAppVersionInfo().getUpdateContent();
                String updateUrl = result.getAppVersionInfo().getDownload();
                int cueVersionCode = Integer.valueOf(versionCode);
                //比较APP当前版本，如果版本更高则更新app
                int localVersionCode = AppUtil.getVersionCode(this);
                // Only a strictly higher remote code shows the dialog: remote 12 against installed
                // 11 prompts, while 11 against 11 does nothing. The mode value is passed through
                // as the force-update argument.
                if (cueVersionCode > localVersionCode) {
                    UpdateManager.getInstance().showUpdateDialog(this, versionName, updateContent,
                            forceUpdate, updateUrl);
                }

            }
        }
    }


    /**
     * setupNavigation dereferences mBottomNavigationView and mViewpager, so they must already be
     * bound from the layout returned by initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //导航配置
        setupNavigation();
        // The presenter answers through getVersionResult.
        mPresenter.loadVersion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment at index 1, the HomeCheerFrag added second in
        // setupPagerAdapter, whichever screen started the request.
        pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with the stored time 0 shows the hint and stores 10000;
            // a second press at 11500 ms is within 2000 ms and exits. Presses exactly 2000 ms
            // apart also count as within.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtils.show(this, "再按一次退出程序");
                lastBackPressTime = currentTime;
                // Consuming the event keeps the activity from finishing on the first press.
                return true;
            } else {
                // 如果在2秒内再次按返回键，退出应用程序
                ArmsUtils.exitApp();
            }
        }
        // Reached for keys other than back and after exitApp on the second press.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up a login completed in LoginActivity, so returning from it makes
        // the gated tabs reachable.
        isLoggedIn = (boolean) SpManager.getInstance(this).get("IS_LOGIN_", false);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main_cheer;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection supplies mPresenter, which initData uses to load the version.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * 初始化导航器
     */
    public final void setupNavigation() {
        // A null tint list makes the bar show the icons' own colours instead of a tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(
                (item) -> {
                    // Rapid repeat taps on the same item are dropped.
                    if (AntiShake.isDoubleClick(item.getItemId())) {
                        return false;
                    }
                    switch (item.getItemId()) {
                        case R.id.menu_home:
                            ImmersionBarUtil.applyTransparentStatusBar(this);
                            mViewpager.setCurrentItem(0, false);
                            break;
                        case R.id.menu_service:
                            ImmersionBarUtil.applyTransparentStatusBar(this);
                            if (isLoggedIn) {
                                mViewpager.setCurrentItem(1, false);
                            } else {
                                ArmsUtils.startActivity(LoginActivity.class);
                            }
                            break;
                        case R.id.menu_counts:
                            // The statistics tab alone uses the dark-font status bar style; the
                            // other tabs use the transparent style.
                            ImmersionBarUtil.applyDarkFontStatusBarTertiary(this);
                            if (isLoggedIn) {
                                mViewpager.setCurrentItem(2, false);
                            } else {
                                ArmsUtils.startActivity(LoginActivity.class);
                            }
                            break;
                        case R.id.menu_mine:
                            ImmersionBarUtil.applyTransparentStatusBar(this);
                            if (isLoggedIn) {
                                mViewpager.setCurrentItem(3, false);
                            } else {
                                ArmsUtils.startActivity(LoginActivity.class);
                            }
                            break;
                    }
                    // Returning false means the bar does not check the tapped item itself; the
                    // check is set only by onPageSelected, so a logged-out tap leaves the previous
                    // item checked.
                    return false;
                });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // On the first page change navMenuItem is still null, so item 0 is unchecked
                // instead. The page at position checks the menu item at position, so the menu needs
                // at least as many items as there are pages.
                if (navMenuItem != null) {
                    navMenuItem.setChecked(false);
                } else {
                    mBottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                navMenuItem = mBottomNavigationView.getMenu().getItem(position);
                navMenuItem.setChecked(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupPagerAdapter(mViewpager);
        //设置ViewPager的预加载数量
        mViewpager.setOffscreenPageLimit(3);

    }

    public final void setupPagerAdapter(ViewPager viewPager) {
        // The null check makes repeat calls no-ops, keeping one adapter and one set of fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
            pagerAdapter.clearFragments();
            // The order here defines page indices 0 to 3, matching the positions the navigation
            // listener selects and the menu item indices checked in onPageSelected.
            pagerAdapter.addFragment(ServiceHomeFrag.newInstance("首页"));
            pagerAdapter.addFragment(HomeCheerFrag.newInstance("门店管理"));
            pagerAdapter.addFragment(CountsFrag.newInstance("数据统计"));
            pagerAdapter.addFragment(MineCheerFrag.newInstance("我的"));
            viewPager.setAdapter(pagerAdapter);
        }
    }


}
