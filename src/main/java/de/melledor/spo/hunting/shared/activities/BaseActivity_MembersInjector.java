/*
 * Members injector for BaseActivity with nothing to inject.
 */
package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  @Override
  public void injectMembers(BaseActivity instance) {
  }
}
