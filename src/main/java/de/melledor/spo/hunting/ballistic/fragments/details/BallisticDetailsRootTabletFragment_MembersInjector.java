/*
 * Fills the dependencies of a BallisticDetailsRootTabletFragment: an analytics provider, a
 * BallisticDetailsTabletViewModel, a navigator and a DispatchingAndroidInjector for nested
 * objects. Unlike the phone variant, the constructor, create and injectMembers all take and apply
 * the analytics provider first and the view model second. The providers are kept unresolved until
 * injectMembers, which calls get() on each once and hands the result to the matching static
 * setter. Those setters write straight into the fragment's fields, so the fields must stay
 * non-private and in this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.details;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator;
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class BallisticDetailsRootTabletFragment_MembersInjector implements MembersInjector<BallisticDetailsRootTabletFragment> {
    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    private final Provider<BallisticDetailsTabletViewModel> viewModelProvider;

    private final Provider<IBallisticDetailsNavigator> navigatorProvider;

    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    public BallisticDetailsRootTabletFragment_MembersInjector(
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<BallisticDetailsTabletViewModel> viewModelProvider,
            Provider<IBallisticDetailsNavigator> navigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; callers pass analytics
     * provider, view model, navigator, then fragment injector.
     */
    public static MembersInjector<BallisticDetailsRootTabletFragment> create(
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<BallisticDetailsTabletViewModel> viewModelProvider,
            Provider<IBallisticDetailsNavigator> navigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        return new BallisticDetailsRootTabletFragment_MembersInjector(
                analyticsProviderProvider,
                viewModelProvider,
                navigatorProvider,
                fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BallisticDetailsRootTabletFragment instance) {
        // The analytics provider is assigned before the view model here, the reverse of the phone
        // fragment's order. Each get() runs once per call, so repeated injection may hand out new
        // instances for unscoped bindings.
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    public static void injectAnalyticsProvider(BallisticDetailsRootTabletFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectViewModel(BallisticDetailsRootTabletFragment instance,
            BallisticDetailsTabletViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(BallisticDetailsRootTabletFragment instance,
            IBallisticDetailsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectFragmentInjector(BallisticDetailsRootTabletFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
