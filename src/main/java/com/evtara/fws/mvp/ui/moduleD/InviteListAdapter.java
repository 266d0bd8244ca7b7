/*
 * Shows invited users in a RecyclerView, one inflated row per entry. setInviteList hands in the
 * data and forces a full redraw; until then getItemCount reports zero. Each row's holder binds its
 * views and colours through ButterKnife. onBindViewHolder fills the avatar, invite count, phone,
 * card name, date, a coloured check-status badge and a reward line, and a tap opens
 * InviteSecListActivity for that entry. onViewRecycled cancels the row's pending avatar load.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.viewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * The caller's list, kept by reference rather than copied; it stays null until setInviteList
     * is called.
     */
    public List<InviteListBean.InviteBean> inviteList;

    public InviteListAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite_list, parent, false);

        return new viewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // A null or empty avatar sets the placeholder directly; otherwise GlideUtil gets the same
        // placeholder resource to show while loading.
        if (!TextUtils.isEmpty(inviteList.get(position).getAvatar())) {
            GlideUtil.showImage(context, inviteList.get(position).getAvatar(),
                    holder.mIvAvatar, R.mipmap.ic_head_invite);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_head_invite);
        }

        // An invite count of 3 renders the label with 3 in place of %d.
        holder.mTvInvitePeople.setText(String.format("邀请用户：%d人",
                inviteList.get(position).getInviteCount()));

        if (!TextUtils.isEmpty(inviteList.get(position).getMobile())) {
            holder.mTvPhone.setText(inviteList.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("-");
        }

        // Double.parseDouble throws NullPointerException for null earnings and
        // NumberFormatException for text that is not a number, so earnings must be numeric text.
        final String money = TTUtil.formatPrice(Double.parseDouble(inviteList.get(position).getEarnings()));

        final String title = inviteList.get(position).getOtherRewards();

        if (!TextUtils.isEmpty(inviteList.get(position).getVipCardCategoryTitle())) {
            holder.mTvVipName.setText(inviteList.get(position).getVipCardCategoryTitle());
        } else {
            holder.mTvVipName.setText("-");
        }

        if (!TextUtils.isEmpty(inviteList.get(position).getRegDate())) {
            holder.mTvTime.setText(inviteList.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("-");
        }

        // Codes 0, 1 and 2 get the red, orange and green styles; any other value, negative ones
        // included, falls to the gray default.
        int checkStatus = inviteList.get(position).getCheckStatus();

        switch (checkStatus) {
            case 0: {
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_todo);
                break;
            }
            case 1: {
                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_uploaded);
                break;
            }
            case 2: {
                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_pass);
                break;
            }
            default:
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_fail);
                break;
        }

        // Joins the reward title and the price with two tabs and a yuan sign. For example, title X
        // with money 10.00 gives X\t\t¥10.00. A null title prints as null.
        holder.mTvType.setText(String.format("%s\t\t¥%s", title, money));

        // Every bind replaces the listener and captures this bind's position. Taps that AntiShake
        // flags for this view id return without navigating.
        holder.itemView.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {
                return;
            }

            Intent intent = new Intent(context, InviteSecListActivity.class);
            // The numeric id becomes a string by concatenation and is sent as the uid extra.
            intent.putExtra("uid", "" + inviteList.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (inviteList == null) {
            return 0;
        }

        return inviteList.size();
    }

    public void setInviteList(List<InviteListBean.InviteBean> inviteList) {
        this.inviteList = inviteList;

        // Redraws every row, because no item-level change is computed.
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;

        public TextView mTvPhone;

        public TextView mTvVipName;

        public TextView mTvType;

        public TextView mTvTime;

        public TextView mTvCheckStatus;

        public TextView mTvInvitePeople;

        // Colours are filled in by InviteListAdapter$viewHolder_ViewBinding
        public int mRed;
        public int mGreen;
        public int mOran;
        public int mGray;

        public viewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request stops a late avatar load from landing in this row after it is
        // reused for another entry.
        if (null != holder.mIvAvatar && null != context) {
            Glide.with(context).clear(holder.mIvAvatar);
        }
    }
}
