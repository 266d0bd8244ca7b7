/*
 * Draws each withdrawal record as a row showing its formatted amount, its creation time and a
 * status label. The list comes from outside through setItems, which keeps the given reference and
 * redraws all rows. Each holder gets its views and status colors bound when it is built.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class WithDrawListAdapter extends RecyclerView.Adapter<WithDrawListAdapter.WithDrawHolder> {

    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount treats that as an empty list.
     */
    public List<WithDrawListBean.ResultBean.ItemsBean> items;

    public WithDrawListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WithDrawHolder holder, int i) {
        holder.mTvMakeMoney.setText("提现金额"+"\t\t" + TTUtil.formatPrice(items.get(i).getPrice()));
        holder.mTvTime.setText("发起时间"+"\t\t" + items.get(i).getCreateTime());
        // Status 0 is pending in red, 1 is success in blue and 2 is failure in gray. Any other
        // value sets nothing, so the status view keeps the text and color it last had.
        switch (items.get(i).getStatus()) {
            case 0:
                holder.mTvStatus.setText("待通过");
                holder.mTvStatus.setTextColor(holder.mRed);
                break;
            case 1:
                holder.mTvStatus.setText("提现成功");
                holder.mTvStatus.setTextColor(holder.mBlue);
                break;
            case 2:
                holder.mTvStatus.setText("提现失败");
                holder.mTvStatus.setTextColor(holder.mGray);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public WithDrawHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_withdraw_list, viewGroup, false);
        return new WithDrawHolder(view);
    }

    public void setItems(List<WithDrawListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // Rebinds every row, since no finer change information is passed in.
        notifyDataSetChanged();
    }


    public static class WithDrawHolder extends RecyclerView.ViewHolder {
        public TextView mTvMakeMoney;
        public TextView mTvTime;
        public TextView mTvStatus;
        public int mRed, mBlue, mGray;

        public WithDrawHolder(View itemView) {
            super(itemView);
            // Binding fills the view fields and the three colors that onBindViewHolder reads.
            ButterKnife.bind(this, itemView);
        }
    }
}
