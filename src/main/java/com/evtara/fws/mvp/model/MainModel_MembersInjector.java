/*
 * Sets MainModel's gson and application fields; MainModel_Factory.get calls the two static
 * helpers, while injectMembers sets nothing.
 */
package com.evtara.fws.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
  @Override
  public void injectMembers(MainModel instance) {
  }

  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
