/*
 * Builds MainPresenter objects for Dagger. The six providers passed to create or to the
 * constructor are kept. Each get() call asks the model and view providers for values and
 * constructs a presenter through newInstance. It then hands the presenter to
 * MainPresenter_MembersInjector to set the error handler, application, image loader and app
 * manager fields. Because those four fields are assigned only after the constructor returns, the
 * presenter's constructor sees them unset, and any work that needs them has to happen later.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evtara.fws.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  public final Provider<MainContract.Model> modelProvider;

  public final Provider<MainContract.View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that only wraps the providers; no provider is asked for a value until get()
   * runs.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs with model and view only and leaves the four injected fields for the caller to set;
   * get() sets them right after this returns.
   */
  public static MainPresenter newInstance(MainContract.Model model, MainContract.View view) {
    return new MainPresenter(model, view);
  }

  @Override
  public MainPresenter get() {
    // Every get() call creates a fresh presenter and calls each of the six providers once, so
    // whether dependencies are shared between presenters depends only on how those providers are
    // bound.
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
