/*
 * Shows one review, loaded by the id passed in the intent, and lets the merchant reply when no
 * reply exists yet. initData binds the views, wires the reply button and requests the detail. The
 * presenter answers through getCommentsDetailResult, which fills every view and chooses whether
 * the reply text or the reply button is visible. A reply goes from a bottom EditTextDialog to
 * replyComments, and on success the detail is requested again so the screen shows the new reply
 * state.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CommentsDetailBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.EditTextDialog;
import com.evtara.fws.view.MyGridView;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价详情（extra "id"）：显示一条评价，未回复的可在此回复
 */
public class CommentsDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public ImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvTime;
    public TextView mTvScore;
    public TextView mTvTags;
    public TextView mTvContent;
    public MyGridView mGvPictures;
    public TextView mTvReplyContent;
    public TextView mTvReply;

    /**
     * Review id from the intent extra "id"; it is used both for the detail request and as the id
     * sent with a reply.
     */
    public String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comments_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mTvScore = findViewById(R.id.tv_score);
        mTvTags = findViewById(R.id.tv_tags);
        mTvContent = findViewById(R.id.tv_content);
        mGvPictures = findViewById(R.id.gv_pictures);
        mTvReplyContent = findViewById(R.id.tv_reply_content);
        mTvReply = findViewById(R.id.tv_reply);
        id = getIntent().getStringExtra("id");
        // 回复方式同评价列表（CommentsCarAdapter）
        mTvReply.setOnClickListener(v -> {
            EditTextDialog dialog = new EditTextDialog(this, R.style.EditTextDialogTheme);
            // The dialog calls back only with trimmed, non-empty text, so the request never
            // carries a blank replyContent.
            dialog.setOnTextSendListener(msg -> {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("replyContent", msg);
                mPresenter.replyComments(map);
            });
            dialog.show();
        });
        // The views and id must be set before this request, because the result callback writes to
        // them.
        mPresenter.loadCommentsDetail(id);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean data) {
        CommentsDetailBean.CommentDetailsVoBean vo = data.getCommentDetailsVo();
        // A response without the detail object leaves the screen as it is.
        if (vo == null) {
            return;
        }
        GlideUtil.showImage(this, vo.getAvatar(), mIvAvatar, R.mipmap.ic_head_default);
        mTvName.setText(vo.getName());
        mTvTime.setText(vo.getCreateTime());
        mTvScore.setText("评分：" + vo.getScore());
        StringBuilder tags = new StringBuilder();
        if (vo.getTagsVoList() != null) {
            for (CommentsDetailBean.CommentDetailsVoBean.TagsVoListBean tag : vo.getTagsVoList()) {
                // Each tag adds "title score分" followed by two spaces, and trim removes the
                // trailing ones. Tag A with 5 and tag B with 4 give "A 5分  B 4分".
                tags.append(tag.getTitle()).append(" ").append(tag.getScore()).append("分  ");
            }
        }
        mTvTags.setText(tags.toString().trim());
        mTvContent.setText(vo.getContent());
        // A new adapter is created on every result, so a reload replaces the whole picture grid.
        mGvPictures.setAdapter(new CommentsGridsDetailAdapter(this, vo.getPictureArray()));
        // 已回复（isReply 为 1）显示回复内容，否则显示回复按钮
        if (vo.getIsReply() == 1) {
            mTvReplyContent.setText("商家回复：" + (TextUtils.isEmpty(vo.getReplyContent()) ? "" : vo.getReplyContent()));
            mTvReplyContent.setVisibility(View.VISIBLE);
            mTvReply.setVisibility(View.GONE);
        } else {
            mTvReplyContent.setVisibility(View.GONE);
            mTvReply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getReplyCommentsResult(BaseResponse result) {
        ToastUtils.show(this, "回复成功");
        // Reloads instead of changing the views locally, so the refreshed detail decides whether
        // the reply button is hidden.
        mPresenter.loadCommentsDetail(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}
