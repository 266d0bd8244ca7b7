/*
 * Turns a list of message items into item_msg_list rows, each showing the item's content and
 * create time. The activity hands over its list through setItems, which keeps the reference and
 * redraws every row. Until then items is null and getItemCount reports 0, so no row is bound. Each
 * MsgHolder gets its views through ButterKnife in its constructor.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.MsgListBean;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MsgHolder>{
    final LayoutInflater inflater;
    /**
     * The list is the caller's own object, so changes the activity makes to it only appear after
     * another setItems call.
     */
    List<MsgListBean.ResultBean.ItemsBean> items;


    public MsgListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MsgListAdapter.MsgHolder holder, int position) {
        // Empty content or time clears the text, so a reused holder does not keep the text it
        // already showed.
        if (!TextUtils.isEmpty(items.get(position).getContent())){
            holder.mTvContent.setText(items.get(position).getContent());
        } else {
            holder.mTvContent.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getCreateTime())){
            holder.mTvTime.setText(items.get(position).getCreateTime());
        } else {
            holder.mTvTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can show before any data has arrived.
        return items==null? 0 : items.size();
    }

    @NonNull
    @Override
    public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_msg_list, parent ,false);
        return new MsgHolder(view);
    }

    void setItems(List<MsgListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // Every row is redrawn because the caller gives no detail about which items changed.
        notifyDataSetChanged();
    }

    static class MsgHolder extends RecyclerView.ViewHolder {

        RelativeLayout mLayoutItem;
        TextView mTvContent;
        TextView mTvTime;

        MsgHolder(View itemView) {
            super(itemView);
            // Binds mLayoutItem, mTvContent and mTvTime from the row view, which onBindViewHolder
            // needs before it can set any text.
            ButterKnife.bind(this, itemView);
        }
    }
}
