/*
 * Assigns a DeviceMediaPickerViewModel from a provider to the viewModel field of a
 * DeviceMediaPickerActivity. injectMembers fetches the value and hands the write to the static
 * injectViewModel.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for DeviceMediaPickerActivity.
 */
public final class DeviceMediaPickerActivity_MembersInjector implements MembersInjector<DeviceMediaPickerActivity> {
  private final Provider<DeviceMediaPickerViewModel> viewModelProvider;

  public DeviceMediaPickerActivity_MembersInjector(
      Provider<DeviceMediaPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceMediaPickerActivity> create(
      Provider<DeviceMediaPickerViewModel> viewModelProvider) {
    return new DeviceMediaPickerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceMediaPickerActivity instance) {
    // Each call asks the provider again, so repeated injection hands over whatever the provider's
    // binding returns for that call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DeviceMediaPickerActivity instance,
      DeviceMediaPickerViewModel viewModel) {
    // Overwrites any earlier value without checks.
    instance.viewModel = viewModel;
  }
}
