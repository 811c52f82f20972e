/*
 * Fills the dependencies of a BallisticDetailsRootFragment: its view model, navigator, analytics
 * provider and a DispatchingAndroidInjector for objects nested under it. Each dependency is held
 * as a Provider and only resolved with get() when injectMembers runs, so the binding's scope
 * decides whether the fragment gets a shared or a new instance. The static inject methods assign
 * the fragment's fields directly, which requires those fields to be non-private and reachable from
 * this package. They can also be called on their own to set a single field without touching the
 * others.
 */
package de.melledor.spo.hunting.ballistic.fragments.details;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class BallisticDetailsRootFragment_MembersInjector implements MembersInjector<BallisticDetailsRootFragment> {
    private final Provider<BallisticDetailsViewModel> modelProvider;

    private final Provider<IBallisticDetailsNavigator> navigatorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    public BallisticDetailsRootFragment_MembersInjector(
            Provider<BallisticDetailsViewModel> modelProvider,
            Provider<IBallisticDetailsNavigator> navigatorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        this.modelProvider = modelProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Static factory that takes the same four providers in the same order as the constructor and
     * simply wraps them.
     */
    public static MembersInjector<BallisticDetailsRootFragment> create(
            Provider<BallisticDetailsViewModel> modelProvider,
            Provider<IBallisticDetailsNavigator> navigatorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        return new BallisticDetailsRootFragment_MembersInjector(
                modelProvider,
                navigatorProvider,
                analyticsProviderProvider,
                fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BallisticDetailsRootFragment instance) {
        // Fields are set in a fixed order: model, navigator, analytics provider, fragment
        // injector. Each Provider.get() is called once per injection, so injecting the same
        // fragment again can replace its fields with different objects when a binding is unscoped.
        injectModel(instance, modelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    public static void injectModel(BallisticDetailsRootFragment instance,
            BallisticDetailsViewModel model) {
        instance.model = model;
    }

    public static void injectNavigator(BallisticDetailsRootFragment instance,
            IBallisticDetailsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalyticsProvider(BallisticDetailsRootFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectFragmentInjector(BallisticDetailsRootFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
