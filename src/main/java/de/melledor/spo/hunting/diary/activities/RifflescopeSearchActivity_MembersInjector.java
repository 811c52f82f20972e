/*
 * Sets the viewModel field of a RifflescopeSearchActivity to a RifflescopeSearchViewModel from a
 * provider. create wraps the constructor, injectMembers fetches the value, and injectViewModel
 * writes it.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.RifflescopeSearchViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for RifflescopeSearchActivity.
 */
public final class RifflescopeSearchActivity_MembersInjector implements MembersInjector<RifflescopeSearchActivity> {
  private final Provider<RifflescopeSearchViewModel> viewModelProvider;

  public RifflescopeSearchActivity_MembersInjector(
      Provider<RifflescopeSearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RifflescopeSearchActivity> create(
      Provider<RifflescopeSearchViewModel> viewModelProvider) {
    return new RifflescopeSearchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RifflescopeSearchActivity instance) {
    // The provider's binding decides whether the activity gets a shared view model or a new one;
    // this class does not.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RifflescopeSearchActivity instance,
      RifflescopeSearchViewModel viewModel) {
    // A null instance throws NullPointerException here.
    instance.viewModel = viewModel;
  }
}
