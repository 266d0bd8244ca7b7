/*
 * Hosts the app's main screen, where a bottom navigation bar switches a pager between four
 * fragment pages. Tabs two to four open only when a login flag stored through SpManager is set;
 * otherwise they start LoginActivity. The pager's page-change listener, not the menu listener,
 * marks which menu item is checked, so pages and menu items must stay in the same order. EventBus
 * messages handle logout and the badge count on the bar. The presenter's version lookup can lead
 * to an update dialog, and the back key needs a second press to exit.
 */
package com.evtara.fws.mvp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeFrag;
import com.evtara.fws.mvp.ui.moduleB.HomeFrag;
import com.evtara.fws.mvp.ui.moduleC.CountsFrag;
import com.evtara.fws.mvp.ui.moduleD.MineFrag;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ImmersionBarUtil;
import com.evtara.fws.util.SoundHelper;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.update.AppUtil;
import com.evtara.fws.util.update.UpdateManager;
import com.evtara.fws.view.viewpager.BaseViewPagerAdapter;
import com.evtara.fws.view.viewpager.SuperViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Describe:首页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.mBottomNavigationView)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.container)
    public RelativeLayout mContainer;
    @BindView(R.id.mViewpager)
    public SuperViewPager mViewpager;

    public MenuItem selectedMenuItem;
    public BaseViewPagerAdapter pagerAdapter = null;

    public long lastBackPressTime = 0; // 上次点击返回按钮的时间
    public boolean isLoggedIn;

    public int lastBadgeCount;          // 上次更新的徽章数值

    public QBadgeView badgeView;         // 徽章视图
    public boolean badgeEnabled;         // 标记是否已启用徽章

    private interface PageIds {
        int PAGE_1 = 0;
        int PAGE_2 = 1;
        int PAGE_3 = 2;
        int PAGE_4 = 3;
    }

    private interface PageTags  {
        String TAG_1 = "首页";
        String TAG_2 = "门店管理";
        String TAG_3 = "数据统计";
        String TAG_4 = "我的";
    }

    /**
     * Returns the layout resource that the base activity inflates for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initNavigation();
        mPresenter.loadVersion();
        SoundHelper.getInstance().release();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void getVersionResult(VersionBean bean) {
        if (bean != null && bean.getAppVersionInfo() != null) {
            int versionCode = bean.getAppVersionInfo().getVersionCode();
            int mode = bean.getAppVersionInfo().getMode();
            String version = bean.getAppVersionInfo().getVersion();
            String download = bean.getAppVersionInfo().getDownload();
            String updateContent = bean.getAppVersionInfo().getUpdateContent();
            if (versionCode > AppUtil.getVersionCode(MainActivity.this)) {
                UpdateManager.getInstance().showUpdateDialog(MainActivity.this, version, updateContent, mode, download);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Index 1 is the HomeFrag page added second in initPagerAdapter, so this cast relies on
        // that fragment order.
        HomeFrag fragment = (HomeFrag) pagerAdapter.getItem(1);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void exitLogin(MessageEvent event) {
        // Event data 13 is the logout signal and 20 the badge-count signal; any other value does
        // nothing here.
        int tag = (int) event.getData();
        if (tag == 13) {
            if (mViewpager != null) {
                // Reads the login flag again so that the gated tabs lock, then moves back to the
                // first page.
                isLoggedIn = (Boolean) SpManager.getInstance(this).get("IS_LOGIN_", false);
                mViewpager.setCurrentItem(0, false);
                ToastUtils.show(this, "退出登录！");
            }
        }

        if (tag == 20) {
            // A badge view exists only after the first badge update, so later updates just change
            // the number instead of binding again.
            if (badgeView != null) {
                badgeEnabled = true;
            }
            int num = event.getCode();
            // An unchanged count is skipped. Because lastBadgeCount starts at 0, a first event
            // with count 0 is ignored, while a first count of 5 creates and binds the badge.
            if (num != lastBadgeCount) {
                updateBadge(num);
                lastBadgeCount = num;
            }
        }
    }

    public final void initNavigation() {
        // 使用图标原本的颜色
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> {
            // Ignores repeated taps on the same item that AntiShake reports as a double click.
            if (AntiShake.isDoubleClick(menuItem.getItemId())) {
                return false;
            }
            switch (menuItem.getItemId()) {
                case R.id.menu1:
                    ImmersionBarUtil.applyTransparentStatusBar(this);
                    mViewpager.setCurrentItem(PageIds.PAGE_1, false);
                    break;
                case R.id.menu2:
                    ImmersionBarUtil.applyTransparentStatusBar(this);
                    if (isLoggedIn) {
                        mViewpager.setCurrentItem(PageIds.PAGE_2, false);
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.menu3:
                    ImmersionBarUtil.applyDarkFontStatusBarTertiary(this);
                    if (isLoggedIn) {
                        mViewpager.setCurrentItem(PageIds.PAGE_3, false);
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.menu4:
                    ImmersionBarUtil.applyTransparentStatusBar(this);
                    if (isLoggedIn) {
                        mViewpager.setCurrentItem(PageIds.PAGE_4, false);
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the item unchecked here; onPageSelected checks it once the
            // pager really moves, so a tab that redirects to login never shows as selected.
            return false;
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Before any page change, no item is recorded yet, so item 0 stands in as the
                // previous selection.
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    mBottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Uses the page position as the menu index, which works because the menu and pager
                // order match.
                selectedMenuItem = mBottomNavigationView.getMenu().getItem(position);
                selectedMenuItem.setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initPagerAdapter(mViewpager);
        // A limit of 3 keeps the other three of the four pages alive, so switching tabs does not
        // recreate fragments.
        mViewpager.setOffscreenPageLimit(3);

    }

    public final void initPagerAdapter(ViewPager pager) {
        // The null check makes sure the pager is filled only once. Fragments are added in the
        // order given by PageIds, with each PageTags title passed in.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
            pagerAdapter.clearFragments();

            pagerAdapter.addFragment(ServiceHomeFrag.newInstance(PageTags.TAG_1));

            pagerAdapter.addFragment(HomeFrag.newInstance(PageTags.TAG_2));

            pagerAdapter.addFragment(CountsFrag.newInstance(PageTags.TAG_3));

            pagerAdapter.addFragment(MineFrag.newInstance(PageTags.TAG_4));

            pager.setAdapter(pagerAdapter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again after LoginActivity returns, so a fresh login unlocks the gated tabs.
        isLoggedIn = (Boolean) SpManager.getInstance(this).get("IS_LOGIN_", false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * 展示徽章
     **/
    public final void updateBadge(int num) {
        // On the first call the badge is created, styled and bound to the navigation bar. Later
        // calls, once badgeEnabled is set, only change the number.
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
        }
        if (badgeEnabled) {
            badgeView.setBadgeNumber(num);
        } else if (mBottomNavigationView != null) {
            badgeView.setBadgeNumber(num)
                    .setGravityOffset(20.0F, 0.0F, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                    .setShowShadow(false)
                    .bindTarget(mBottomNavigationView);
        }
    }

    /**
     * 再点一次退出程序时间设置
     */
    private static final long WAIT_TIME = 2000L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a hint and saves its time. A second press within WAIT_TIME exits
        // the app. For example, presses at 10000 and 11500 ms are 1500 apart, so the app exits; a
        // second press at 12500 is 2500 apart and shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > WAIT_TIME) {
                ToastUtils.show(this, "再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            } else {
                ArmsUtils.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
