/*
 * Dagger MembersInjector for DiaryMainFragment. It holds four Providers, and in injectMembers it
 * asks each for a value and writes it straight into the matching field: view model, main
 * navigator, DispatchingAndroidInjector and analytics provider. Nothing is resolved before
 * injectMembers, so a provider that cannot supply its value fails at injection, not at
 * construction. The static inject methods each set one field and can be called independently.
 */
package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator;
import de.melledor.spo.hunting.diary.viewmodels.DiaryMainViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class DiaryMainFragment_MembersInjector implements MembersInjector<DiaryMainFragment> {
    private final Provider<DiaryMainViewModel> viewModelProvider;

    private final Provider<IDiaryMainNavigator> mainNavigatorProvider;

    /**
     * DispatchingAndroidInjector from dagger.android, stored on the fragment as fragmentInjector.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    public DiaryMainFragment_MembersInjector(
            Provider<DiaryMainViewModel> viewModelProvider,
            Provider<IDiaryMainNavigator> mainNavigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    /**
     * Same as calling the constructor; the providers are stored as given, with no null checks.
     */
    public static MembersInjector<DiaryMainFragment> create(
            Provider<DiaryMainViewModel> viewModelProvider,
            Provider<IDiaryMainNavigator> mainNavigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new DiaryMainFragment_MembersInjector(
                viewModelProvider,
                mainNavigatorProvider,
                fragmentInjectorProvider,
                analyticsProviderProvider);
    }

    /**
     * Fields are filled in this order; if one provider throws, later fields stay unset and the
     * fragment is only partly injected.
     */
    @Override
    public void injectMembers(DiaryMainFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectMainNavigator(instance, mainNavigatorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    /**
     * Plain field write, so the fragment's viewModel field must be accessible from this package.
     */
    public static void injectViewModel(DiaryMainFragment instance, DiaryMainViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectMainNavigator(DiaryMainFragment instance,
            IDiaryMainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    public static void injectFragmentInjector(DiaryMainFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectAnalyticsProvider(DiaryMainFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
