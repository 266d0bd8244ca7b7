/*
 * Shows a shop's staff as a row of items, each with a name and a round avatar. setArtisans stores
 * the list and redraws everything, and getItemCount reports its size. onCreateViewHolder inflates
 * an item whose holder binds its views through ButterKnife. onBindViewHolder then sizes the item
 * from the screen width and fills it from the list entry at that position.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.DeviceUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.ServiceShopDetailBean;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceShopDetailAdapter extends RecyclerView.Adapter<ServiceShopDetailAdapter.ShopDetailViewHolder> {
    /**
     * Null until setArtisans is called; each bind reads this list by position.
     */
    public List<ServiceShopDetailBean.ServiceBean.CarServiceProviderArtisanListBean> artisans;
    public Context context;
    public final LayoutInflater inflater;

    public ServiceShopDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ShopDetailViewHolder holder, int position) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Up to four items share the row width; more items are sized so the row scrolls
        if (getItemCount() <= 3) {
            // 44 dp is taken off the screen width before splitting. For example, a 1080 px screen
            // with 44 dp as 132 px leaves 948, giving 316 px per item here, 237 for four items and
            // 201 when dividing by 4.7.
            lp.width = (int) (DeviceUtils.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 3;
        } else if (getItemCount() == 4) {
            lp.width = (int) (DeviceUtils.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 4;
        } else {
            lp.width = (int) ((DeviceUtils.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 4.7);
        }

        holder.mLlItem.setLayoutParams(lp);

        // Null or empty values reset the view (no name, the default avatar), so the holder shows
        // nothing from before.
        if (!TextUtils.isEmpty(artisans.get(position).getName())) {
            holder.mName.setText(artisans.get(position).getName());
        } else {
            holder.mName.setText("");
        }
        if (!TextUtils.isEmpty(artisans.get(position).getAvatar())) {
            GlideUtil.loadImageSimple(context, artisans.get(position).getAvatar(), holder.mAvatar);
        } else {
            // Cancels any Glide load still pending on this recycled view, so it cannot later
            // replace the default image.
            Glide.with(context).clear(holder.mAvatar);
            holder.mAvatar.setImageResource(R.mipmap.ic_head_default);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setArtisans.
        return artisans == null ? 0 : artisans.size();
    }

    @Override
    public ShopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses parent for the layout params without attaching, since RecyclerView attaches the
        // view itself.
        View view = inflater.inflate(R.layout.item_service_shop_staff, parent, false);
        return new ShopDetailViewHolder(view);
    }

    public void setArtisans(List<ServiceShopDetailBean.ServiceBean.CarServiceProviderArtisanListBean> artisans) {
        this.artisans = artisans;
        // Redraws every item, because item widths also depend on the item count.
        notifyDataSetChanged();
    }

    public static class ShopDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView mName;
        public CircleImageView mAvatar;
        public LinearLayout mLlItem;

        public ShopDetailViewHolder(View itemView) {
            super(itemView);
            // Fills mName, mAvatar and mLlItem through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
