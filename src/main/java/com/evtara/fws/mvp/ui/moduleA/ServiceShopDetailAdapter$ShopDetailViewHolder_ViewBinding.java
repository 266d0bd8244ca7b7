/*
 * Connects the views of one shop staff item to the fields of
 * ServiceShopDetailAdapter.ShopDetailViewHolder. The constructor looks up three views in the
 * inflated item and assigns them, and unbind clears those fields and the held target.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.evtara.fws.R;

public class ServiceShopDetailAdapter$ShopDetailViewHolder_ViewBinding
  implements Unbinder
{
  public ServiceShopDetailAdapter.ShopDetailViewHolder target;
  
  @UiThread
  public ServiceShopDetailAdapter$ShopDetailViewHolder_ViewBinding(ServiceShopDetailAdapter.ShopDetailViewHolder target, View source)
  {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another class.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ServiceShopDetailAdapter.ShopDetailViewHolder target = this.target;
    // A second unbind finds target null and throws below.
    if (target != null)
    {
      this.target = null;
      target.mName = null;
      target.mAvatar = null;
      target.mLlItem = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
