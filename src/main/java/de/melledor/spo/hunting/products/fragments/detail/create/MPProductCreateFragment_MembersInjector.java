/*
 * Injects an MPProductCreateFragment. The view model, navigator and network helper are set through
 * the setters of MPProductEditFragment_MembersInjector, and the analytics provider through this
 * class's own setter. Passing this fragment to those setters compiles only because
 * MPProductCreateFragment is a subclass of MPProductEditFragment, so its three inherited fields
 * are filled exactly as for an edit screen. The create screen therefore receives an
 * MPProductEditViewModel, not a view model of its own type.
 */
package de.melledor.spo.hunting.products.fragments.detail.create;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment_MembersInjector;
import de.melledor.spo.hunting.products.navigation.IMyProductsProductEditNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

public final class MPProductCreateFragment_MembersInjector implements MembersInjector<MPProductCreateFragment> {
  private final Provider<MPProductEditViewModel> viewModelProvider;

  private final Provider<IMyProductsProductEditNavigator> navigatorProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public MPProductCreateFragment_MembersInjector(
      Provider<MPProductEditViewModel> viewModelProvider,
      Provider<IMyProductsProductEditNavigator> navigatorProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<MPProductCreateFragment> create(
      Provider<MPProductEditViewModel> viewModelProvider,
      Provider<IMyProductsProductEditNavigator> navigatorProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new MPProductCreateFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        networkHelperProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(MPProductCreateFragment instance) {
    // Reusing the parent injector's static setters keeps the writes to the inherited fields in one
    // place. A renamed field in MPProductEditFragment has to be updated in that class, not here.
    MPProductEditFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    MPProductEditFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MPProductEditFragment_MembersInjector.injectNetworkHelper(instance, networkHelperProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectAnalyticsProvider(MPProductCreateFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // analyticsProvider is declared on the create fragment or on an ancestor visible from this
    // package. It is the only field this class writes itself.
    instance.analyticsProvider = analyticsProvider;
  }
}
