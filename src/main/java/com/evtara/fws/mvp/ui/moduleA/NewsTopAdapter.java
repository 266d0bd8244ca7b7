/*
 * Feeds a RecyclerView from two lists joined end to end: pinned news rows first, then regular news
 * rows. setData replaces both lists and refreshes everything. getItemCount and getItemViewType map
 * each adapter position onto one of the lists, onCreateViewHolder inflates the matching row
 * layout, and onBindViewHolder shifts the position back into the regular list before reading it.
 * Tapping a row opens DisDetailActivity with the row's external link and id, but only when the
 * link passes TTUtil.isUrl.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class NewsTopAdapter extends RecyclerView.Adapter {
    /**
     * Regular news; it is indexed from zero after the pinned count is subtracted from the adapter
     * position.
     */
    public List<NoticeListBean.ResultBean> newsList;

    /**
     * Pinned news; when it is null, every row is a regular one.
     */
    public List<NoticeListBean.ResultTopListBean> topNewsList;

    public LayoutInflater inflater;
    public Context context;


    public NewsTopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (topNewsList == null) {
            return newsList != null ? newsList.size() : 0;
        } else {
            if (newsList == null) {
                return 0;
            }
            // With 2 pinned and 10 regular items the list has 12 rows: positions 0–1 are pinned
            // and 2–11 are regular.
            int totalSize = topNewsList.size() + newsList.size();
            return totalSize;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // pinned news (65281) come first, followed by the regular news (65282)
        if (topNewsList == null) {
            return 65282;
        }
        // The pinned list size is the split point, so an empty pinned list gives every position
        // the regular type.
        if (position < topNewsList.size()) {
            return 65281;
        }
        return 65282;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopNewsViewHolder) {
            TopNewsViewHolder topNewsViewHolder = (TopNewsViewHolder) holder;

            // Only the last pinned row hides its divider and takes the last-item background; every
            // other row restores both, because a recycled holder may still carry the last-row
            // look.
            int lastPos = topNewsList.size() - 1;

            if (!TextUtils.isEmpty(topNewsList.get(position).getTitle())) {
                topNewsViewHolder.mTvTitle.setText(topNewsList.get(position).getTitle());
            }
            // The two counts fill the %d slots in order, read sum first and comment sum second,
            // with tab, dot, tab between them.
            topNewsViewHolder.mTvNum.setText(String.format("%d阅读量\t·\t%d评论", topNewsList.get(position).getReadSum(), topNewsList.get(position).getCommentSum()));

            if (position == lastPos) {
                topNewsViewHolder.mLine.setVisibility(View.INVISIBLE);
                topNewsViewHolder.mRlItem.setBackgroundResource(R.drawable.dr_home_top_news_item_last_bg);
            } else {
                topNewsViewHolder.mLine.setVisibility(View.VISIBLE);
                topNewsViewHolder.mRlItem.setBackgroundResource(R.color.white);
            }

            // The position is copied into a final local so the click lambda can capture it; the
            // handler reads the list when tapped, not when bound.
            final int pos = position;
            topNewsViewHolder.mRlItem.setOnClickListener(v -> {
                // The check is keyed by the view id, which every row's container shares; when it
                // reports a double click, the tap is dropped.
                if (AntiShake.isDoubleClick(v.getId())) {
                    return;
                }

                String url = topNewsList.get(pos).getExternalLink();
                // A link that fails TTUtil.isUrl ends the handler, so no detail screen opens.
                if (!TTUtil.isUrl(url)) {
                    return;
                }
                Intent intent = new Intent(context, DisDetailActivity.class);
                intent.putExtra("urls", url);
                // The id is sent as a String extra, built by string concatenation.
                intent.putExtra("id", topNewsList.get(pos).getId() + "");
                context.startActivity(intent);

            });
        }

        if (holder instanceof CommonNewsViewHolder) {
            CommonNewsViewHolder commonNewsViewHolder = (CommonNewsViewHolder) holder;
            // Pinned rows come first, so the pinned count is subtracted to index the regular list:
            // with 2 pinned items, position 5 reads newsList index 3.
            if (topNewsList != null) {
                position -= topNewsList.size();
            }

            if (!TextUtils.isEmpty(newsList.get(position).getTitle())) {
                commonNewsViewHolder.mTvTitle.setText(newsList.get(position).getTitle());
            }
            // A missing description resets the text to empty, so a recycled row does not show the
            // previous item's text.
            if (!TextUtils.isEmpty(newsList.get(position).getDescription())) {
                commonNewsViewHolder.mTvContent.setText(newsList.get(position).getDescription());
            } else {
                commonNewsViewHolder.mTvContent.setText("");
            }

            // Both count views get the same text; the image branch below decides which of them is
            // visible.
            commonNewsViewHolder.mTvTime1.setText(String.format("%d阅读量\t·\t%d评论", newsList.get(position).getReadSum(), newsList.get(position).getCommentSum()));
            commonNewsViewHolder.mTvTime2.setText(String.format("%d阅读量\t·\t%d评论", newsList.get(position).getReadSum(), newsList.get(position).getCommentSum()));

            // Pending or finished Glide loads on all four image views are cancelled first, so an
            // image meant for the row this holder showed before cannot land in it.
            Glide.with(context).clear(commonNewsViewHolder.mIvCover);
            Glide.with(context).clear(commonNewsViewHolder.mIvImg1);
            Glide.with(context).clear(commonNewsViewHolder.mIvImg2);
            Glide.with(context).clear(commonNewsViewHolder.mIvImg3);
            if (newsList.get(position).getImagesList() != null) {
                int size = newsList.get(position).getImagesList().size();
                // One or two images show the first one as a cover beside the description, with the
                // first count text; the image strip is INVISIBLE, so it keeps its layout space.
                if (size > 0 && size < 3) {
                    commonNewsViewHolder.mIvCover.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvContent.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvTime1.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvTime2.setVisibility(View.GONE);
                    commonNewsViewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                    GlideUtil.loadRoundImage(context, newsList.get(position).getImagesList().get(0), commonNewsViewHolder.mIvCover, DensityUtil.dpToPx(2.0F));
                } else if (size > 2) {
                    commonNewsViewHolder.mIvCover.setVisibility(View.GONE);
                    commonNewsViewHolder.mLlImgs.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvTime2.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvTime1.setVisibility(View.GONE);
                    commonNewsViewHolder.mTvContent.setVisibility(View.GONE);

                    GlideUtil.loadRoundImage(context, newsList.get(position).getImagesList().get(0), commonNewsViewHolder.mIvImg1, DensityUtil.dpToPx(2.0F));
                    GlideUtil.loadRoundImage(context, newsList.get(position).getImagesList().get(1), commonNewsViewHolder.mIvImg2, DensityUtil.dpToPx(2.0F));
                    GlideUtil.loadRoundImage(context, newsList.get(position).getImagesList().get(2), commonNewsViewHolder.mIvImg3, DensityUtil.dpToPx(2.0F));
                } else {
                    commonNewsViewHolder.mTvContent.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mIvCover.setVisibility(View.GONE);
                    commonNewsViewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                    commonNewsViewHolder.mTvTime1.setVisibility(View.VISIBLE);
                    commonNewsViewHolder.mTvTime2.setVisibility(View.GONE);
                }
            }

            final int pos2 = position;
            // Same tap handling as the pinned rows, but it reads newsList at the shifted index
            // pos2.
            commonNewsViewHolder.mRlItem.setOnClickListener(v -> {
                if (AntiShake.isDoubleClick(v.getId())) {
                    return;
                }

                String url = newsList.get(pos2).getExternalLink();
                if (!TTUtil.isUrl(url)) {
                    return;
                }

                Intent intent = new Intent(context, DisDetailActivity.class);
                intent.putExtra("urls", url);
                intent.putExtra("id", newsList.get(pos2).getId() + "");
                context.startActivity(intent);

            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (65281 == viewType) {
            View view = inflater.inflate(R.layout.item_top_news_layout, parent, false);
            return new TopNewsViewHolder(view);
        } else if (65282 == viewType) {
            View view = inflater.inflate(R.layout.item_common_news_layout, parent, false);
            return new CommonNewsViewHolder(view);
        }
        return null;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    public static class TopNewsViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvFlag;
        public TextView mTvNum;
        public View mLine;
        public RelativeLayout mRlItem;

        public TopNewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CommonNewsViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvContent;
        public TextView mTvTime1;
        public ImageView mIvImg1;
        public ImageView mIvImg2;
        public ImageView mIvImg3;
        public LinearLayout mLlImgs;
        public TextView mTvTime2;
        public ImageView mIvCover;
        public RelativeLayout mRlItem;

        public CommonNewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces both lists at once and redraws every row; passing null for topListBeans makes all
     * rows regular.
     */
    public void setData(List<NoticeListBean.ResultBean> data, List<NoticeListBean.ResultTopListBean> topListBeans) {
        this.newsList = data;
        this.topNewsList = topListBeans;
        notifyDataSetChanged();
    }

}
