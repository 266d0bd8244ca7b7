/*
 * Wires dependencies for the start screens and injects a StartPresenter into each of seven
 * activities. Builder collects an AppComponent and a StartContract.View; build() checks both and
 * calls the private constructor, which runs initialize once to set up the providers. App-wide
 * objects are fetched through small Provider adapters that call the AppComponent on each get(),
 * while StartModel and StartPresenter are wrapped in DoubleCheck so one component creates each at
 * most once. Use builder(), set both values, build(), then call inject.
 */
package com.evtara.fws.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.StartModel;
import com.evtara.fws.mvp.model.StartModel_Factory;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.mvp.presenter.StartPresenter_Factory;
import com.evtara.fws.mvp.ui.moduleD.AddAccountActivity;
import com.evtara.fws.mvp.ui.start.AddShopActivity;
import com.evtara.fws.mvp.ui.start.CertificationActivity;
import com.evtara.fws.mvp.ui.start.ClaimShopActivity;
import com.evtara.fws.mvp.ui.start.EnterpriseAuthActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.mvp.ui.start.StatusActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the unchecked raw Provider cast used when the presenter factory is built.
 */
@SuppressWarnings("unchecked")
public final class DaggerStartComponent implements StartComponent {
  /**
   * Each provider field is set once in initialize; afterwards only startPresenterProvider is read
   * directly, by the inject methods, and the rest are reached through the factories that captured
   * them.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<StartModel> startModelProvider;

  public Provider<StartContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<StartPresenter> startPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both arguments.
   */
  private DaggerStartComponent(AppComponent appComponent, StartContract.View view) {
    initialize(appComponent, view);
  }

  /**
   * Returns a fresh Builder; each build() yields an independent component with its own memoized
   * model and presenter.
   */
  public static StartComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each provider is handed to a factory by its current field
   * value, so it must be assigned before the factory that takes it is created; moving the
   * presenter block above the model block would pass a null model provider.
   */
  public final void initialize(final AppComponent appComponent, final StartContract.View view) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);
    // DoubleCheck memoizes the factory, so the first get() creates the StartModel and every later
    // get() on this component returns that same object, even across threads.
    this.startModelProvider =
        DoubleCheck.provider(
            StartModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the one view given to the builder so every get() returns it.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(appComponent);
    // Also memoized, so all seven activities injected through one component receive the same
    // StartPresenter, built over the memoized model above.
    this.startPresenterProvider =
        DoubleCheck.provider(
            StartPresenter_Factory.create(
                (Provider) startModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Sets the activity's mPresenter through the base-class injector; the first such call on this
   * component builds the presenter and later calls reuse it. The instance is returned, but inject
   * ignores it.
   */
  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ClaimShopActivity activity) {
    injectClaimShopActivity(activity);
  }

  public final ClaimShopActivity injectClaimShopActivity(ClaimShopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddShopActivity activity) {
    injectAddShopActivity(activity);
  }

  public final AddShopActivity injectAddShopActivity(AddShopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CertificationActivity activity) {
    injectCertificationActivity(activity);
  }

  public final CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(StatusActivity activity) {
    injectStatusActivity(activity);
  }

  public final StatusActivity injectStatusActivity(StatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EnterpriseAuthActivity activity) {
    injectEnterpriseAuthActivity(activity);
  }

  public final EnterpriseAuthActivity injectEnterpriseAuthActivity(EnterpriseAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddAccountActivity activity) {
    injectAddAccountActivity(activity);
  }

  /**
   * Same pattern as the other six; AddAccountActivity sits in another UI package yet still
   * receives the start presenter.
   */
  public final AddAccountActivity injectAddAccountActivity(AddAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters return this so calls chain, and each rejects a null
   * argument at once with a NullPointerException via Preconditions.checkNotNull.
   */
  public static final class Builder implements StartComponent.Builder {
    public AppComponent appComponent;

    public StartContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(StartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public StartComponent build() {
      // A value never set stays null and checkBuilderRequirement throws IllegalStateException
      // naming its type; view is checked first, so if both are missing the error names
      // StartContract.View.
      Preconditions.checkBuilderRequirement(view, StartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStartComponent(appComponent, view);
    }
  }

  /**
   * Adapter that reads the repository manager from the AppComponent on every get(), with no
   * caching of its own; a null result throws NullPointerException with the message below. The
   * other five adapters follow the same pattern for Gson, Application, RxErrorHandler, ImageLoader
   * and AppManager.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
