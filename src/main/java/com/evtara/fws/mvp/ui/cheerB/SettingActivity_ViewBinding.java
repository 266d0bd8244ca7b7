/*
 * Connects six clickable views of a SettingActivity layout to its onViewClicked method and later
 * detaches them. The constructor looks up each required id in the source view, keeps the view in a
 * field and attaches a DebouncingOnClickListener that forwards the tapped view to the activity.
 * unbind reverses this once, clearing each listener and field, and throws if called again.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.fws.R;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, whose null check uses it to detect a second call.
   */
  public SettingActivity target;

  public View privacyAgreementView;
  public View userAgreementView;
  public View versionView;
  public View changeAccountView;
  public View logoutView;
  public View confirmLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity hookTarget, View source) {
    this.target = hookTarget;

    View view;
    // Throws if the id is absent from the layout; the string names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_user_privacy_agreement, "method 'onViewClicked'");
    privacyAgreementView = view;
    // The debouncing listener ignores a click that follows closely on another before forwarding,
    // so onViewClicked sees only spaced taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_user, "method 'onViewClicked'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
    // Looks up tv_sure_logout in the activity layout, not in the dialog layout, which is inflated
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_sure_logout, "method 'onViewClicked'");
    confirmLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hookTarget.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is refused here rather than dereferencing the fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled so the views no longer hold the
    // anonymous listeners that reference the activity.
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    confirmLogoutView.setOnClickListener(null);
    confirmLogoutView = null;
  }
}
