/*
 * Members injector for BaseSingleSelectionActivity, whose injectMembers sets no fields.
 */
package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

public final class BaseSingleSelectionActivity_MembersInjector implements MembersInjector<BaseSingleSelectionActivity> {
  @Override
  public void injectMembers(BaseSingleSelectionActivity instance) {
  }
}
