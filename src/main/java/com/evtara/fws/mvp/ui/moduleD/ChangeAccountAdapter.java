/*
 * Renders each account item into item_list_change_account. Name, phone and address each fall back
 * to a placeholder string when empty, and a check box image is chosen from the item's select flag.
 * The address line is a two-character label, a tab and the address, and buildHighlightedText
 * styles only that label.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.AccountListBean;

import java.util.List;

public class ChangeAccountAdapter extends BaseQuickAdapter<AccountListBean.itemBean, BaseViewHolder> {


    public ChangeAccountAdapter(@Nullable List<AccountListBean.itemBean> data) {
        super(R.layout.item_list_change_account, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountListBean.itemBean item) {
        // Null items are skipped, so their row keeps whatever the recycled holder last showed.
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "暂无");
        }
        if (!TextUtils.isEmpty(item.getRealMobile())) {
            helper.setText(R.id.tv_phone, item.getRealMobile());
        } else {
            helper.setText(R.id.tv_phone, "暂无");
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_address, buildHighlightedText("地址" +
                    "\t" + item.getAddress()));
        } else {
            helper.setText(R.id.tv_address, "暂无");
        }
        // The activity's click handler flips these flags and calls notifyDataSetChanged, which
        // brings each row back here to pick its image.
        if (item.isSelect()) {
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.checkbox_selected);
        } else {
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.checkbox_unselected);
        }
    }

    /**
     * Applies color 0xFF999999 and a normal typeface to the first two characters. For the label,
     * tab and address, that covers just the two-character label, and the tab and address keep the
     * TextView's default style. The caller always passes at least the label and tab, so the 0..2
     * span range is in bounds.
     */
    public final CharSequence buildHighlightedText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int lable_length = 2;
        int mColorText = 0xFF999999;
        builder.setSpan(new ForegroundColorSpan(mColorText), 0, lable_length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, lable_length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
