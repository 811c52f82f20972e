/*
 * Dagger members injector for BallisticEditProfileFragment that fills five fields from five
 * providers. The constructor and create only store the providers; injectMembers then calls get()
 * on each once and passes the result to the matching static setter, which assigns the fragment
 * field directly. Because the setters write fields from this package, those fragment fields cannot
 * be private.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

public final class BallisticEditProfileFragment_MembersInjector
        implements MembersInjector<BallisticEditProfileFragment> {
    private final Provider<BallisticEditProfileViewModel> viewModelProvider;

    private final Provider<IGlobalSettings> globalSettingsProvider;

    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    private final Provider<IAnalyticsProvider> analyticsProviderProvider;

    private final Provider<NetworkHelper> networkHelperProvider;

    /**
     * Stores the providers unchecked; a null provider fails only later, inside injectMembers.
     */
    public BallisticEditProfileFragment_MembersInjector(
            Provider<BallisticEditProfileViewModel> viewModelProvider,
            Provider<IGlobalSettings> globalSettingsProvider,
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<NetworkHelper> networkHelperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.injectorProvider = injectorProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same five providers.
     */
    public static MembersInjector<BallisticEditProfileFragment> create(
            Provider<BallisticEditProfileViewModel> viewModelProvider,
            Provider<IGlobalSettings> globalSettingsProvider,
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider,
            Provider<NetworkHelper> networkHelperProvider) {
        return new BallisticEditProfileFragment_MembersInjector(
                viewModelProvider,
                globalSettingsProvider,
                injectorProvider,
                analyticsProviderProvider,
                networkHelperProvider);
    }

    @Override
    public void injectMembers(BallisticEditProfileFragment instance) {
        // Fields are filled in this fixed order; if one get() throws, earlier fields stay set and
        // later ones remain unassigned.
        injectViewModel(instance, viewModelProvider.get());
        injectGlobalSettings(instance, globalSettingsProvider.get());
        injectInjector(instance, injectorProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectNetworkHelper(instance, networkHelperProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null value from a provider is stored as is.
     */
    public static void injectViewModel(BallisticEditProfileFragment instance,
            BallisticEditProfileViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectGlobalSettings(BallisticEditProfileFragment instance,
            IGlobalSettings globalSettings) {
        instance.globalSettings = globalSettings;
    }

    public static void injectInjector(BallisticEditProfileFragment instance,
            DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }

    public static void injectAnalyticsProvider(BallisticEditProfileFragment instance,
            IAnalyticsProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    /**
     * Sets the last field injected; nothing else happens after it in injectMembers.
     */
    public static void injectNetworkHelper(BallisticEditProfileFragment instance,
            NetworkHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }
}
