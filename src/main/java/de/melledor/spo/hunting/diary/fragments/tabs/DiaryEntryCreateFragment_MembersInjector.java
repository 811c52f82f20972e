/*
 * Dagger MembersInjector for DiaryEntryCreateFragment, with no setters of its own. injectMembers
 * takes one value from each of four Providers and writes it through
 * DiaryEntryEditFragment_MembersInjector's static methods. The create fragment therefore receives
 * the same fields, view model type and navigator type that the edit fragment's injector sets. Any
 * change to those methods' parameters affects both fragments.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment_MembersInjector;
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryEditNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;

import javax.inject.Provider;

public final class DiaryEntryCreateFragment_MembersInjector implements MembersInjector<DiaryEntryCreateFragment> {
    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    private final Provider<DiaryEntryEditViewModel> viewModelProvider;

    /**
     * Supplies the ILocationProvider handed to injectLocationService.
     */
    private final Provider<ILocationProvider> locationServiceProvider;

    private final Provider<IDiaryEntryEditNavigator> navigatorProvider;

    /**
     * Only keeps the providers; no value is requested until injectMembers.
     */
    public DiaryEntryCreateFragment_MembersInjector(
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<DiaryEntryEditViewModel> viewModelProvider,
            Provider<ILocationProvider> locationServiceProvider,
            Provider<IDiaryEntryEditNavigator> navigatorProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.viewModelProvider = viewModelProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<DiaryEntryCreateFragment> create(
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<DiaryEntryEditViewModel> viewModelProvider,
            Provider<ILocationProvider> locationServiceProvider,
            Provider<IDiaryEntryEditNavigator> navigatorProvider) {
        return new DiaryEntryCreateFragment_MembersInjector(
                analyticsProviderProvider,
                viewModelProvider,
                locationServiceProvider,
                navigatorProvider);
    }

    /**
     * Order is analytics, view model, location, then navigator; a throwing provider leaves the
     * later fields unset.
     */
    @Override
    public void injectMembers(DiaryEntryCreateFragment instance) {
        // These methods accept the create fragment instance, so it is of the type their instance
        // parameter declares.
        DiaryEntryEditFragment_MembersInjector.injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        DiaryEntryEditFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        DiaryEntryEditFragment_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
        DiaryEntryEditFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    }
}
