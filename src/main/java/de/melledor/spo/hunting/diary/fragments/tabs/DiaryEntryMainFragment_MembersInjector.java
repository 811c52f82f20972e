/*
 * Dagger MembersInjector for DiaryEntryMainFragment. During injectMembers it takes a
 * DispatchingAndroidInjector, an entry main navigator and an analytics provider from three
 * Providers and writes them into the fragment's fields. No view model is injected here. Values are
 * fetched only when injectMembers runs, and again on each run.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class DiaryEntryMainFragment_MembersInjector implements MembersInjector<DiaryEntryMainFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<IDiaryEntryMainNavigator> navigatorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    /**
     * Keeps the three providers; nothing is requested from them yet.
     */
    public DiaryEntryMainFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IDiaryEntryMainNavigator> navigatorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    public static MembersInjector<DiaryEntryMainFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IDiaryEntryMainNavigator> navigatorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new DiaryEntryMainFragment_MembersInjector(
                fragmentInjectorProvider,
                navigatorProvider,
                analyticsProviderProvider);
    }

    /**
     * The injector is set first, then the navigator and analytics; if one provider throws, the
     * remaining fields stay unset.
     */
    @Override
    public void injectMembers(DiaryEntryMainFragment instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    /**
     * Writes the fragment's fragmentInjector field directly, bypassing the provider.
     */
    public static void injectFragmentInjector(DiaryEntryMainFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectNavigator(DiaryEntryMainFragment instance,
            IDiaryEntryMainNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Like the other setters, this can be used on its own to place one value into the fragment.
     */
    public static void injectAnalyticsProvider(DiaryEntryMainFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
