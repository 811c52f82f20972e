/*
 * Dagger factory that hands out a new MyProfileMapper on every get call, while the factory itself
 * is one shared instance returned by create.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models.api;

import dagger.internal.Factory;

public final class MyProfileMapper_Factory implements Factory<MyProfileMapper> {
  private static final MyProfileMapper_Factory INSTANCE = new MyProfileMapper_Factory();

  public static MyProfileMapper_Factory create() {
    return INSTANCE;
  }

  public static MyProfileMapper newInstance() {
    return new MyProfileMapper();
  }

  @Override
  public MyProfileMapper get() {
    return newInstance();
  }
}
