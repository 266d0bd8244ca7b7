/*
 * Creates StartPresenter objects for Dagger from six stored providers. get() builds the presenter
 * from the model and root view, then uses StartPresenter_MembersInjector to fill errorHandler,
 * application, imageLoader and appManager. The presenter's request methods pass errorHandler to
 * each subscriber, so an instance is ready for requests only once get() has returned, not when
 * newInstance alone is used.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evtara.fws.mvp.contract.StartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  public final Provider<StartContract.Model> modelProvider;

  public final Provider<StartContract.View> rootViewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public StartPresenter_Factory(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public StartPresenter get() {
    // Each call returns a new presenter and pulls one value from each provider; whether anything
    // is shared across calls depends only on how the providers were bound.
    StartPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection runs after construction, so the StartPresenter constructor cannot rely on these
    // four fields.
    StartPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StartPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StartPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StartPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is asked for a value until get().
   */
  public static StartPresenter_Factory create(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StartPresenter_Factory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are not set by any of this class's code or
   * StartPresenter's constructor.
   */
  public static StartPresenter newInstance(StartContract.Model model,
      StartContract.View rootView) {
    return new StartPresenter(model, rootView);
  }
}
