/*
 * Builds and shows a bottom-anchored dialog whose title bar holds cancel, title and confirm texts,
 * above one NumberPicker column per data list labelled with String.valueOf of each item. Every
 * public entry point funnels into showDialog, which keeps a mutable copy of the column lists. With
 * a CascadeProvider, moving any column but the last asks the provider for each lower column in
 * turn and resets those columns to their first item. Confirm collects each column's index, item
 * and text, dismisses the dialog and then calls the listener; cancel only dismisses.
 */
package com.evtara.fws.view.WheelPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部滚轮选择器弹窗：每列一个滚轮，点击确定后回调选中的下标和文字
 */
public class DataPicker {

    public static void show(Context context, List<Integer> initSelection, List<List<String>> data, PickOption option, OnPickListener listener) {
        showDialog(context, initSelection, data, option, listener, null);
    }

    public static void pickData(Context context, List<Integer> initSelection, List<List<String>> data, PickOption option, OnPickListener listener) {
        show(context, initSelection, data, option, listener);
    }

    public static void showPicker(Context context, List<Integer> initSelection, List<List<String>> data, PickOption option, OnPickListener listener) {
        show(context, initSelection, data, option, listener);
    }

    /**
     * 联动选择器：某列变化后由provider给出下一列的数据
     */
    public static void showCascadePicker(Context context, List<Integer> initSelection, List<List<?>> data, PickOption option,
                                         OnPickListener listener, CascadeProvider provider) {
        showDialog(context, initSelection, data, option, listener, provider);
    }

    private static void showDialog(Context context, List<Integer> initSelection, List<? extends List<?>> data, PickOption option,
                                   OnPickListener listener, CascadeProvider provider) {
        // A null option falls back to a default PickOption.
        PickOption opt = option == null ? new PickOption() : option;
        float dp = context.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (opt.backgroundRes != 0) {
            root.setBackgroundResource(opt.backgroundRes);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }
        // Padding is given in dp and applied to the left, right and bottom only, so the title bar
        // sits flush with the top.
        root.setPadding(Math.round(opt.padding * dp), 0, Math.round(opt.padding * dp), Math.round(opt.padding * dp));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (opt.titleBackground != 0) {
            bar.setBackgroundResource(opt.titleBackground);
        }
        TextView cancel = barText(context, opt.cancelText, opt.cancelTextColor, dp);
        TextView title = barText(context, opt.titleText, opt.titleTextColor, dp);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, opt.confirmText, opt.confirmTextColor, dp);
        if (opt.confirmBackground != 0) {
            confirm.setBackgroundResource(opt.confirmBackground);
        }
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        // A copy, so cascade updates can replace columns without touching the caller's list.
        List<List<?>> current = new ArrayList<>(data);
        NumberPicker[] pickers = new NumberPicker[current.size()];
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            // Keeps the picker's inner text field from taking focus, so the wheel cannot be typed
            // into.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The NumberPicker text colour and size setters exist only from API 29, so older
            // devices keep the platform style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(opt.selectedItemTextColor);
                if (opt.itemTextSize > 0) {
                    picker.setTextSize(opt.itemTextSize);
                }
            }
            // A missing or null initial index starts the column at 0, and fill clamps values past
            // either end.
            int init = initSelection != null && i < initSelection.size() && initSelection.get(i) != null ? initSelection.get(i) : 0;
            fill(picker, current.get(i), init);
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);

        if (provider != null) {
            // The last column has no lower column to refresh, so it gets no listener.
            for (int i = 0; i < pickers.length - 1; i++) {
                final int level = i;
                // 上级变化后逐级刷新下级列，下级回到第一项
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    // Refreshes from the changed level downward, each time using the column just
                    // reset to 0; with three columns, a change in column 0 calls provide(0, [p])
                    // and then provide(1, [p, 0]).
                    for (int l = level; l < pickers.length - 1; l++) {
                        List<?> next = provider.provide(l, selectedIndexes(pickers, l));
                        // A null result becomes an empty column, shown as one blank row.
                        current.set(l + 1, next == null ? Collections.emptyList() : next);
                        fill(pickers[l + 1], current.get(l + 1), 0);
                    }
                });
            }
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // Indexes for every column, from 0 through the last.
            List<Integer> indexes = selectedIndexes(pickers, pickers.length - 1);
            List<String> values = new ArrayList<>();
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < pickers.length; i++) {
                List<?> column = current.get(i);
                // An empty column still shows a blank row at index 0, so its item is reported as
                // an empty string.
                Object item = indexes.get(i) < column.size() ? column.get(indexes.get(i)) : "";
                items.add(item);
                values.add(String.valueOf(item));
            }
            // The dialog is already dismissed when the listener runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onPick(indexes, values, items);
            }
        });

        dialog.setContentView(root);
        // getWindow can return null; when present, the dialog spans the screen width and sits at
        // the bottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView barText(Context context, String text, int color, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        // Padding of 16 dp on the sides and 12 dp on top and bottom enlarges the tap area of each
        // bar text.
        view.setPadding(Math.round(16 * dp), Math.round(12 * dp), Math.round(16 * dp), Math.round(12 * dp));
        return view;
    }

    /**
     * 给滚轮设置数据并选中index
     */
    private static void fill(NumberPicker picker, List<?> items, int index) {
        // At least one label is kept, so an empty column becomes a single blank entry and the max
        // value stays 0 rather than -1.
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Clearing the old labels first stops the range change from reading past a shorter old
        // array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // Clamps the wanted index into the labels, e.g. 9 with 4 labels selects 3 and -2 selects
        // 0.
        picker.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    /**
     * 第0列到第level列选中的下标
     */
    private static List<Integer> selectedIndexes(NumberPicker[] pickers, int level) {
        List<Integer> indexes = new ArrayList<>();
        // Includes the given level, so level 1 gives two indexes.
        for (int i = 0; i <= level; i++) {
            indexes.add(pickers[i].getValue());
        }
        return indexes;
    }

    public interface OnPickListener {
        void onPick(List<Integer> indexes, List<String> values, List<Object> items);
    }

    /**
     * Receives the level just above the column being rebuilt, plus indexes for columns 0 through
     * that level, and returns the items for the next column.
     */
    public interface CascadeProvider {
        List<?> provide(int level, List<Integer> selectedIndexes);
    }
}
