/*
 * Shows a single shared popup that lets the user pick one of three options, reported as 1, 2 or 3,
 * from a radio group, and passes picks and closes to one OnShowLabListener. show stores the
 * context and, when the popup is not already showing, inflates the layout, presets the checked
 * button from selectedIndex, wires the listeners, sizes the window and drops it below the anchor.
 * setSelectedIndex and setListener should be called before show, because the preset check and the
 * callbacks read those fields at bind and click time. Context, listener and index stay on the
 * instance between shows.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.evtara.fws.R;

public class PopCarUtils extends PopupWindow {

    public int     selectedIndex;
    public Context context;
    public OnShowLabListener listener;

    public RadioGroup radioGroup;
    public View closeView;

    /**
     * Returns the one instance that KingInstance builds eagerly when that nested class is first
     * loaded.
     */
    public static PopCarUtils getInstance() {
        return PopCarUtils.KingInstance.getInstance();
    }

    public static class KingInstance {

        public static final PopCarUtils instance = new PopCarUtils();

        public static PopCarUtils getInstance() {
            return PopCarUtils.KingInstance.instance;
        }
    }

    /**
     * Called from createContentView after setContentView. The window is full width and as tall as
     * its content. Because it is focusable and outside-touchable, a touch outside or the back key
     * dismisses it, and each dismissal reaches listener.onDismiss through the listener set below.
     */
    public final void setupWindow(){
        context.getResources().getDisplayMetrics();

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_window_anim_style);

        update();

        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public final void createContentView(){

        // Inflated with no parent view, so the popup's own width and height settings below decide
        // its size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_car_layout, null);

        radioGroup = contentView.findViewById(R.id.rg_car_cycle);
        closeView = contentView.findViewById(R.id.iv_cancel);

        // bindListeners dereferences radioGroup and closeView, so it must run after the two
        // lookups above.
        bindListeners();

        setContentView(contentView);

        setupWindow();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height becomes the screen height minus the anchor's bottom edge
        // on screen. For example, a 1920px screen with the anchor's bottom at 400 gives 1520px.
        if (Build.VERSION.SDK_INT >= 24) {
            // Limit the height to the space below the anchor
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private PopCarUtils(){}

    /**
     * If the popup is already showing, only the stored context changes and no new content is
     * built.
     */
    public void show(Context context, View anchor){
        this.context = context;
        if (!isShowing()){
            createContentView();
            showAtOffset(anchor);
        }
    }

    public final void bindListeners(){
        // The preset check happens before the change listener is attached, so it never fires
        // onSelected. Index values other than 1 to 3 leave no button checked.
        switch (selectedIndex) {
            case 1:
                radioGroup.check(R.id.rb_filter);
                break;

            case 2:
                radioGroup.check(R.id.rb_engine);
                break;

            case 3:
                radioGroup.check(R.id.rb_battery);
                break;

            default:
                break;
        }

        // Maps the checked button to a result: rb_filter gives 1, rb_engine gives 2 and rb_battery
        // gives 3. Any other id is ignored.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                //滤网
                case R.id.rb_filter:
                    if (listener != null) {
                        listener.onSelected(1);
                    }
                    break;

                //发动机
                case R.id.rb_engine:
                    if (listener != null) {
                        listener.onSelected(2);
                    }
                    break;

                //电池
                case R.id.rb_battery:
                    if (listener != null) {
                        listener.onSelected(3);
                    }
                    break;

                default:
                    break;
            }
        });

        // The close button only notifies listener.onDismiss. No dismiss() is called here.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDismiss();
                }
            }
        });
    }

    public void showAtOffset (View parent) {

        // Half the width difference between parent and window, made non-negative. For example, a
        // 300px parent and a 200px window give 50.
        int xOffset = Math.abs((parent.getWidth() - getWidth()) / 2);
        // Places the window 10px below the anchor's bottom edge.
        int yOffset = 10;

        showAsDropDown(parent, xOffset, yOffset);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnShowLabListener listener) {
        this.listener = listener;
    }

    public interface OnShowLabListener {

        void onSelected(int selectedResult);
        void onDismiss();
    }
}
