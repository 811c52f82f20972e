/*
 * Members injector for BaseMultipleSearchActivity over any ISearchable type; injectMembers leaves
 * the activity as constructed.
 */
package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

public final class BaseMultipleSearchActivity_MembersInjector<T extends ISearchable> implements MembersInjector<BaseMultipleSearchActivity<T>> {
  @Override
  public void injectMembers(BaseMultipleSearchActivity<T> instance) {
  }
}
