// Stand-in for the e-sign SDK's base screen (com.belretra.base.base): sets the layout, then initView, initData and start.
package com.belretra.base.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNoTitle();
        setContentView(layoutId());
        initView();
        initData();
        start();
    }

    public abstract int layoutId();

    public abstract void setNoTitle();

    public abstract void initView();

    public abstract void initData();

    public abstract void start();
}
