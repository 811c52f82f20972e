package de.melledor.spo.hunting.shared.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

public final class BaseSingleSelectionActivity_MembersInjector<T extends ISearchable> implements MembersInjector<BaseSingleSelectionActivity<T>> {
  @Override
  public void injectMembers(BaseSingleSelectionActivity<T> instance) {
  }
}
