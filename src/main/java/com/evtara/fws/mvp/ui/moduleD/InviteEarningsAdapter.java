/*
 * RecyclerView adapter for the earnings rows. setItems stores the list and redraws everything, and
 * getItemCount reports zero while no list is set. Each bound row shows the item's type text,
 * amount, time and a formatted earnings value. Only rows whose type is 0 show the arrow and open
 * the order-detail screen when tapped.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.InitWithDrawBean;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class InviteEarningsAdapter extends RecyclerView.Adapter<InviteEarningsAdapter.viewHolder> {

    public final LayoutInflater inflater;

    public Context context;

    /**
     * Reference to the list handed to setItems; stays null until then, and getItemCount treats
     * null as empty.
     */
    public List<InitWithDrawBean.PageBean.ItemDetailBean> items;

    /**
     * The context is used both to inflate rows and to start the detail screen from a tapped row.
     */
    public InviteEarningsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public @NonNull
    viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since the RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.item_invite_earnings_recycler, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // Each text field shows its value, or is cleared when the value is empty.
        if (!TextUtils.isEmpty(items.get(position).getTypeText())) {
            holder.mTvName.setText(items.get(position).getTypeText());
        } else {
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getIncomeExpenses())) {
            holder.mTvMoney.setText(items.get(position).getIncomeExpenses());
        } else {
            holder.mTvMoney.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
            holder.mTvDate.setText(items.get(position).getCreateTime());
        } else {
            holder.mTvDate.setText("");
        }
        // Unlike the three fields above, this one is always set: the balance goes through
        // TTUtil.formatPrice and is placed after a fixed prefix.
        holder.mTvRecord.setText(String.format("收益 %s",TTUtil.formatPrice(items.get(position).getBalance())));

        // The arrow shows only for type 0. Both branches set visibility, so a recycled row never
        // keeps the previous item's state.
        if (items.get(position).getType() == 0) {
            holder.mIvSkip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSkip.setVisibility(View.GONE);
        }
        // A listener is set on every bind. Rows of any type other than 0 return at once, so the
        // arrow's visibility and the tap behaviour follow the same rule.
        holder.mLayout.setOnClickListener(v -> {
            if (items.get(position).getType() != 0) return;
            Intent intent = new Intent(context, InviteOrderDetailActivity.class);
            // The item id is passed under the extra key "id" for the detail screen to read.
            intent.putExtra("id", items.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        @BindView(R.id.tv_record)
        public TextView mTvRecord;
        @BindView(R.id.iv_skip)
        public ImageView mIvSkip;
        @BindView(R.id.layout)
        public ConstraintLayout mLayout;

        public viewHolder(View view) {
            super(view);
            // Fills the fields below through the generated viewHolder binding; a missing id in the
            // row layout throws here.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every row is rebound; passing
     * null leaves an empty list.
     */
    public void setItems(List<InitWithDrawBean.PageBean.ItemDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
