/*
 * Shows collected counts in a RecyclerView, one row per entry with an icon, a title and a styled
 * count. Rows of type 1 open CountsSgListActivity when tapped. setCollectList stores the list and
 * asks for a full rebind. onCreateViewHolder inflates the row layout, and the holder fills its
 * views through ButterKnife. onBindViewHolder fills each row and sets its click listener.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.util.GlideUtil;

import java.util.List;

public class CountsAdapter extends RecyclerView.Adapter<CountsAdapter.CountsHolder> {
    /**
     * Null until setCollectList runs; getItemCount turns null into 0 rows, so binding never starts
     * on a null list.
     */
    public List<CountsBean.CollectListBean> collectList;
    public final LayoutInflater inflater;
    public Context context;
    public CountsAdapter(Context context) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CountsHolder holder,int position) {
        if(!TextUtils.isEmpty(collectList.get(position).getIcon())){
            GlideUtil.loadImageSimple(context,collectList.get(position).getIcon(),holder.mIvLogo);
        }else{
            // Cancels any pending load on the recycled ImageView and clears it, so an earlier
            // entry's icon is not left behind.
            Glide.with(context).clear(holder.mIvLogo);
        }
        if(!TextUtils.isEmpty(collectList.get(position).getTitle())){
            holder.mTvTitle.setText(collectList.get(position).getTitle());
        }else{
            holder.mTvTitle.setText("");
        }
        if(!TextUtils.isEmpty(collectList.get(position).getCnt())){
            if(!TextUtils.isEmpty(collectList.get(position).getUnit())){
                // Bold the count and draw the last character at half size
                String cnt=collectList.get(position).getCnt()+collectList.get(position).getUnit();
                // The bold and half-size spans split at the final character of count plus unit;
                // for count "12" and unit "h", "12" is bold and "h" is half size.
                SpannableStringBuilder style=new SpannableStringBuilder(cnt);
                style.setSpan(new StyleSpan(Typeface.BOLD),0,cnt.length()-1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new RelativeSizeSpan(0.5f),cnt.length()-1,cnt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTvCnt.setText(style);
            }else{
                String cnt=collectList.get(position).getCnt();
                SpannableStringBuilder style=new SpannableStringBuilder(cnt);
                // Without a unit, the whole count is bold and kept at full size.
                style.setSpan(new StyleSpan(Typeface.BOLD),0,cnt.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTvCnt.setText(style);
            }
        }else{
            // An empty count clears the text left over from a recycled row.
            holder.mTvCnt.setText("");
        }

        // A new listener replaces the old one on each bind. The lambda reads the entry at the
        // position captured when this bind ran.
        holder.mRtItem.setOnClickListener(view -> {
            // Only type 1 entries open the list screen; taps on other types do nothing.
            if(collectList.get(position).getType()==1){
                Intent intent = new Intent(context, CountsSgListActivity.class);
                // The entry's title is passed under the "title" key for the next screen to read.
                intent.putExtra("title", collectList.get(position).getTitle());
                ArmsUtils.startActivity(intent);
            }


        });

    }
    @Override
    public int getItemCount() {
        return collectList == null ? 0 : collectList.size();
    }
    @NonNull
    @Override
    public CountsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's sizes apply while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.activity_fw_service_sg_item, parent, false);
        return new CountsHolder(view);
    }
    public void setCollectList(List<CountsBean.CollectListBean> collectList) {
        this.collectList = collectList;
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }
    public static class CountsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mIvLogo)
        public ImageView mIvLogo;
        @BindView(R.id.mTvTitle)
        public TextView mTvTitle;
        @BindView(R.id.mTvCnt)
        public TextView mTvCnt;
        @BindView(R.id.mRtItem)
        public RelativeLayout mRtItem;

        public CountsHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
