/*
 * Shows the supported banks as rows of logo and name in a RecyclerView and reports the position of
 * a tapped row to a ClickBankListener. The caller supplies the list and the listener after
 * construction. The list is kept by reference, and each bind reads its row from it. The row count
 * stays zero until a list is set.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.util.GlideUtil;

import java.util.List;

public class AddBankSupportAdapter extends RecyclerView.Adapter<AddBankSupportAdapter.BanksHolder> {
    public final LayoutInflater inflater;
    public List<BankListSupportBean.BankListBean> bankList;
    public ClickBankListener clickListener;
    public Context context;

    public AddBankSupportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BanksHolder holder, int position) {


        // An empty icon or name clears that view, so a recycled row shows nothing from its earlier bank.
        if (!TextUtils.isEmpty(bankList.get(position).getIcon())) {
            GlideUtil.loadImageSimple(context, bankList.get(position).getIcon(), holder.mIvBankLogo);
        } else {
            Glide.with(context).clear(holder.mIvBankLogo);
        }
        if (!TextUtils.isEmpty(bankList.get(position).getBankName())) {
            holder.mTvBankName.setText(bankList.get(position).getBankName());
        } else {
            holder.mTvBankName.setText("");
        }
        // clickListener is read at tap time, so a listener set after binding still gets clicks;
        // the position reported is the one captured when the row was bound.
        holder.mLayoutItem.setOnClickListener((v) -> {
            if (clickListener != null) {
                clickListener.onBankClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setBankList supplies a list, so no bind runs against a null list.
        return bankList == null ? 0 : bankList.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_bank, parent, false);
        return new BanksHolder(view);
    }

    public void setBankList(List<BankListSupportBean.BankListBean> bankList) {
        this.bankList = bankList;
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickBankListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the position of the tapped row, which the activity uses as an index into its
     * bankList.
     */
    public interface ClickBankListener {
        void onBankClick(int position);
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {
        //卡 logo
        @BindView(R.id.iv_bank_logo)
        public ImageView mIvBankLogo;
        //银行名
        @BindView(R.id.tv_bank_name)
        public TextView mTvBankName;
        //点击布局
        @BindView(R.id.iv_layout_item)
        public LinearLayout mLayoutItem;

        public BanksHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the fields from the row view once per holder, so later rebinding only sets
            // content.
            ButterKnife.bind(this, itemView);
        }
    }

}
