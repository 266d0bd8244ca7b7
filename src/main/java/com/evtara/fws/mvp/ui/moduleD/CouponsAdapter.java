/*
 * Shows a list of coupons in a RecyclerView, with one item_coupons row per entry of items.
 * setItems replaces the list and redraws every row, and onCreateViewHolder inflates a row that
 * CouponsHolder binds. onBindViewHolder picks the row's background pair from the coupon type,
 * builds a styled price string from the price and discount type, and attaches a click handler.
 * Tapping a row opens CouponsDetailActivity with the coupon id in the "id" extra. discountUnit is
 * scratch state that every bind overwrites.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setItems is called; getItemCount reports 0 in that case, so no bind runs against
     * a null list.
     */
    public List<CouponsListBean.ResultBean.ItemsBean> items;
    public String discountUnit;

    public CouponsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CouponsHolder holder, int position) {
        // Types 3 and 23 share the bg1 pair, 4 and 22 share the bg4 pair, 5 uses bg3, and any
        // other type falls back to bg2; each branch sets the left and right halves together.
        switch (items.get(position).getType()) {
            case 3:
                holder.mLayoutLeft.setBackgroundResource(R.mipmap.coupon_bg1_left);
                holder.mLayoutRight.setBackgroundResource(R.mipmap.coupon_bg1_right);
                break;
            case 4:
            case 22:
                holder.mLayoutLeft.setBackgroundResource(R.mipmap.coupon_bg4_left);
                holder.mLayoutRight.setBackgroundResource(R.mipmap.coupon_bg4_right);
                break;
            case 5:
                holder.mLayoutLeft.setBackgroundResource(R.mipmap.coupon_bg3_left);
                holder.mLayoutRight.setBackgroundResource(R.mipmap.coupon_bg3_right);
                break;
            case 23:
                holder.mLayoutLeft.setBackgroundResource(R.mipmap.coupon_bg1_left);
                holder.mLayoutRight.setBackgroundResource(R.mipmap.coupon_bg1_right);
                break;
            default:
                holder.mLayoutLeft.setBackgroundResource(R.mipmap.coupon_bg2_left);
                holder.mLayoutRight.setBackgroundResource(R.mipmap.coupon_bg2_right);
                break;
        }

        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        }
        if (!TextUtils.isEmpty(items.get(position).getEndTime())) {
            holder.mTvTime.setText("有效期至" + items.get(position).getEndTime());
        }
        // Discount type 1 gives the unit 折, 2 gives 次, 4 gives the two-character 元起, and anything
        // else gives 元; the unit is appended directly after the formatted price.
        switch (items.get(position).getDiscountType()) {
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
            case 4:
                discountUnit = "元起";
                break;
            default:
                discountUnit = "元";
                break;
        }

        String result = TTUtil.formatPrice(items.get(position).getPrice()) + discountUnit;
        SpannableStringBuilder style = new SpannableStringBuilder(result);
        // Span ends are exclusive. For "12.50元" (length 6, point at index 2), indices 2 to 5 get
        // 16sp and bold covers indices 0 to 4, which is everything except the final character.
        if (result.contains(".")) {
            //小数点及之后的部分使用小字号
            int index = result.indexOf(".");
            style.setSpan(new AbsoluteSizeSpan(16, true), index, result.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, result.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            int start = result.length();
            // Without a point, the unit is sized by its position from the end. For "30元起" (length
            // 4), index 2 gets 15sp, index 3 gets 10sp and bold covers indices 0 and 1. For "5折",
            // index 1 gets 15sp and only index 0 is bold.
            if (items.get(position).getDiscountType() == 4) {//单位为两个字，需要单独设值
                style.setSpan(new AbsoluteSizeSpan(15, true), start - 2, start - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(10, true), start - 1, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, start - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                style.setSpan(new AbsoluteSizeSpan(15, true), start - 1, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, start - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        holder.mTvPrice.setText(style);

        holder.mTvCondition.setText(items.get(position).getUseCondition());

        // The listener reads items at the bound position when tapped and ignores the tap if
        // AntiShake.isDoubleClick reports one for this view id. The id is sent as a string because
        // CouponsDetailActivity reads it with getStringExtra.
        holder.mLayoutItem.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            Intent intent = new Intent(context, CouponsDetailActivity.class);
            intent.putExtra("id", items.get(position).getId() + "");
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = this.inflater.inflate(R.layout.item_coupons, parent, false);
        return new CouponsHolder(view);
    }

    public void setItems(List<CouponsListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class CouponsHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;
        public LinearLayout mLayoutLeft;
        public TextView mTvPrice;
        public TextView mTvCondition;
        public LinearLayout mLayoutRight;
        public FrameLayout mLayoutItem;

        public CouponsHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind locates CouponsAdapter$CouponsHolder_ViewBinding for this class and
            // fills the seven view fields, so they can be used as soon as the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
