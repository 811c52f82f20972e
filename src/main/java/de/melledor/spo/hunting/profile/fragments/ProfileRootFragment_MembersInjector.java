/*
 * Fills four dependency fields of a ProfileRootFragment: a DispatchingAndroidInjector, the
 * analytics provider, the root navigator and the view model. Dagger builds this injector through
 * create, with one provider for each field, and calls injectMembers on a fragment instance. Each
 * static inject method writes a single field and can also be called on its own. The fields are
 * assigned directly, so in ProfileRootFragment they must stay visible to this package.
 */
package de.melledor.spo.hunting.profile.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.profile.navigators.IProfileRootNavigator;
import de.melledor.spo.hunting.profile.viewmodels.ProfileRootViewModel;

import javax.inject.Provider;

public final class ProfileRootFragment_MembersInjector implements MembersInjector<ProfileRootFragment> {
    /**
     * A DispatchingAndroidInjector finds the subcomponent factory registered for a class and uses
     * it to inject an object of that class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    private final Provider<IProfileRootNavigator> navigatorProvider;

    private final Provider<ProfileRootViewModel> viewModelProvider;

    public ProfileRootFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<IProfileRootNavigator> navigatorProvider,
            Provider<ProfileRootViewModel> viewModelProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ProfileRootFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<IProfileRootNavigator> navigatorProvider,
            Provider<ProfileRootViewModel> viewModelProvider) {
        return new ProfileRootFragment_MembersInjector(
                fragmentInjectorProvider,
                analyticsProviderProvider,
                navigatorProvider,
                viewModelProvider);
    }

    @Override
    public void injectMembers(ProfileRootFragment instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes only fragmentInjector, and nothing checks the argument for null.
     */
    public static void injectFragmentInjector(ProfileRootFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectAnalyticsProvider(ProfileRootFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectNavigator(ProfileRootFragment instance,
            IProfileRootNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(ProfileRootFragment instance,
            ProfileRootViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
