/*
 * Shows a list of comments in a RecyclerView. Each row has a name, time, text, five-star rating,
 * avatar, picture grid, and either the stored reply or a reply button. setItems replaces the list
 * and triggers a rebind, and onBindViewHolder fills one row from the item at its position. Tapping
 * a row opens CommentsDetailActivity with the item id. Tapping reply opens an EditTextDialog, and
 * the sent text is passed with that id to the listener registered through setReplyListener.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.EditTextDialog;
import com.evtara.fws.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentsCarAdapter extends RecyclerView.Adapter {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called. While it is null, getItemCount returns zero and no row is
     * bound.
     */
    public List<CommentsListBean.ResultBean.ItemsBean> items;
    /**
     * Optional. If none is set, text sent from the reply dialog is dropped.
     */
    public replyCommentsListener replyListener;


    public CommentsCarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        ServiceDetailViewHolder vh = (ServiceDetailViewHolder) holder;
        if (items != null) {
            // An empty name or time leaves the view's current text unchanged. Empty content hides
            // the content view instead.
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                vh.tvName.setText(items.get(position).getName());
            }
            if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
                vh.tvTime.setText(items.get(position).getCreateTime());
            }
            if (!TextUtils.isEmpty(items.get(position).getContent())) {
                vh.tvContent.setText(items.get(position).getContent());
                vh.tvContent.setVisibility(View.VISIBLE);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // The score is rounded to the nearest whole star: 4.4 gives 4, and 3.5 gives 4.
            int score = (int) Math.round(items.get(position).getScore());
            renderStars(vh.llComment, score);

            String avatar = items.get(position).getAvatar();
            GlideUtil.showImage(context, avatar, vh.avatar, R.mipmap.ic_head_default);
            // The picture-count tag starts hidden but keeps its space. It is shown below only when
            // there are three or more pictures.
            vh.tvImgTag.setVisibility(View.INVISIBLE);

            // getPictureArray must return a non-null list here.
            int size = items.get(position).getPictureArray().size();
            if (size > 0) {
                CommentsGridsDetailAdapter adapter = new CommentsGridsDetailAdapter(context, items.get(position).getPictureArray());
                vh.girdView.setAdapter(adapter);

                // With 4 pictures the tag reads "4". With 2 pictures it stays invisible.
                if (size >= 3) {
                    vh.tvImgTag.setText(size + "");
                    vh.tvImgTag.setVisibility(View.VISIBLE);
                }
                vh.girdView.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        return false;
                    }
                });
            } else {
                // Clearing the adapter stops a recycled row from still showing the previous item's
                // pictures.
                vh.girdView.setAdapter(null);
            }

            // An isReply value of 1 shows the reply block and hides the reply button and divider.
            // Any other value does the opposite and empties the reply text, so a recycled row
            // shows no old reply.
            int replay = items.get(position).getIsReply();
            if (replay == 1) {
                vh.tvReplyContent.setText(items.get(position).getReplyContent());
                vh.mLayoutReply.setVisibility(View.VISIBLE);
                vh.tvReply.setVisibility(View.GONE);
                vh.line.setVisibility(View.GONE);
            } else {
                vh.tvReplyContent.setText("");
                vh.mLayoutReply.setVisibility(View.GONE);
                vh.tvReply.setVisibility(View.VISIBLE);
                vh.line.setVisibility(View.VISIBLE);
            }

            // Taps are ignored when AntiShake.isDoubleClick reports true for this view id.
            // Otherwise the item at the position captured at bind time is read when the tap
            // happens.
            vh.llItem.setOnClickListener(view -> {
                    if (AntiShake.isDoubleClick(view.getId()))
                        return;

                Intent intent = new Intent(context, CommentsDetailActivity.class);
                // The detail screen receives the comment id as a string extra under the key "id".
                intent.putExtra("id", items.get(position).getId() + "");
                ArmsUtils.startActivity(intent);
            });

            vh.tvReply.setOnClickListener(view -> {
                    if (AntiShake.isDoubleClick(view.getId()))
                        return;

                // Each tap creates a new dialog, and all dialogs share the adapter's keyListener.
                EditTextDialog dialog = new EditTextDialog(context, R.style.EditTextDialogTheme);
                dialog.setOnKeyListener(keyListener);
                dialog.setOnTextSendListener(msg -> {
                    if (replyListener != null) {
                        // The id is converted to a string and passed together with the text
                        // entered in the dialog.
                        replyListener.onReply(items.get(position).getId() + "", msg);
                    }
                });
                dialog.show();
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_comments_car, parent, false);
        return new ServiceDetailViewHolder(itemView);
    }

    /**
     * Draws five 20dp stars in one horizontal row inside llStar. A score of 5 uses the excellent
     * image for all five stars. Otherwise the first score stars are yellow and the rest are empty,
     * so 3 gives three yellow stars and two empty ones. A score of 0 or less shows all empty
     * stars, and a score above 5 shows five yellow stars.
     */
    public final void renderStars(LinearLayout llStar, int score) {
        // Rows are recycled, so the old star row must be removed or stars would pile up on each
        // bind.
        llStar.removeAllViews();

        LinearLayout starRow = new LinearLayout(context);
        starRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 1; i < 6; i++) {
            ImageView imgStar = new ImageView(context);
            imgStar.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (score == 5) {
                imgStar.setImageResource(R.mipmap.star_excellent);
            } else {
                if (i <= score) {
                    imgStar.setImageResource(R.mipmap.star_yellow);
                } else {
                    imgStar.setImageResource(R.mipmap.star_empty);
                }
            }
            LinearLayout.LayoutParams ips = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 20), ScreenUtil.dp2px(context, 20));
            starRow.addView(imgStar, ips);
        }
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inserting at index 0 puts the star row ahead of any child added later.
        llStar.addView(starRow, 0, lps);
    }

    /**
     * Back dismisses the dialog and returns false, and the delete key also returns false. Every
     * other key returns true, which tells the dialog the event has been handled.
     */
    public DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return false;
        } else {
            return keyCode != KeyEvent.KEYCODE_DEL;
        }
    };

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class. They stay
     * null until that bind succeeds.
     */
    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvImgTag;
        public LinearLayout llComment;
        public TextView tvContent;
        public TextView tvReply;
        public TextView tvReplyContent;
        public LinearLayout mLayoutReply;
        public MyGridView girdView;
        public View line;
        public LinearLayout llItem;

        public ServiceDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setItems(List<CommentsListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // The list is stored by reference, and every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setReplyListener(replyCommentsListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Receives the comment id as a string and the reply text sent from the dialog.
     */
    public interface replyCommentsListener {
        public void onReply(String id, String replyContent);
    }
}
