/*
 * Shows one row per invited user: avatar, phone, VIP card title, registration date, invite count,
 * a rewards line and a check-status badge coloured by status code. setInviteList replaces the
 * backing list and redraws every row. Until it is called, the list is null and the adapter reports
 * zero items. Tapping a row opens InviteSecListActivity and passes that row's id as the "uid"
 * extra.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShareCodeAdapter extends RecyclerView.Adapter<ShareCodeAdapter.viewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * Stored as given, not copied, so outside changes to the list show up only after a notify
     * call.
     */
    public List<InviteCodeBean.InviteListBean> inviteList;

    public ShareCodeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * ButterKnife.bind finds the generated binding for this holder, which fills both the view
     * fields and the colour ints.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        public CircleImageView mIvAvatar;
        @BindView(R.id.tv_phone)
        public TextView mTvPhone;
        @BindView(R.id.tv_vip_name)
        public TextView mTvVipName;
        @BindView(R.id.tv_type)
        public TextView mTvType;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_check_status)
        public TextView mTvCheckStatus;
        @BindView(R.id.tv_invite_people)
        public TextView mTvInvitePeople;
        // status colors, filled in by the view binding
        public int mRed, mGreen, mOran, mGray;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only for its layout params.
        View itemV = inflater.inflate(R.layout.item_invite_code, parent, false);
        return new viewHolder(itemV);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // A null or empty avatar skips GlideUtil. A non-empty one is handed to GlideUtil together
        // with the default head drawable id.
        if (!TextUtils.isEmpty(inviteList.get(position).getAvatar())) {
            GlideUtil.showImage(context,
                    inviteList.get(position).getAvatar(),
                    holder.mIvAvatar,
                    R.mipmap.ic_def_head);
        } else {
            // Set explicitly because holders are recycled; without it, a reused row would keep the
            // previous user's avatar.
            holder.mIvAvatar.setImageResource(R.mipmap.ic_def_head);
        }
        // For example, an invite count of 5 produces the label "邀请用户：5人".
        holder.mTvInvitePeople.setText(String.format("邀请用户：%d人", inviteList.get(position).getInviteCount()));
        if (!TextUtils.isEmpty(inviteList.get(position).getMobile())) {
            holder.mTvPhone.setText(inviteList.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("-");
        }
        //收益
        String moneyEarn = TTUtil.formatPrice(Double.parseDouble(inviteList.get(position).getEarnings()));
        String otherRewards = inviteList.get(position).getOtherRewards();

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

        // 0 gives red, 1 gives orange, 2 gives green, and any other code gives grey. Every branch
        // sets the text, colour and background together, so a recycled row keeps nothing from its
        // earlier state.
        int checkStatus = inviteList.get(position).getCheckStatus();
        switch (checkStatus) {
            case 0:
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.shape_wait_authentration);
                break;
            case 1:
                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.shape_authenticating);
                break;
            case 2:
                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.shape_authentration_success);
                break;
            default:
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.shape_authenticat_refuse);
                break;
        }

        // For example, otherRewards "A" with formatted earnings "10" shows "A", two tabs, then
        // "¥10". A null otherRewards prints as "null".
        holder.mTvType.setText(String.format("%s\t\t¥%s", otherRewards, moneyEarn));
        // A new listener is set on every bind and captures this bind's position. That stays valid
        // because setInviteList triggers a full rebind. The AntiShake check is keyed on the row
        // view's id.
        holder.itemView.setOnClickListener(v -> {
            //防抖
            if (AntiShake.isDoubleClick(v.getId())) return;
            Intent intent = new Intent(context, InviteSecListActivity.class);
            intent.putExtra("uid", "" + inviteList.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list before the first setInviteList call.
        return inviteList == null ? 0 : inviteList.size();
    }

    public void setInviteList(List<InviteCodeBean.InviteListBean> inviteList) {
        this.inviteList = inviteList;
        // Redraws every row, because no position range is known for a wholesale replacement.
        notifyDataSetChanged();
    }
}
