/*
 * An EditText that uses its right compound drawable, as set in XML, as a clear button. The
 * drawable is hidden when the field loses focus, and shown again on focus gain or on any edit
 * whenever the text is non-empty. Tapping its area on ACTION_UP empties the text. initialize runs
 * from the three-argument constructor, which the other two chain into. It captures the drawable
 * once, so the focus listener and the text watcher can swap it in and out.
 */
package com.evtara.fws.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义EditText
 * 可以自动添加删除图标，并且实现点击删除功能
 */
public class CleanableEditText extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * The drawable is kept here because hiding it removes it from the view. Showing it puts this
     * same reference back.
     */
    public Drawable clearIcon;
    public boolean focused;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        // 获取EditText的DrawableRight
        clearIcon = getCompoundDrawables()[2];

        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        // The field starts hidden even if the layout sets a right drawable. It reappears only
        // after a focus change or a text change.
        setClearDrawableVisible(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean condition;
            // The hit strip runs from the left edge of the drawable area to the inner edge of the
            // right padding. For example, width 300, paddingRight 10 and totalPaddingRight 50
            // accept x from 250 to 290. With the icon hidden, total padding equals plain padding,
            // so the strip is empty and nothing is cleared.
            condition = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                    event.getX() < (getWidth() - getPaddingRight());
            if (condition) {
                setText("");
            }
        }
        // The event still reaches the base class, so focus and cursor handling run as usual after
        // a clear.
        return super.onTouchEvent(event);
    }

    /**
     * Only the right slot changes. The current left, top and bottom drawables are read back and
     * passed through unchanged.
     */
    public void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * Writes the flag and returns the same value it was given. getFocused reads it back for the
     * focus listener.
     */
    public static boolean setFocused(CleanableEditText e, boolean focused) {
        e.focused = focused;
        return focused;
    }

    public static boolean getFocused(CleanableEditText e) {
        return e.focused;
    }

    public class FocusChangeListenerImpl implements OnFocusChangeListener {
        private FocusChangeListenerImpl() {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setFocused(CleanableEditText.this, hasFocus);
            if (CleanableEditText.getFocused(CleanableEditText.this)) {
                CleanableEditText ed = CleanableEditText.this;
                boolean length;
                // A length of one or more means the text is non-empty, and only then is the icon
                // shown.
                length = ed.getText().toString().length() >= 1;
                setClearDrawableVisible(length);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    public class TextWatcherImpl implements TextWatcher {
        private TextWatcherImpl() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            CleanableEditText ed = CleanableEditText.this;
            boolean length;
            length = ed.getText().toString().length() >= 1;
            setClearDrawableVisible(length);
        }
    }
}
