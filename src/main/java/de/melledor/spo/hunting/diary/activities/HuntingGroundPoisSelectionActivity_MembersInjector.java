/*
 * Fills the viewModel field of a HuntingGroundPoisSelectionActivity with a
 * SelteRiaPoisSelectionViewModel from the provider given to create or the constructor.
 * injectMembers fetches the value and injectViewModel assigns it.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.SelteRiaPoisSelectionViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for HuntingGroundPoisSelectionActivity.
 */
public final class HuntingGroundPoisSelectionActivity_MembersInjector implements MembersInjector<HuntingGroundPoisSelectionActivity> {
  /**
   * This field type fixes which view model the activity receives, so it must match the type of the
   * field declared in the activity.
   */
  private final Provider<SelteRiaPoisSelectionViewModel> viewModelProvider;

  public HuntingGroundPoisSelectionActivity_MembersInjector(
      Provider<SelteRiaPoisSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HuntingGroundPoisSelectionActivity> create(
      Provider<SelteRiaPoisSelectionViewModel> viewModelProvider) {
    return new HuntingGroundPoisSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundPoisSelectionActivity instance) {
    // A fresh provider lookup happens on every call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HuntingGroundPoisSelectionActivity instance,
      SelteRiaPoisSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
