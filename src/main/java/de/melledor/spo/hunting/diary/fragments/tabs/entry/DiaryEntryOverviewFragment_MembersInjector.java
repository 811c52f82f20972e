/*
 * Sets the view model, navigator and analytics fields of a DiaryEntryOverviewFragment from Dagger
 * providers. The constructor or create stores the three providers. injectMembers asks each one for
 * an instance in turn and passes it to a static inject method that assigns the fragment field
 * directly. Each static method can also be used alone to set one field.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryOverviewNavigator;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class DiaryEntryOverviewFragment_MembersInjector implements MembersInjector<DiaryEntryOverviewFragment> {
  /**
   * The same DiaryEntryOverviewViewModel type is also injected into DiaryGalleryFragment. Whether
   * the two fragments share one instance depends on how this binding is scoped.
   */
  private final Provider<DiaryEntryOverviewViewModel> viewModelProvider;

  private final Provider<IDiaryEntryOverviewNavigator> detailsNavigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public DiaryEntryOverviewFragment_MembersInjector(
      Provider<DiaryEntryOverviewViewModel> viewModelProvider,
      Provider<IDiaryEntryOverviewNavigator> detailsNavigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.detailsNavigatorProvider = detailsNavigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<DiaryEntryOverviewFragment> create(
      Provider<DiaryEntryOverviewViewModel> viewModelProvider,
      Provider<IDiaryEntryOverviewNavigator> detailsNavigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new DiaryEntryOverviewFragment_MembersInjector(
        viewModelProvider,
        detailsNavigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(DiaryEntryOverviewFragment instance) {
    // The fields are filled in this order. A provider that throws leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectDetailsNavigator(instance, detailsNavigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(DiaryEntryOverviewFragment instance,
      DiaryEntryOverviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * This IDiaryEntryOverviewNavigator lands in the field named detailsNavigator. The injector and
   * the fragment must agree on that name.
   */
  public static void injectDetailsNavigator(DiaryEntryOverviewFragment instance,
      IDiaryEntryOverviewNavigator detailsNavigator) {
    instance.detailsNavigator = detailsNavigator;
  }

  public static void injectAnalyticsProvider(DiaryEntryOverviewFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // A direct field write, so the field must not be private and must be visible from this
    // package.
    instance.analyticsProvider = analyticsProvider;
  }
}
