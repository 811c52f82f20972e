/*
 * Members injector for a BaseGroupsActivity over any ISearchable type; injectMembers sets no
 * fields.
 */
package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

public final class BaseGroupsActivity_MembersInjector<T extends ISearchable> implements MembersInjector<BaseGroupsActivity<T>> {
  @Override
  public void injectMembers(BaseGroupsActivity<T> instance) {
  }
}
