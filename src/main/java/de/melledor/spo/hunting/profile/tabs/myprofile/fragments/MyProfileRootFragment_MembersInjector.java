/*
 * Fills four fields of a MyProfileRootFragment: a DispatchingAndroidInjector, an
 * IMyProfileRootNavigator, a MyProfileRootViewModel and an IAnalyticsProvider. Create or the
 * constructor stores one provider for each field. InjectMembers resolves each one and hands the
 * value to a static setter that assigns the field directly. Because the setters write the fields
 * directly, none of those fields may be private in MyProfileRootFragment. The setters take values
 * that are already built, so a single field can be set without calling the other providers.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.IMyProfileRootNavigator;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileRootViewModel;

import javax.inject.Provider;

public final class MyProfileRootFragment_MembersInjector implements MembersInjector<MyProfileRootFragment> {
    /**
     * A DispatchingAndroidInjector injects an object by looking up the subcomponent factory
     * registered for that object's class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<IMyProfileRootNavigator> navigatorProvider;

    private final Provider<MyProfileRootViewModel> viewModelProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    /**
     * The parameter order here differs from ProfileRootFragment_MembersInjector: the navigator
     * comes before the view model, and analytics comes last.
     */
    public MyProfileRootFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IMyProfileRootNavigator> navigatorProvider,
            Provider<MyProfileRootViewModel> viewModelProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    public static MembersInjector<MyProfileRootFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<IMyProfileRootNavigator> navigatorProvider,
            Provider<MyProfileRootViewModel> viewModelProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new MyProfileRootFragment_MembersInjector(
                fragmentInjectorProvider,
                navigatorProvider,
                viewModelProvider,
                analyticsProviderProvider);
    }

    @Override
    public void injectMembers(MyProfileRootFragment instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    public static void injectFragmentInjector(MyProfileRootFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectNavigator(MyProfileRootFragment instance,
            IMyProfileRootNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(MyProfileRootFragment instance,
            MyProfileRootViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAnalyticsProvider(MyProfileRootFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
