/*
 * Binds service orders into rows of the shared item_cheer_order layout and reuses
 * CheerOrderAdapter's holder. Every row shows the same status label, taken from the claimType
 * given to the constructor, so one adapter serves one tab. setData swaps the list and redraws
 * every row. Taps are debounced and passed to the ClickListener, whose default method opens
 * ServiceDetailActivity.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.ui.cheerB.CheerOrderAdapter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.TTUtil;

import java.util.List;

/**
 * 服务订单列表，claimType为所在tab的状态：0 待审核，1 已审核，2 审核失败，3 已结算。
 * 点击一行打开服务详情。
 */
public class ServiceOrderAdapter extends RecyclerView.Adapter<CheerOrderAdapter.CountsHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final int claimType;
    public List<CheerOrderListBean.PageBean.ItemDetailBean> items;
    /**
     * Optional. Without a listener, row taps do nothing, because the default navigation runs only
     * through a listener that has been set.
     */
    public ClickListener clickListener;

    public ServiceOrderAdapter(Context context, int claimType) {
        this.context = context;
        this.claimType = claimType;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(List<CheerOrderListBean.PageBean.ItemDetailBean> items) {
        // Keeps the caller's list reference; a null list shows zero rows through getItemCount.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CheerOrderAdapter.CountsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cheer_order, parent, false);
        return new CheerOrderAdapter.CountsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheerOrderAdapter.CountsHolder holder, int position) {
        CheerOrderListBean.PageBean.ItemDetailBean item = items.get(position);
        // Title rules: when both name and goodTitle are present the title is "name-goodTitle".
        // Otherwise it is goodTitle if present, else name, which may itself be empty.
        if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getGoodTitle())) {
            holder.mTvTitle.setText(String.format("%s-%s", item.getName(), item.getGoodTitle()));
        } else {
            holder.mTvTitle.setText(TextUtils.isEmpty(item.getGoodTitle()) ? item.getName() : item.getGoodTitle());
        }
        holder.mTvType.setText(statusText());
        holder.mTvMoney.setText(String.format("服务金额 %s元", TTUtil.trimZeros(item.getServicePrice() + "")));
        // An empty or null subscribe time shows the placeholder "暂无".
        holder.mTvTime.setText(TextUtils.isEmpty(item.getSubscribeTime()) ? "暂无" : item.getSubscribeTime());
        holder.mLlItem.setOnClickListener(v -> {
            // Taps that AntiShake reports as repeats for this view id are dropped, so one tap
            // gives one callback.
            if (AntiShake.isDoubleClick(v.getId())) return;
            if (clickListener != null) {
                clickListener.onItemClick(context, item, claimType);
            }
        });
    }

    /**
     * Any claimType other than 0, 1 or 2 gets the settled label.
     */
    public final String statusText() {
        switch (claimType) {
            case 0:
                return context.getString(R.string.pending_verify);
            case 1:
                return context.getString(R.string.verigied);
            case 2:
                return context.getString(R.string.verify_failed);
            default:
                return context.getString(R.string.settled);
        }
    }

    /**
     * 列表行点击，默认打开服务详情
     */
    public interface ClickListener {
        /**
         * Sends serviceId, and the adapter's claimType as the statusType extra.
         */
        default void onItemClick(Context context, CheerOrderListBean.PageBean.ItemDetailBean item, int statusType) {
            Intent intent = new Intent(context, ServiceDetailActivity.class);
            intent.putExtra("serviceId", item.getServiceId());
            intent.putExtra("statusType", statusType);
            context.startActivity(intent);
        }
    }
}
