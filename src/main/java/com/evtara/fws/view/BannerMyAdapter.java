/*
 * Supplies the banner widget with one full-size image page per BannerBean. onCreateHolder builds a
 * bare ImageView that fills its parent and stretches its picture with FIT_XY. onBindView hands
 * that view to Glide to load the bean's imageUrl. The list given to the constructor goes straight
 * to the BannerAdapter base, which decides the page count and which bean each position receives.
 */
package com.evtara.fws.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtara.fws.mvp.model.entity.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerMyAdapter extends BannerAdapter<BannerBean, BannerMyAdapter.BannerViewHolder> {

    public BannerMyAdapter(List<BannerBean> datas) {
        super(datas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The load is keyed to the item view, so Glide ties the request to whatever hosts that
        // view; a recycled holder simply gets a new load into the same ImageView.
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);
    }

    /**
     * The ImageView is itself the item view, so imageView and itemView are the same object.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
