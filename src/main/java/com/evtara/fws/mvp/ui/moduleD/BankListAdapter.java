/*
 * Binds a list of bank cards to RecyclerView rows. Each row shows the logo, name, number and a
 * fixed type label. The delete button hands the card id to a ClickBankListener. In select mode,
 * tapping the row returns that card to the calling screen. The activity replaces the whole list
 * through setBankCards after every load, and a null list shows no rows.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.integration.EventBusManager;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;

import java.util.List;

/**
 * 银行卡列表适配器
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BanksHolder> {

    /**
     * When false, row taps are ignored and only the delete button acts.
     */
    public boolean selectMode = false;                                     //改数据是否用于选者银行卡
    public Context context;                                        //上下文
    public final LayoutInflater inflater;                          //布局加载
    /**
     * May be null before the first load or after an empty result; getItemCount treats null as zero
     * rows.
     */
    public List<BankListBean.BankCardBean> bankCards;              //银行卡列表
    public ClickBankListener clickListener;                        //银行卡列表的点击接口

    public BankListAdapter(Context context, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(ClickBankListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBankCards(List<BankListBean.BankCardBean> cards) {
        // The reference is stored as given and every row is redrawn, so there is no partial-change
        // animation.
        this.bankCards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null == bankCards) {
            return 0;
        }
        return bankCards.size();
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {

        public ImageView mIvBankLogo;                 //银行Logo
        public TextView mTvBankName;                  //银行名称
        public TextView mTvBankType;                  //银行类型
        public TextView mTvBankCode;                  //银行卡号码
        public TextView mDelete;                      //删除用户银行卡的按钮
        public LinearLayout mLayout;                  //银行卡的布局

        public BanksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BanksHolder holder, final int position) {
        // With no icon, Glide is cleared on the view so a recycled row does not keep the previous
        // card's logo.
        if (!TextUtils.isEmpty(bankCards.get(position).getIcon())) {
            GlideUtil.loadImageSimple(context, bankCards.get(position).getIcon(), holder.mIvBankLogo);
        } else {
            Glide.with(context).clear(holder.mIvBankLogo);
        }
        if (!TextUtils.isEmpty(bankCards.get(position).getBankName())) {
            holder.mTvBankName.setText(bankCards.get(position).getBankName());
        } else {
            // Empty text is set explicitly for the same reason: a recycled row would otherwise
            // show the previous card's name.
            holder.mTvBankName.setText("");
        }
        if (!TextUtils.isEmpty(bankCards.get(position).getCardNumber())) {
            holder.mTvBankCode.setText(bankCards.get(position).getCardNumber());
        } else {
            holder.mTvBankCode.setText("");
        }
        // Every card is labelled as a savings card; the bean's data is not used for this label.
        holder.mTvBankType.setText("储蓄卡");

        //删除用户银行卡
        holder.mDelete.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {
                return;
            }
            if (null != clickListener) {
                // Without a listener the delete tap only posts the event below.
                clickListener.onDelete(bankCards.get(position).getId());
            }

            // Posted on every delete tap that passes the double-click check, as a Boolean so the
            // MessageEvent subscribers that read an int code never receive it.
            EventBusManager.getInstance().post(Boolean.FALSE);
        });

        //选者的银行卡
        holder.mLayout.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {
                return;
            }

            // Outside select mode, a row tap does nothing beyond the double-click check.
            if (!selectMode) {
                return;
            }

                // Returns the card's id, name, number and icon URL under the keys "id", "name",
                // "code" and "icon", then closes the list with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("id", bankCards.get(position).getId());
                intent.putExtra("name", bankCards.get(position).getBankName());
                intent.putExtra("code", bankCards.get(position).getCardNumber());
                intent.putExtra("icon", bankCards.get(position).getIcon());
                ((BankListActivity) context).setResult(Activity.RESULT_OK, intent);
                ((BankListActivity) context).finish();


        });
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Parent is still
        // passed so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.rv_bank_list_item, parent, false);
        return new BanksHolder(view);
    }

    /**
     * 有关银行卡的点击接口
     */
    public interface ClickBankListener {

        /**
         * Receives the id of the card whose delete button was tapped.
         */
        void onDelete(String id);
    }
}
