/*
 * Sets the four dependency fields of a DiaryEntryEditFragment from Dagger providers. The
 * constructor, or the static create, stores one Provider per dependency. injectMembers then calls
 * get() on each provider and hands the result to a matching static inject method, which writes the
 * fragment field directly. Those static methods can also be called on their own to set a single
 * field, for example with a test double.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryEditNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;

import javax.inject.Provider;

public final class DiaryEntryEditFragment_MembersInjector implements MembersInjector<DiaryEntryEditFragment> {
  /**
   * Each provider is queried on every injectMembers call rather than once here, so whether
   * fragments share an instance depends on how that binding is scoped.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<DiaryEntryEditViewModel> viewModelProvider;

  private final Provider<ILocationProvider> locationServiceProvider;

  private final Provider<IDiaryEntryEditNavigator> navigatorProvider;

  public DiaryEntryEditFragment_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<DiaryEntryEditViewModel> viewModelProvider,
      Provider<ILocationProvider> locationServiceProvider,
      Provider<IDiaryEntryEditNavigator> navigatorProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.viewModelProvider = viewModelProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiaryEntryEditFragment> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<DiaryEntryEditViewModel> viewModelProvider,
      Provider<ILocationProvider> locationServiceProvider,
      Provider<IDiaryEntryEditNavigator> navigatorProvider) {
    return new DiaryEntryEditFragment_MembersInjector(
        analyticsProviderProvider,
        viewModelProvider,
        locationServiceProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(DiaryEntryEditFragment instance) {
    // The providers are asked in this order. If one get() throws, the fields before it keep their
    // new values and the fields after it stay unset.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectAnalyticsProvider(DiaryEntryEditFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // This writes the field directly, so the fragment field must not be private and must be
    // visible from this package.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectViewModel(DiaryEntryEditFragment instance,
      DiaryEntryEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLocationService(DiaryEntryEditFragment instance,
      ILocationProvider locationService) {
    instance.locationService = locationService;
  }

  public static void injectNavigator(DiaryEntryEditFragment instance,
      IDiaryEntryEditNavigator navigator) {
    instance.navigator = navigator;
  }
}
