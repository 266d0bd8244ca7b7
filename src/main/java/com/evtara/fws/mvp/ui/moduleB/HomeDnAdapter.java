/*
 * Shows a list of image URLs as a grid of rounded photos and opens a full-screen viewer when one
 * is tapped. setUrls supplies the list and resets photoViews. getView loads each URL with Glide
 * and records which ImageView currently shows which position. The click handler turns those views
 * into screen positions and sizes for PhotosShowActivity. photoViews is the state shared between
 * binding and clicking: its index is the adapter position, and a slot holds null when no live view
 * shows that position.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页的图片展示适配器
 */
public class HomeDnAdapter extends BaseAdapter {

    public List<String> urls;//图片地址列表
    /**
     * Index i holds the ImageView last bound to position i, or null. A view appears in at most one
     * slot, because rebinding it clears its old slot first.
     */
    public ArrayList<ImageView> photoViews = new ArrayList<>();//图片控件列表
    public Context context;

    public HomeDnAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.listitem_home_photos, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While the grid reports shouldSkipBind, the recycled view comes back as it is: no image
        // load, no photoViews update, and the click listener from its previous bind stays.
        if (parent instanceof MyGridView) {
            MyGridView gridView = (MyGridView) parent;
            //为true时不绑定数据,直接返回视图
            if (gridView.shouldSkipBind()) {
                return convertView;
            }
        }

        if (urls != null) {
            String imgUrl = urls.get(position);
            // The last argument is 4dp converted to pixels for the current screen density.
            GlideUtil.loadRoundedImageUncached(context,imgUrl,holder.mIvPhoto,
                    R.drawable.ic_placeholder_dn, ScreenUtil.dp2px(context, 4f));
        }

        //保存图片控件
        int stale = photoViews.indexOf(holder.mIvPhoto);
        // Example: four slots are filled and the view that showed position 0 is recycled for
        // position 6. Slot 0 becomes null, slots 4 and 5 are padded with null, and slot 6 gets the
        // view.
        if (stale >= 0) {
            photoViews.set(stale, null);
        }
        while (photoViews.size() <= position) {
            photoViews.add(null);
        }
        photoViews.set(position, holder.mIvPhoto);
        holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防连点
                if (AntiShake.isDoubleClick(v.getId())) return;
                if (photoViews != null && photoViews.size() != 0) {
                    ArrayList<ImgOptionEntity> imgOptionEntityList = new ArrayList<>();
                    // One array is reused. Both slots are overwritten for each image (zero when
                    // no view is bound there), and the values are copied into the entity straight away.
                    int[] locations = new int[2];
                    // One entity is built for every slot, so the viewer gets one entry per
                    // recorded position, with urls.get(i) as its image. Slots without a view give
                    // a zero position and size.
                    for (int i = 0; i < photoViews.size(); i++) {
                        ImageView image = photoViews.get(i);
                        if (image != null) {
                            image.getLocationOnScreen(locations);
                        } else {
                            locations[0] = 0;
                            locations[1] = 0;
                        }
                        ImgOptionEntity imgOptionEntity = new ImgOptionEntity(locations[0], locations[1], image == null ? 0 : image.getWidth(), image == null ? 0 : image.getHeight(), urls.get(i));
                        imgOptionEntityList.add(imgOptionEntity);
                    }
                    // context must be an Activity (MainActivity or MainCheerActivity), because of the cast after startActivity.
                    Intent intent = new Intent(context, PhotosShowActivity.class);
                    // position is the index of the tapped item in both the photo list and the urls
                    // extra.
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("urls", imgOptionEntityList);
                    context.startActivity(intent);
                    //无切换动画
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }
        });
        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.iv_photo)
        public ImageView mIvPhoto;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置图片地址列表
     */
    public void setUrls(List<String> list) {
        this.urls = list;
        photoViews.clear();
        notifyDataSetChanged();

    }
}
