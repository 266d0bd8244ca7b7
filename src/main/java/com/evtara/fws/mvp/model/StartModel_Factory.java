/*
 * Builds StartModel instances for dependency injection: get constructs the model from the
 * repository manager, then sets gson and application through StartModel_MembersInjector before
 * returning it.
 */
package com.evtara.fws.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartModel_Factory implements Factory<StartModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public StartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StartModel get() {
    // Each get call asks every provider once and returns a new StartModel, so this factory shares
    // no instance between calls.
    StartModel instance = newInstance(repositoryManagerProvider.get());
    StartModel_MembersInjector.injectGson(instance, gsonProvider.get());
    StartModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static StartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StartModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor; gson and application stay null unless injected afterwards.
   */
  public static StartModel newInstance(IRepositoryManager repositoryManager) {
    return new StartModel(repositoryManager);
  }
}
