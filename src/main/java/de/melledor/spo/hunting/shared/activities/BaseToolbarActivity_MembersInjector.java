/*
 * Members injector for BaseToolbarActivity; it has no fields to inject, so injectMembers is empty.
 */
package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

public final class BaseToolbarActivity_MembersInjector implements MembersInjector<BaseToolbarActivity> {

  @Override
  public void injectMembers(BaseToolbarActivity instance) {
  }
}
