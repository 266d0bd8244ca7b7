/*
 * Connects each view field of a comment-row holder to its child view in the row layout, and later
 * clears those fields. The constructor looks up every id under the given source view and stores
 * the cast result in the holder's public fields. unbind undoes this once by nulling the same
 * fields, so the holder stops referencing the views. The binder keeps the holder only between
 * these two calls.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.fws.R;
import com.evtara.fws.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsCarAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  public CommentsCarAdapter.ServiceDetailViewHolder target;

  @UiThread
  public CommentsCarAdapter$ServiceDetailViewHolder_ViewBinding(
      CommentsCarAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type. The layout must therefore contain every id looked up below.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvImgTag = Utils.findRequiredViewAsType(source, R.id.tv_img_tag, "field 'tvImgTag'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
    target.girdView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'girdView'", MyGridView.class);
    // line is declared as a plain View, so it is looked up without a cast type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsCarAdapter.ServiceDetailViewHolder target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds the
    // holder.
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvImgTag = null;
    target.llComment = null;
    target.tvContent = null;
    target.tvReply = null;
    target.tvReplyContent = null;
    target.mLayoutReply = null;
    target.girdView = null;
    target.line = null;
    target.llItem = null;
  }
}
