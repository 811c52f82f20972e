/*
 * Fills a BallisticTabsRootFragment with its BallisticTabsViewModel, a DispatchingAndroidInjector
 * for nested objects, and an analytics provider. These are the fields BallisticTabsCallback later
 * reads to change the selected tab and record events. Each dependency stays a Provider until
 * injectMembers resolves it with get() and passes it to a static setter that writes the field
 * directly. For that reason the fields must be non-private and in this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class BallisticTabsRootFragment_MembersInjector implements MembersInjector<BallisticTabsRootFragment> {
    private final Provider<BallisticTabsViewModel> viewModelProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    public BallisticTabsRootFragment_MembersInjector(
            Provider<BallisticTabsViewModel> viewModelProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    public static MembersInjector<BallisticTabsRootFragment> create(
            Provider<BallisticTabsViewModel> viewModelProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        return new BallisticTabsRootFragment_MembersInjector(
                viewModelProvider,
                androidInjectorProvider,
                analyticsProviderProvider);
    }

    /**
     * Order is view model, injector, analytics provider. Each get() runs once per call, so a
     * second injection may install different instances for unscoped bindings.
     */
    @Override
    public void injectMembers(BallisticTabsRootFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    }

    public static void injectViewModel(BallisticTabsRootFragment instance,
            BallisticTabsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAndroidInjector(BallisticTabsRootFragment instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectAnalyticsProvider(BallisticTabsRootFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
