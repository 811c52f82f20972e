/*
 * Builds a BallisticProfileSearchForDiaryViewModel on each get call, passing it the
 * BallisticService that the provider returns at that moment.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;

import javax.inject.Provider;

public final class BallisticProfileSearchForDiaryViewModel_Factory implements Factory {
  public final Provider<BallisticService> serviceProvider;

  public BallisticProfileSearchForDiaryViewModel_Factory(Provider<BallisticService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    // The return type is Object because Factory is used without a type argument.
    return new BallisticProfileSearchForDiaryViewModel(serviceProvider.get());
  }
}
