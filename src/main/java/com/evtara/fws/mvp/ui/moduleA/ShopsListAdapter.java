/*
 * Shows shops as RecyclerView rows. setItems stores the list and redraws everything,
 * onCreateViewHolder inflates a row, and onBindViewHolder fills one row from the item at its
 * position. Each row is sized to half the screen width less a margin and shows an image, type
 * label, star image, name, score, distance, address and up to five tag chips. Tapping a row opens
 * ServiceShopDetailActivity with the shop's id. Holders are reused, so every bind resets each
 * view, with blank text, a hidden star or an emptied tag area, leaving nothing from an earlier
 * shop.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.FluidLayout;

import java.util.List;

public class ShopsListAdapter extends RecyclerView.Adapter<ShopsListAdapter.ServiceDetailViewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setItems is called. getItemCount reports zero rows while it is null.
     */
    public List<ShopsListBean.ResultBean.ItemsBean> items;


    public ShopsListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ServiceDetailViewHolder holder, final int position) {
        RelativeLayout.LayoutParams laparams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Two columns share the screen after 23 dp of spacing. If the screen is 1080 px wide and
        // dpToPx(23) returns 69, the width is (1080 - 69) / 2 = 505, with integer division
        // dropping the half pixel.
        laparams.width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(23.0F)) / 2;//设置宽度
        holder.mRtItem.setLayoutParams(laparams);

        // A null or empty picture list falls back to the bundled default image.
        if (items.get(position).getPicture() == null || items.get(position).getPicture().size() == 0) {
            holder.mIvImg.setImageResource(R.mipmap.ic_shop_default);
        } else {
            // Only the first picture is shown, with its corners rounded by 2 dp converted to
            // pixels.
            GlideUtil.loadCornerImage(context, items.get(position).getPicture().get(0), holder.mIvImg, DensityUtil.dpToPx(2.0F));

        }
        //1=加油站, 2=洗美店 3=修理厂 4=4s店 5=检测站 6=快修店
        switch (items.get(position).getBusinessType()) {
            // Business types outside 1–6 clear the label, so a recycled holder shows no old text.
            case 1:
                holder.mTvShopType.setText("加油站");
                break;
            case 2:
                holder.mTvShopType.setText("洗美店");
                break;
            case 3:
                holder.mTvShopType.setText("修理厂");
                break;
            case 4:
                holder.mTvShopType.setText("4S店");
                break;
            case 5:
                holder.mTvShopType.setText("检测站");
                break;
            case 6:
                holder.mTvShopType.setText("快修店");
                break;
            default:
                holder.mTvShopType.setText("");
        }
        // Star counts 1 to 5 pick a matching image. Any other count hides the view.
        switch (items.get(position).getStars()) {
            case 1:
                holder.mIvShopStar.setImageResource(R.mipmap.star_one);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mIvShopStar.setImageResource(R.mipmap.star_two);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mIvShopStar.setImageResource(R.mipmap.star_three);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mIvShopStar.setImageResource(R.mipmap.star_four);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mIvShopStar.setImageResource(R.mipmap.star_five);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            default:
                // INVISIBLE rather than GONE keeps the star's space, so the rest of the row keeps
                // its place. The old image stays set but is not shown.
                holder.mIvShopStar.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvShopName.setText(items.get(position).getName());

        } else {
            holder.mTvShopName.setText("");
        }

        // %s prints a null score as the text "null".
        holder.mTvScore.setText(String.format("评分：%s", items.get(position).getScore()));


        if (!TextUtils.isEmpty(items.get(position).getDistanceString())) {
            holder.mTvDistance.setText(items.get(position).getDistanceString());

        } else {
            holder.mTvDistance.setText("");
        }

        if (!TextUtils.isEmpty(items.get(position).getAddress())) {
            holder.mTvAddress.setText(items.get(position).getAddress());

        } else {
            holder.mTvAddress.setText("");
        }
        // An empty tag list only clears the tag area. A non-empty one is cleared and refilled
        // inside addTags.
        if (items.get(position).getTagsName().size() > 0) {
            addTags(holder.mLlTags, items.get(position).getTagsName());
        } else {
            holder.mLlTags.removeAllViews();
        }
        holder.mRtItem.setOnClickListener(v -> {
            // A tap is ignored when AntiShake.isDoubleClick reports a repeat for this view's id.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            Intent intent = new Intent(context, ServiceShopDetailActivity.class);
            // The item is looked up with the position captured when this row was last bound.
            intent.putExtra("id", items.get(position).getId());
            ArmsUtils.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ServiceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        view = inflater.inflate(R.layout.item_shops_list, parent, false);
        return new ServiceDetailViewHolder(view);
    }


    /**
     * Always empties the layout first, so rebinding never adds chips on top of a previous shop's
     * chips.
     */
    public final void addTags(FluidLayout fluidLayout, List<String> tags) {
        fluidLayout.removeAllViews();
        if (tags.size() == 0) return;
        LayoutInflater mInflater = LayoutInflater.from(context);
        int count =0;
        // Caps the chips at five. Seven tags give count 5, and three tags give count 3.
        if(tags.size() > 4){
            count=5;
        }else {
            count=tags.size();
        }
        for (int i = 0; i < count; i++) {
            // With no parent given, the tag root's own layout_* attributes are not applied;
            // FluidLayout supplies the layout params in addView.
            View v = mInflater.inflate(R.layout.item_tag_shop, null);
            TextView label = v.findViewById(R.id.label_tv);
            label.setText(tags.get(i));
            fluidLayout.addView(v);
        }
    }

    public void setItems(List<ShopsListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // Every row is rebound, because no finer change information is given.
        notifyDataSetChanged();
    }

    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvImg;
        public ImageView mIvShopStar;
        public TextView mTvShopType;
        public TextView mTvShopName;
        public LinearLayout mLlComment;
        public TextView mTvScore;
        public TextView mTvAddress;
        public TextView mTvDistance;
        public FluidLayout mLlTags;
        public RelativeLayout mRtItem;


        public ServiceDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the view fields through the binding class above, which throws if any view is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
