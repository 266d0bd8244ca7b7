package com.evtara.fws.mvp.ui.cheerA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.mvp.ui.moduleB.HomeDnAdapter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 加油站首页的门店图片适配器，点击图片全屏查看
 */
public class HomeCheerDnAdapter extends BaseAdapter {

    public List<String> urls;//图片地址列表
    public ArrayList<ImageView> photoViews = new ArrayList<>();//图片控件列表
    public Context context;

    public HomeCheerDnAdapter(Context context) {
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
        final HomeDnAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.listitem_home_photos, null);
            holder = new HomeDnAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeDnAdapter.ViewHolder) convertView.getTag();
        }
        //测量时不绑定数据
        if (parent instanceof MyGridView && ((MyGridView) parent).shouldSkipBind()) {
            return convertView;
        }
        GlideUtil.loadRoundedImageUncached(context, urls.get(position), holder.mIvPhoto,
                2131165612, ScreenUtil.dp2px(context, 4f));
        photoViews.add(holder.mIvPhoto);
        holder.mIvPhoto.setOnClickListener(v -> {
            //防连点
            if (AntiShake.isDoubleClick(v.getId())) return;
            ArrayList<ImgOptionEntity> imgOptionEntityList = new ArrayList<>();
            int[] locations = new int[2];
            for (int i = 0; i < photoViews.size() && i < urls.size(); i++) {
                ImageView image = photoViews.get(i);
                image.getLocationOnScreen(locations);
                imgOptionEntityList.add(new ImgOptionEntity(locations[0], locations[1], image.getWidth(), image.getHeight(), urls.get(i)));
            }
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("urls", imgOptionEntityList);
            context.startActivity(intent);
            //无切换动画
            ((Activity) context).overridePendingTransition(0, 0);
        });
        return convertView;
    }

    /**
     * 更新图片地址列表
     */
    public void updateUrls(List<String> list) {
        this.urls = list;
        photoViews.clear();
        notifyDataSetChanged();
    }
}
