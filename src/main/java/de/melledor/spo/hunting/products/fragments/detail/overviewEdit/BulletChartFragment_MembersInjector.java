/*
 * Injects a BulletChartFragment with an AsvChartViewModel from the ballistic package and a
 * dispatching injector. The providers are resolved once per injectMembers call, model first. The
 * static setters write each value straight into the fragment's model and fragmentInjector fields.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.AsvChartViewModel;

import javax.inject.Provider;

public final class BulletChartFragment_MembersInjector implements MembersInjector<BulletChartFragment> {
  /**
   * The field is named model rather than viewModel because the setter writes the fragment's model
   * field.
   */
  private final Provider<AsvChartViewModel> modelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public BulletChartFragment_MembersInjector(
      Provider<AsvChartViewModel> modelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.modelProvider = modelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BulletChartFragment> create(
      Provider<AsvChartViewModel> modelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new BulletChartFragment_MembersInjector(modelProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BulletChartFragment instance) {
    // Calling injectMembers again on the same fragment replaces both fields with whatever the
    // providers return at that moment.
    injectModel(instance, modelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectModel(BulletChartFragment instance, AsvChartViewModel model) {
    instance.model = model;
  }

  public static void injectFragmentInjector(BulletChartFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
