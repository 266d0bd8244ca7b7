/*
 * Shows shops as a two-column grid of cards in a RecyclerView, using the list passed to setData.
 * Each bind sizes the card to half the screen width minus a margin. It then fills the image, type
 * label, star badge, name, score, distance, address and up to five tags, resetting each of these
 * views when data is missing so a recycled card keeps no old values. Tapping a card opens
 * ServiceShopDetailActivity with the shop's id.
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
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.FluidLayout;

import java.util.List;

public class ServiceHomeBotAdapter extends RecyclerView.Adapter<ServiceHomeBotAdapter.ServiceDetailViewHolder> {
    /**
     * Shops to display; getItemCount treats null as empty.
     */
    public List<HomeSwitchBean.ResultBean> shopList;

    public final LayoutInflater inflater;
    public Context context;

    public ServiceHomeBotAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ServiceDetailViewHolder holder, int position) {
        // For example, if the screen is 1080 px wide and dpToPx(23) returns 69, each card is (1080
        // − 69) / 2 = 505 px wide, because integer division drops the odd pixel.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // two items per row
        rlp.width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(23.0F)) / 2;
        holder.mRtItem.setLayoutParams(rlp);

        // A null or empty picture list falls back to the bundled default image; otherwise only the
        // first picture is loaded, with 2 dp corners.
        if (shopList.get(position).getPicture() == null || shopList.get(position).getPicture().size() == 0) {
            holder.mIvImg.setImageResource(R.mipmap.ic_shop_default);
        } else {
            GlideUtil.loadCornerImage(context, shopList.get(position).getPicture().get(0), holder.mIvImg, DensityUtil.dpToPx(2.0F));
        }
        // Types outside 1–6 clear the text, so a recycled card doesn't keep the previous shop's type label.
        switch (shopList.get(position).getType()) {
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
                break;
        }

        // Star counts 1–5 pick the matching badge and show it. Zero, negative values and values
        // above 5 hide it with INVISIBLE, which keeps its space so the card layout does not shift.
        int stars = shopList.get(position).getStars();
        switch (stars) {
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
                holder.mIvShopStar.setVisibility(View.INVISIBLE);
                break;
        }

        if (!TextUtils.isEmpty(shopList.get(position).getName())) {
            holder.mTvShopName.setText(shopList.get(position).getName());
        } else {
            holder.mTvShopName.setText("");
        }

        // The score fills a %s slot, so it is printed as its string form, with no rounding.
        holder.mTvScore.setText(String.format("评分：%s", shopList.get(position).getScore()));

        if (!TextUtils.isEmpty(shopList.get(position).getDistanceString())) {
            holder.mTvDistance.setText(shopList.get(position).getDistanceString());
        } else {
            holder.mTvDistance.setText("");
        }

        if (!TextUtils.isEmpty(shopList.get(position).getAddress())) {
            holder.mTvAddress.setText(shopList.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }


        // Tag views are rebuilt on every bind; the else branch empties the layout so a recycled
        // card drops its old tags.
        if (shopList.get(position).getTagsName().size() > 0) {
            addTags(holder.mLlTags, shopList.get(position).getTagsName());
        } else {
            holder.mLlTags.removeAllViews();
        }

        // The lambda captures the bind-time position, so the id comes from the shop at that index
        // when the card is tapped.
        holder.mRtItem.setOnClickListener(v -> {
            // A tap that AntiShake reports as a double click for this view id is ignored.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            Intent intent = new Intent(context, ServiceShopDetailActivity.class);
            intent.putExtra("id", shopList.get(position).getId());
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return shopList == null ? 0 : shopList.size();
    }

    @NonNull
    @Override
    public ServiceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_list_shop_view, parent, false);
        return new ServiceDetailViewHolder(view);
    }

    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvImg;
        public ImageView mIvShopStar;
        public TextView mTvShopType;
        public TextView mTvShopName;
        public LinearLayout mLlComment;
        public TextView mTvScore;
        public TextView mTvAddress;
        public FluidLayout mLlTags;
        public TextView mTvDistance;
        public RelativeLayout mRtItem;

        public ServiceDetailViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears the layout first, then inflates one layout_tag view per tag and sets its tv_name
     * text. With 7 tags, num is 5 and tags 0–4 are shown; with 3 tags, all three are shown.
     */
    public final void addTags(FluidLayout fluidLayout, List<String> stringList) {
        fluidLayout.removeAllViews();
        if (stringList.size() == 0) {
            return;
        }
        // show at most five tags
        int defaultnum = 5;
        int num = stringList.size() > defaultnum ? defaultnum : stringList.size();
        for (int i = 0; i < num; i++) {
            // Each tag gets its own inflated view with no parent and is attached by addView, so
            // the FluidLayout places it.
            View viewLable = View.inflate(context, R.layout.layout_tag, null);
            TextView lable = viewLable.findViewById(R.id.tv_name);
            lable.setText(stringList.get(i));
            fluidLayout.addView(viewLable);
        }
    }

    /**
     * Stores the given list reference as the shop list and redraws every card.
     */
    public void setData(List<HomeSwitchBean.ResultBean> homeShopBean) {
        this.shopList = homeShopBean;
        notifyDataSetChanged();
    }
}
