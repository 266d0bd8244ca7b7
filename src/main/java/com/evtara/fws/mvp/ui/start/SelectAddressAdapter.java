/*
 * Shows a list of AMap PoiItem results in a RecyclerView, one row per item with a title line and
 * an address line built from the item's region fields. Callers replace the whole list with setData
 * and read rows back with getItem. They can also register one OnItemClickListener, which receives
 * the clicked row's view and position.
 */
package com.evtara.fws.mvp.ui.start;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.evtara.fws.R;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports 0. The list is held by reference, not
     * copied.
     */
    public List<PoiItem> items;
    public OnItemClickListener itemClickListener;

    public SelectAddressAdapter(Context context, List<PoiItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_address, parent, false);
        return new AddressViewHolder(view);
    }

    public List<PoiItem> getData() {
        return items;
    }

    public void setData(List<PoiItem> items) {
        this.items = items;
        // Redraws every row because the whole list reference changes.
        notifyDataSetChanged();
    }

    public PoiItem getItem(int position) {
        // Any exception, such as an out-of-range position or a null list, yields null instead.
        try {
            return items.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder poiHolder = (AddressViewHolder) holder;
            PoiItem poi = items.get(position);
            // An empty value clears its view, so a recycled row shows no text from an earlier item.
            if (!TextUtils.isEmpty(poi.getTitle())) {
                poiHolder.titleView.setText(poi.getTitle());
            } else {
                poiHolder.titleView.setText("");
            }
            // The address shows only when province, city, district and snippet are all non-empty,
            // joined with no separator. For example, "A", "B", "C", "D" gives "ABCD", while a
            // missing city leaves the line empty.
            if (!TextUtils.isEmpty(poi.getProvinceName()) && !TextUtils.isEmpty(poi.getCityName()) && !TextUtils.isEmpty(poi.getAdName()) && !TextUtils.isEmpty(poi.getSnippet())) {
                poiHolder.addressView.setText(String.format("%s%s%s%s", poi.getProvinceName(), poi.getCityName(), poi.getAdName(), poi.getSnippet()));
            } else {
                poiHolder.addressView.setText("");
            }
            // The listener field is read at click time, so a listener set later still applies. The
            // position is the one captured when this row was bound.
            holder.itemView.setOnClickListener(v -> {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView addressView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.addressView = itemView.findViewById(R.id.address_view);
        }
    }

}
