/*
 * Shows the app's version name and, when btn_back is tapped, opens WebViewActivity with a set of
 * extras. initView returns the layout resource for the base activity to use. initData assumes
 * mTvVersion is already bound when it fills in the version text.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.SystemUtil;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // For example, a version name of "1.2" is shown as "Version", a tab, then "1.2".
        mTvVersion.setText("Version\t" + SystemUtil.getVersionName(this));
    }

    /**
     * Left empty, so this screen requests nothing from the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The extras give an empty top title, isUrl set to false and an extra title. How they are
     * interpreted is up to WebViewActivity.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("top_title", "");
        intent.putExtra("isUrl", false);
        intent.putExtra("extra_title", "隐私协议");
        ArmsUtils.startActivity(intent);
    }
}
