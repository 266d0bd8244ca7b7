/*
 * Carries the style settings for the wheel picker dialog as public fields with defaults, plus a
 * fluent Builder that writes into one instance. Several setters are aliases that forward to
 * another setter, so both names write the same field. Zero in backgroundRes, titleBackground or
 * confirmBackground means no drawable, since the dialog applies them only when non-zero.
 */
package com.evtara.fws.view.WheelPicker;

import android.content.Context;

/**
 * 选择器弹窗的样式选项，由Builder创建
 */
public class PickOption {

    public int visibleItemCount = 5;
    public int itemPadding;
    public int itemSpace;
    /**
     * Zero keeps the picker's own size; any other value goes to NumberPicker.setTextSize in
     * pixels, and only from API 29.
     */
    public int itemTextSize;
    public int itemTextColor = 0xFF999999;
    /**
     * Used as the wheel text colour, and only from API 29.
     */
    public int selectedItemTextColor = 0xFF222222;
    public int dividerColor;
    public int dividerResource;
    public int accentColor;
    public int textGravity;
    /**
     * Dialog padding in dp for the left, right and bottom edges.
     */
    public int padding;
    public int backgroundRes;
    public String cancelText = "取消";
    public String confirmText = "确定";
    /**
     * An empty title leaves the middle of the bar blank.
     */
    public String titleText = "";
    public int cancelTextColor = 0xFF999999;
    public int confirmTextColor = 0xFF0095FF;
    public int titleTextColor = 0xFF333333;
    public int confirmBackground;
    public int titleBackground;

    /**
     * The context is not read; each call returns a new Builder holding default values.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        /**
         * The instance build returns, so setters called after build still change the returned
         * options, and repeated build calls return the same object.
         */
        private final PickOption mOption = new PickOption();

        public Builder setVisibleItemCount(int count) {
            mOption.visibleItemCount = count;
            return this;
        }

        public Builder setItemPadding(int padding) {
            mOption.itemPadding = padding;
            return this;
        }

        public Builder setPadding(int padding) {
            mOption.padding = padding;
            return this;
        }

        public Builder setItemSpace(int space) {
            mOption.itemSpace = space;
            return this;
        }

        public Builder setItemTextSize(int size) {
            mOption.itemTextSize = size;
            return this;
        }

        /**
         * Alias of setItemTextSize.
         */
        public Builder setTextSize(int size) {
            return setItemTextSize(size);
        }

        public Builder setItemTextColor(int color) {
            mOption.itemTextColor = color;
            return this;
        }

        public Builder setSelectedItemTextColor(int color) {
            mOption.selectedItemTextColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            mOption.dividerColor = color;
            return this;
        }

        public Builder setDividerResource(int drawableRes) {
            mOption.dividerResource = drawableRes;
            return this;
        }

        public Builder setAccentColor(int color) {
            mOption.accentColor = color;
            return this;
        }

        public Builder setTextGravity(int gravity) {
            mOption.textGravity = gravity;
            return this;
        }

        public Builder setBackgroundRes(int drawableRes) {
            mOption.backgroundRes = drawableRes;
            return this;
        }

        public Builder setCancelText(String text) {
            mOption.cancelText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            mOption.confirmText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            mOption.titleText = text;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            mOption.cancelTextColor = color;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            mOption.confirmTextColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            mOption.titleTextColor = color;
            return this;
        }

        /**
         * This and the next two setters are aliases of the matching *TextColor setters.
         */
        public Builder setCancelColor(int color) {
            return setCancelTextColor(color);
        }

        public Builder setConfirmColor(int color) {
            return setConfirmTextColor(color);
        }

        public Builder setTitleColor(int color) {
            return setTitleTextColor(color);
        }

        public Builder setConfirmBackground(int drawableRes) {
            mOption.confirmBackground = drawableRes;
            return this;
        }

        public Builder setTitleBackground(int drawableRes) {
            mOption.titleBackground = drawableRes;
            return this;
        }

        public PickOption build() {
            return mOption;
        }
    }
}
