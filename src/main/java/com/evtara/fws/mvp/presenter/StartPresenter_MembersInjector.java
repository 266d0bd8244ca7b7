/*
 * Writes injected dependencies directly into StartPresenter's public fields through static
 * setters. StartPresenter_Factory.get() calls these setters right after construction.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  /**
   * Empty, as in MainModel_MembersInjector: the factory sets the fields through the static
   * injectors below.
   */
  @Override
  public void injectMembers(StartPresenter instance) {
  }

  public static void injectErrorHandler(StartPresenter instance, RxErrorHandler errorHandler) {
    // This is the value each request subscriber in StartPresenter receives, until onDestroy sets
    // the field back to null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(StartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(StartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(StartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
