/*
 * Sets StartModel's gson and application fields; StartModel_Factory.get calls the two static
 * helpers, while injectMembers sets nothing.
 */
package com.evtara.fws.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class StartModel_MembersInjector implements MembersInjector<StartModel> {
  @Override
  public void injectMembers(StartModel instance) {
  }

  public static void injectGson(StartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(StartModel instance, Application application) {
    instance.application = application;
  }
}
