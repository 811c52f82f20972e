package de.melledor.spo.hunting.login.activities;

import dagger.MembersInjector;

/**
 * Leaves the activity unchanged, because this injector sets no fields.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
  }
}
