/*
 * Holds static setters that write injected dependencies straight into MainPresenter's fields, so
 * those fields must stay visible to this package. MainPresenter_Factory.get() calls all four
 * setters after constructing the presenter.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Empty, as in MainModel_MembersInjector: the factory sets the fields through the static
   * injectors below.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
  }

  public static void injectErrorHandler(
      MainPresenter instance, RxErrorHandler errorHandler) {
    // Assigns the presenter's rxErrorHandler field directly, so renaming that field in
    // MainPresenter must be matched here.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
