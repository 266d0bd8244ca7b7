/*
 * Binds the activity's views from a source view and routes the three radio buttons' checked-change
 * events to onRadioCheck. The constructor looks up each required view, casts it and stores it on
 * the target. It also keeps the radio views so that unbind can detach their listeners. unbind
 * clears the target's view fields and those listeners, and a second call throws.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

public class OrderListActivity_ViewBinding
        implements Unbinder
{
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private OrderListActivity target;

    /**
     * Radio views are kept only so that unbind can remove their listeners.
     */
    private View rb1View;

    private View rb2View;

    private View rb3View;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source)
    {
        this.target = target;

        View viewF;
        // The description names both the field and the handler, so a missing view reports what
        // needed it.
        viewF = Utils.findRequiredView(source, R.id.order_list_rb1, "field 'mRb1' and method 'onRadioCheck'");
        target.mRb1 = Utils.castView(viewF, R.id.order_list_rb1, "field 'mRb1'", RadioButton.class);
        rb1View = viewF;
        ((CompoundButton) viewF).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1)
            {
                // Passes the button and its new checked state straight through; onRadioCheck tells
                // the buttons apart by id.
                target.onRadioCheck(p0, p1);
            }
        });
        viewF = Utils.findRequiredView(source, R.id.order_list_rb2, "field 'mRb2' and method 'onRadioCheck'");
        target.mRb2 = Utils.castView(viewF, R.id.order_list_rb2, "field 'mRb2'", RadioButton.class);
        rb2View = viewF;
        ((CompoundButton) viewF).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1)
            {
                target.onRadioCheck(p0, p1);
            }
        });
        viewF = Utils.findRequiredView(source, R.id.order_list_rb3, "field 'mRb3' and method 'onRadioCheck'");
        target.mRb3 = Utils.castView(viewF, R.id.order_list_rb3, "field 'mRb3'", RadioButton.class);
        rb3View = viewF;
        ((CompoundButton) viewF).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1)
            {
                target.onRadioCheck(p0, p1);
            }
        });
        // These two views need no listener, so each is found and cast in one step.
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.order_list_iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.order_list_recycle, "field 'mRecycler'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OrderListActivity target = this.target;
        // Unbinding twice is an error: the first call nulls target, so the second throws here.
        if ( target == null )
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The view fields are nulled first; the radio listeners are then removed, so no later
        // change reaches the activity.
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mIvNoData = null;
        target.mRecycler = null;

        ( (CompoundButton) rb1View ).setOnCheckedChangeListener(null);
        rb1View = null;
        ( (CompoundButton) rb2View ).setOnCheckedChangeListener(null);
        rb2View = null;
        ( (CompoundButton) rb3View ).setOnCheckedChangeListener(null);
        rb3View = null;
    }
}
