/*
 * Dagger members injector for the coefficient edit fragment: it holds providers for the view model
 * and the Android injector and assigns one value from each to the fragment's public fields.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel;

import javax.inject.Provider;

public final class CoefficiencyEditFragment_MembersInjector
implements MembersInjector<CoefficiencyEditFragment> {
  private final Provider<BallisticCoefficientEditViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public CoefficiencyEditFragment_MembersInjector(
      Provider<BallisticCoefficientEditViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<CoefficiencyEditFragment> create(
      Provider<BallisticCoefficientEditViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new CoefficiencyEditFragment_MembersInjector(viewModelProvider, injectorProvider);
  }

  @Override
  public void injectMembers(CoefficiencyEditFragment instance) {
    // Each call takes a new get() from both providers; whether that gives a shared or a new
    // instance depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
    injectInjector(instance, injectorProvider.get());
  }

  /**
   * The static setters let callers fill one field without building an injector; they write the
   * field directly, so the fields must stay non-private.
   */
  public static void injectViewModel(CoefficiencyEditFragment instance,
      BallisticCoefficientEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectInjector(CoefficiencyEditFragment instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
