/*
 * Shows order items in a RecyclerView, one row per item. The list is handed in through setItems,
 * which triggers a full redraw. onCreateViewHolder inflates a row whose views and colors
 * ButterKnife fills through OrderListAdapter$OrdersHolder_ViewBinding. onBindViewHolder then
 * styles the flag, status and result from the item's audit status and copies four text fields into
 * the row.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.OrderListBean;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrdersHolder> {

    /**
     * Null until setItems is called; getItemCount reports zero then, so onBindViewHolder is never
     * reached with a null list.
     */
    public List<OrderListBean.ResultBean.ItemsBean> items;

    public final LayoutInflater inflater;

    public OrderListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference, so later edits to that list reach the screen only after
     * another notify call.
     */
    public void setItems(List<OrderListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrdersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout. item_order_item, parent, false);
        return new OrdersHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrdersHolder holder, int position) {
        // Status 0 uses the red flag and plain bonus text, 1 the blue flag with a currency suffix
        // on the bonus, and 2 the gray flag with the same suffix. Any other value leaves the flag,
        // status and result as the recycled row last had them.
        switch (items.get(position).getAuditStatus()){
            case 0 : //审核中
                holder.mVFlag.setBackgroundResource(R.drawable.bg_flag_red);
                holder.mTvStatus.setTextColor(holder.mRed);
                holder.mTvResult.setTextColor(holder.mGray);
                holder.mTvStatus.setText("进行中");
                holder.mTvResult.setText(items.get(position).getBonus());
                break;
            case 1 : //审核通过
                holder.mVFlag.setBackgroundResource(R.drawable.bg_flag_blue);
                holder.mTvStatus.setTextColor(holder.mGray);
                holder.mTvResult.setTextColor(holder.mBlue);
                holder.mTvStatus.setText("已结算");
                holder.mTvResult.setText(items.get(position).getBonus()+"元");
                break;
            case 2 : //审核不通过
                holder.mVFlag.setBackgroundResource(R.drawable.bg_flag_gray);
                holder.mTvStatus.setTextColor(holder.mGray);
                holder.mTvResult.setTextColor(holder.mGray);
                holder.mTvStatus.setText("失败");
                holder.mTvResult.setText(items.get(position).getBonus()+"元");
                break;
        }

        // Empty or null fields clear the view, so no text from an earlier bind is left there.
        if (!TextUtils.isEmpty(items.get(position).getTagsTitle())){
            holder.mTvTypeName.setText(items.get(position).getTagsTitle());
        } else {
            holder.mTvTypeName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getTimeCreat())){
            holder.mTvTime.setText(items.get(position).getTimeCreat());
        } else {
            holder.mTvTime.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getTjr())){
            holder.mTvName.setText(items.get(position).getTjr());
        } else {
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getMobile())){
            holder.mTvPhone.setText(items.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Its view fields and color ints are all assigned inside ButterKnife.bind, before
     * onBindViewHolder reads them.
     */
    public static class OrdersHolder extends RecyclerView.ViewHolder {
        public View mVFlag;
        public TextView mTvTypeName;
        public TextView mTvStatus;
        public TextView mTvTime;
        public TextView mTvName;
        public TextView mTvPhone;
        public TextView mTvResult;


        /**
         * Resolved colors as ARGB ints, reused by every bind instead of looking up the color
         * resource each time.
         */
        public int mRed;
        public int mBlue;
        public int mGray;


        public OrdersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
