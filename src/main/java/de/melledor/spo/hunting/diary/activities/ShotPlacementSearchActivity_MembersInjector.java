/*
 * Gives a ShotPlacementSearchActivity its ShotPlacementSearchViewModel. create or the constructor
 * keeps a provider, injectMembers asks it for a value, and injectViewModel assigns that value to
 * the activity's viewModel field.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.ShotPlacementSearchViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for ShotPlacementSearchActivity.
 */
public final class ShotPlacementSearchActivity_MembersInjector implements MembersInjector<ShotPlacementSearchActivity> {
  private final Provider<ShotPlacementSearchViewModel> viewModelProvider;

  public ShotPlacementSearchActivity_MembersInjector(
      Provider<ShotPlacementSearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShotPlacementSearchActivity> create(
      Provider<ShotPlacementSearchViewModel> viewModelProvider) {
    return new ShotPlacementSearchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShotPlacementSearchActivity instance) {
    // The provider is consulted on each call, so injecting two activities asks it twice.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ShotPlacementSearchActivity instance,
      ShotPlacementSearchViewModel viewModel) {
    // Writes the field directly, so the activity's field must not be private.
    instance.viewModel = viewModel;
  }
}
