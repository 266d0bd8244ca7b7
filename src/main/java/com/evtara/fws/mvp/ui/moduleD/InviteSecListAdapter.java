/*
 * Shows a list of invitees, one row each, with avatar, phone, VIP card title, registration date, a
 * coloured check-status badge and a line joining the other-rewards text with the formatted
 * earnings. Rows only get data through setInvites, which swaps the list and redraws everything;
 * until then the count is zero. onCreateViewHolder inflates a row, and the holder binds its views
 * and colours in its constructor. onViewRecycled cancels the row's image load so a reused row does
 * not receive an image meant for an earlier item.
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

import com.bumptech.glide.Glide;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteSecListAdapter extends RecyclerView.Adapter<InviteSecListAdapter.viewHolder> {

    public Context context;
    /**
     * Null until setInvites is called; getItemCount maps null to zero, so onBindViewHolder is not
     * reached before then.
     */
    public List<InviteListBean.InviteBean> invites;
    public final LayoutInflater inflater;

    public InviteSecListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        // A null or empty avatar skips the image request and sets the placeholder directly, which
        // also replaces any image left by a recycled row.
        if (!TextUtils.isEmpty(invites.get(position).getAvatar())) {
            GlideUtil.showImage(context, invites.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_head_invite);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_head_invite);
        }
        if (!TextUtils.isEmpty(invites.get(position).getMobile())) {
            holder.mTvPhone.setText(invites.get(position).getMobile());
        } else {
            // Each text field falls back to "-" when empty, so a reused row never keeps a previous
            // item's text.
            holder.mTvPhone.setText("-");
        }
        // Double.parseDouble throws NullPointerException on a null earnings string and
        // NumberFormatException on non-numeric text, and either stops the bind.
        String profit = TTUtil.formatPrice(Double.parseDouble(invites.get(position).getEarnings()));
        String type = invites.get(position).getOtherRewards();

        if (!TextUtils.isEmpty(invites.get(position).getVipCardCategoryTitle())) {
            holder.mTvVipName.setText(invites.get(position).getVipCardCategoryTitle());
        } else {
            holder.mTvVipName.setText("-");
        }

        if (!TextUtils.isEmpty(invites.get(position).getRegDate())) {
            holder.mTvTime.setText(invites.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("-");
        }

        // 0: not uploaded, 1: uploaded, 2: approved, anything else: rejected
        int checkStatus = invites.get(position).getCheckStatus();
        // Every value sets text, colour and background together, so a recycled row never shows a
        // mix of two states; for example 3 or -1 takes the default branch.
        switch (checkStatus) {
            case 0:
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_todo);
                break;
            case 1:

                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_uploaded);
                break;
            case 2:

                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_pass);
                break;

            default:
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_invite_status_fail);
                break;
        }
        // Two tabs separate the parts; if type is "Bonus" and formatPrice returns "12.50", the row
        // reads "Bonus\t\t¥12.50", and a null type prints as "null".
        holder.mTvType.setText(String.format("%s\t\t¥%s", type, profit));
    }

    @Override
    public int getItemCount() {
        return invites == null ? 0 : invites.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_invite_sec_list, parent, false);
        return new viewHolder(view);
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void setInvites(List<InviteListBean.InviteBean> invites) {
        this.invites = invites;
        notifyDataSetChanged();
    }


    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {

        super.onViewRecycled(holder);
        CircleImageView imageView = holder.mIvAvatar;
        if (imageView!=null&&context!=null){
            // Clearing the request on the view stops a load that finishes late from setting its
            // image on the reused row.
            Glide.with(context).clear(imageView);
        }
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;
        public TextView mTvPhone;
        public TextView mTvVipName;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvCheckStatus;
        public int mRed;
        public int mGray;
        public int mGreen;
        public int mOran;


        public viewHolder(View view) {

            super(view);
            // Fills the view fields and the colour ints through the matching binding class before
            // the adapter binds any data.
            ButterKnife.bind(this, view);

        }
    }
}
