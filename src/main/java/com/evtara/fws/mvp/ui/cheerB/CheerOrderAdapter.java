/*
 * Feeds a RecyclerView with order rows. setItems stores the list and redraws every row,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder writes the title,
 * amount, finish time and a fixed status label into the views that ButterKnife bound to the
 * holder. The list is the only shared state: the item count comes from it and is zero until a list
 * is set.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class CheerOrderAdapter extends RecyclerView.Adapter<CheerOrderAdapter.CountsHolder> {

    public final LayoutInflater inflater;

    /**
     * Holds the caller's list itself, not a copy, so later edits to it show only after another
     * setItems or notify call.
     */
    public List<CheerOrderListBean.PageBean.ItemDetailBean> items;

    public CheerOrderAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull final CountsHolder holder, final int position) {

        // Title rule: with both name and goodTitle the row reads "name-title", e.g. "A" and "B"
        // give "A-B". With only goodTitle it reads "B". With an empty goodTitle, the title is
        // cleared.
        if (!TextUtils.isEmpty(items.get(position).getName()) && !TextUtils.isEmpty(items.get(position).getGoodTitle())) {

            String name = items.get(position).getName();
            String goodTitle = items.get(position).getGoodTitle();
            holder.mTvTitle.setText(String.format("%s-%s", name, goodTitle));
        } else if (!TextUtils.isEmpty(items.get(position).getGoodTitle())) {
            String goodTitle = items.get(position).getGoodTitle();
            holder.mTvTitle.setText(String.format("%s", goodTitle));
        } else {
            holder.mTvTitle.setText("");
        }

        // The amount line always shows servicePrice, turned into text and passed through
        // TTUtil.trimZeros. The litre figure is added in parentheses only when oilLitre is
        // non-empty.
        if (!TextUtils.isEmpty(items.get(position).getOilLitre())) {

            holder.mTvMoney.setText(String.format("核销金额 %s元 (油升数 %sL)", TTUtil.trimZeros(items.get(position).getServicePrice() + ""), items.get(position).getOilLitre()));
        } else {

            holder.mTvMoney.setText(String.format("核销金额 %s元", TTUtil.trimZeros(items.get(position).getServicePrice() + "")));
        }

        // A missing finish time is replaced by a fixed placeholder text. Both branches set the
        // text, so a recycled row never keeps an old time.
        if (!TextUtils.isEmpty(items.get(position).getAccidentFinishTime())) {
            holder.mTvTime.setText(items.get(position).getAccidentFinishTime());
        } else {
            holder.mTvTime.setText("暂无");
        }

        // Every row gets the same status label, whatever the item holds.
        holder.mTvType.setText("已核销");

    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CountsHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout parameters resolve.
        View view = inflater.inflate(R.layout.item_cheer_order, parent, false);
        return new CountsHolder(view);
    }

    public void setItems(final List<CheerOrderListBean.PageBean.ItemDetailBean> items) {

        this.items = items;
        this.notifyDataSetChanged();
    }

    public static class CountsHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public TextView mTvType;
        public TextView mTvMoney;
        public TextView mTvTime;
        public LinearLayout mLlItem;

        public CountsHolder(@NonNull final View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
