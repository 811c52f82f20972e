/*
 * Injects a view model and a PreferenceHelper into a RegisterReminderDialogFragment. injectMembers
 * takes one value from each provider and assigns it to the fragment's matching field through
 * static setters. Those setters need the fields to be non-private and reachable from this package.
 */
package de.melledor.spo.hunting.dashboard.dialogs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.dashboard.dialogs.viewmodels.RegisterReminderDialogViewModel;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class RegisterReminderDialogFragment_MembersInjector
        implements MembersInjector<RegisterReminderDialogFragment> {
  private final Provider<RegisterReminderDialogViewModel> viewModelProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RegisterReminderDialogFragment_MembersInjector(
      Provider<RegisterReminderDialogViewModel> viewModelProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor. Both take the view model provider
   * before the preference helper provider.
   */
  public static MembersInjector<RegisterReminderDialogFragment> create(
      Provider<RegisterReminderDialogViewModel> viewModelProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RegisterReminderDialogFragment_MembersInjector(
        viewModelProvider,
        preferenceHelperProvider);
  }

  @Override
  public void injectMembers(RegisterReminderDialogFragment instance) {
    // The view model is assigned before the preference helper. If the view model provider throws,
    // preferenceHelper is left unset.
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectViewModel(RegisterReminderDialogFragment instance,
      RegisterReminderDialogViewModel viewModel) {
    // Writes the field directly. A caller holding a ready view model can use this setter alone,
    // without building the injector.
    instance.viewModel = viewModel;
  }

  public static void injectPreferenceHelper(RegisterReminderDialogFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
