/*
 * Feeds at most three image addresses into a grid, loading each one with rounded corners into a
 * recycled item view and opening a photo viewer on tap. getView reuses holders kept in view tags,
 * skips image loading while the grid is measuring, and records each position's image view in
 * imageViews. A tap reads every recorded view's screen location and size, pairs it with the
 * address at the same index, and passes that list with the tapped position to the viewer.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CommentsGridsDetailAdapter extends BaseAdapter {
    public List<String> imageUrls;
    public Context context;
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public CommentsGridsDetailAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        } else {
            // Caps the grid at three cells: five addresses give a count of 3, and a null list
            // gives 0.
            return Math.min(imageUrls.size(), 3);
        }
    }

    @Override
    public Object getItem(int i) {
        return imageUrls.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_comments_grid, null);
            holder = new ViewHolder(view);
            // The holder rides in the view's tag so a recycled view skips the id lookups in the
            // else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 测量阶段直接返回，不加载图片
        if (viewGroup instanceof MyGridView) {
            boolean isOnMeasure = ((MyGridView)viewGroup).isOnMeasure();
            if (isOnMeasure) {
                return view;
            }
        }

        String imgUrl = imageUrls.get(position);
        GlideUtil.loadRoundedImageUncached(context, imgUrl, holder.ivNavigation,
                R.drawable.shape_tag_normal, ScreenUtil.dp2px(context, 3.0F));
        // Pads with nulls so set can place a view at any position; with an empty list and position
        // 2, three nulls are added before index 2 is set.
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, holder.ivNavigation);

        holder.ivNavigation.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;// 快速点击
            }
            if (imageViews == null || imageViews.size() == 0) {
                return;
            }
            //这里吧处理后的控件位置和图片地址传递过去
            ArrayList<ImgOptionEntity> mList = new ArrayList<>();
            int[] location = new int[2];
            // Index i of imageViews matches index i of imageUrls, so each entry pairs a cell's
            // on-screen bounds with its address.
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView mImageView = imageViews.get(i);
                // The same two-element array is reused, since each call overwrites both
                // coordinates.
                mImageView.getLocationOnScreen(location);
                ImgOptionEntity img = new ImgOptionEntity(location[0], location[1],
                        mImageView.getWidth(), mImageView.getHeight(), imageUrls.get(i));
                mList.add(img);
            }
            //第一个参数是点击的下标
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("urls", mList);
            // The cast requires the context to be a BaseActivity, and passing 0 for both
            // animations suppresses the transition.
            context.startActivity(intent);
            ((BaseActivity) context).overridePendingTransition(0, 0);
        });

        return view;
    }

    public static class ViewHolder {
        public ImageView ivNavigation;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
