/*
 * Shows a list of shop artisans in a RecyclerView, one cell per artisan with a name, a circular
 * avatar and a container whose width depends on how many artisans there are. setArtisans stores
 * the list and asks for a full rebind. onCreateViewHolder inflates the item layout, and the holder
 * fills its views through ButterKnife. onBindViewHolder then sizes the container and fills in the
 * name and avatar for each position.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.DeviceUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopDetailAdapter extends RecyclerView.Adapter<ShopDetailAdapter.ShopDetailViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setArtisans runs; getItemCount reports 0 for null, so no bind reads it before
     * then.
     */
    public List<ShopDetailBean.CarServiceProviderArtisanListBean> artisans;
    public Context context;

    public ShopDetailAdapter(Context context) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ShopDetailViewHolder holder, final int position) {
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Item width is the screen width minus 44dp, split by the number of items (at most 4.7 per screen)
        if(getItemCount()<=3){
            // With three or fewer items, each takes a third of the width, so one or two items
            // leave the rest empty; a 1080px screen with 44dp at 3x density (132px) gives 948 / 3
            // = 316px.
            LP.width=(int) (DeviceUtils.getScreenWidth(context)-ScreenUtil.dp2px(context,44))/3;
        }else if(getItemCount()==4){
            // Exactly four items split the width evenly: 948 / 4 = 237px in the same example.
            LP.width=(int) (DeviceUtils.getScreenWidth(context)-ScreenUtil.dp2px(context,44))/4;
        }else{
            // Above four items the divisor 4.7 fits about four and a half cells, leaving the next
            // one partly visible; 948 / 4.7 ≈ 201.7, cast down to 201px.
            LP.width=(int) ((DeviceUtils.getScreenWidth(context)-ScreenUtil.dp2px(context,44))/4.7);
        }
        // Fresh params are set on every bind, because a recycled holder may carry a width computed
        // for a different item count.
        holder.mLlItem.setLayoutParams(LP);
        // An empty name or avatar clears the view, so nothing from an earlier item stays shown.
        if(!TextUtils.isEmpty(artisans.get(position).getName())){
            holder.mName.setText(artisans.get(position).getName());
        }else{
            holder.mName.setText("");
        }
        if(!TextUtils.isEmpty(artisans.get(position).getAvatar())){
            GlideUtil.loadImageSimple(context,artisans.get(position).getAvatar(),holder.mAvatar);
        }else{
            // Cancels any pending load on a recycled view and empties it, so an earlier artisan's
            // picture cannot appear.
            Glide.with(context).clear(holder.mAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return artisans == null ? 0 : artisans.size();
    }

    @Override
    public ShopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching lets the layout's own size attributes apply while
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.activity_ri_name_item, parent, false);
        return new ShopDetailViewHolder(view);
    }

    public void setArtisans(List<ShopDetailBean.CarServiceProviderArtisanListBean> artisans) {
        this.artisans = artisans;
        // A full refresh fits here because every cell's width depends on the total count, so all
        // rows need new sizes anyway.
        notifyDataSetChanged();
    }
    public static class ShopDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mName)
        public TextView mName;
        @BindView(R.id.mAvatar)
        public CircleImageView mAvatar;
        @BindView(R.id.mLlItem)
        public LinearLayout mLlItem;

        public ShopDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
