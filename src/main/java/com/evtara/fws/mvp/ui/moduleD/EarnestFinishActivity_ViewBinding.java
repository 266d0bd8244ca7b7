/*
 * Connects EarnestFinishActivity to its layout: the constructor looks up the two check icons and
 * the amount text and stores them in the activity's fields, then gives the WeChat, Alipay and buy
 * rows debouncing click listeners that all call onViewClicked. unbind undoes this once, nulling
 * the fields and removing the listeners.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class EarnestFinishActivity_ViewBinding implements Unbinder {
    public EarnestFinishActivity target;

    public View viewAliTurn;
    public View viewWeixinTurn;
    public View viewRentBuy;

    @UiThread
    public EarnestFinishActivity_ViewBinding(EarnestFinishActivity target, View source) {
        this.target = target;

        target.mWeChatCheck = Utils.findRequiredViewAsType(source, R.id.device_weixin_turn_check, "field 'mWeChatCheck'", ImageView.class);
        target.mAlipayCheck = Utils.findRequiredViewAsType(source, R.id.device_ali_turn_check, "field 'mAlipayCheck'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_pay_money, "field 'mTvMoney'", TextView.class);

        // One local is reused for all three rows, but each row is also kept in a field so unbind
        // can detach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.device_weixin_turn, "method 'onViewClicked'");
        viewWeixinTurn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_ali_turn, "method 'onViewClicked'");
        viewAliTurn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_rent_buy, "method 'onViewClicked'");
        viewRentBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnestFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeChatCheck = null;
        target.mAlipayCheck = null;
        target.mTvMoney = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        viewWeixinTurn.setOnClickListener(null);
        viewWeixinTurn = null;
        viewAliTurn.setOnClickListener(null);
        viewAliTurn = null;
        viewRentBuy.setOnClickListener(null);
        viewRentBuy = null;
    }
}
