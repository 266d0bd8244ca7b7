/*
 * Shows a list of balance records as rows with a type label, amount, time and formatted balance,
 * and opens a detail screen when a row of type 0 is tapped. The fragment hands over the list
 * through setItems. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. The
 * holder's views are bound by ButterKnife when the holder is built.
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

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.BalanceRecordListBean;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class InviteAllEarningsAdapter extends RecyclerView.Adapter<InviteAllEarningsAdapter.viewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount reads that as zero rows, so onBindViewHolder is
     * not reached before a list is set.
     */
    public List<BalanceRecordListBean.ItemDetailBean> items;
    public Context context;

    public InviteAllEarningsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int i) {
        // A null or empty field clears the view's text, so the row never keeps what it showed
        // before.
        if (!TextUtils.isEmpty(items.get(i).getTypeText())) {
            holder.mTvName.setText(items.get(i).getTypeText());
        } else {
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(i).getIncomeExpenses())) {
            holder.mTvMoney.setText(items.get(i).getIncomeExpenses());
        } else {
            holder.mTvMoney.setText("");
        }
        if (!TextUtils.isEmpty(items.get(i).getCreateTime())) {
            holder.mTvDate.setText(items.get(i).getCreateTime());
        } else {
            holder.mTvDate.setText("");
        }
        // The balance is always shown, formatted by TTUtil.formatPrice and placed after a fixed
        // label.
        holder.mTvRecord.setText(String.format("收益 %s", TTUtil.formatPrice(items.get(i).getBalance())));
        // Only type 0 rows show the arrow icon, which matches the click rule below.
        if (items.get(i).getType() == 0) {
            holder.mIvSkip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSkip.setVisibility(View.GONE);
        }
        holder.mLayout.setOnClickListener(view -> {
            // Taps on rows of any other type are ignored; a type 0 tap starts
            // InviteOrderDetailActivity with the row's id as the "id" extra.
            if (items.get(i).getType() != 0) return;
            Intent intent = new Intent(context, InviteOrderDetailActivity.class);
            intent.putExtra("id", items.get(i).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.invite_all_earnings_item, viewGroup, false);
        return new viewHolder(view);
    }

    public void setItems(List<BalanceRecordListBean.ItemDetailBean> list) {
        items = list;
        // The list reference is kept as given, so later changes the caller makes to that same list
        // appear after the next notify.
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvMoney;
        public TextView mTvDate;
        public TextView mTvRecord;
        public ImageView mIvSkip;
        public ConstraintLayout mLayout;

        public viewHolder(View view) {
            super(view);
            // Fills the six view fields from this row view before the adapter binds any data to
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
