/*
 * Dagger MembersInjector for DiaryHuntingGroundFragment. Its view model provider yields a
 * DiarySelteRiaViewModel, which injectMembers writes into the fragment's viewModel field. It then
 * sets the hunting ground navigator, an ILocationProvider and the global settings, in that order.
 * All four are assigned directly to fields, and the static setters do the same one field at a
 * time.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryHuntingGroundNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;

import javax.inject.Provider;

public final class DiaryHuntingGroundFragment_MembersInjector implements MembersInjector<DiaryHuntingGroundFragment> {
    private final Provider<DiarySelteRiaViewModel> viewModelProvider;

    private final Provider<IDiaryHuntingGroundNavigator> navigatorProvider;

    private final Provider<ILocationProvider> locationProviderProvider;

    private final Provider<IGlobalSettings> globalSettingsProvider;

    /**
     * Providers are only stored; their values are requested in injectMembers.
     */
    public DiaryHuntingGroundFragment_MembersInjector(
            Provider<DiarySelteRiaViewModel> viewModelProvider,
            Provider<IDiaryHuntingGroundNavigator> navigatorProvider,
            Provider<ILocationProvider> locationProviderProvider,
            Provider<IGlobalSettings> globalSettingsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    /**
     * Factory that passes its arguments to the constructor unchanged.
     */
    public static MembersInjector<DiaryHuntingGroundFragment> create(
            Provider<DiarySelteRiaViewModel> viewModelProvider,
            Provider<IDiaryHuntingGroundNavigator> navigatorProvider,
            Provider<ILocationProvider> locationProviderProvider,
            Provider<IGlobalSettings> globalSettingsProvider) {
        return new DiaryHuntingGroundFragment_MembersInjector(
                viewModelProvider,
                navigatorProvider,
                locationProviderProvider,
                globalSettingsProvider);
    }

    /**
     * If a provider throws, the fields after it in this order stay unset.
     */
    @Override
    public void injectMembers(DiaryHuntingGroundFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectLocationProvider(instance, locationProviderProvider.get());
        injectGlobalSettings(instance, globalSettingsProvider.get());
    }

    /**
     * The fragment's viewModel field must accept a DiarySelteRiaViewModel, the type this provider
     * yields.
     */
    public static void injectViewModel(DiaryHuntingGroundFragment instance,
            DiarySelteRiaViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(DiaryHuntingGroundFragment instance,
            IDiaryHuntingGroundNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The location provider and global settings are set last and stay unset if an earlier provider
     * fails.
     */
    public static void injectLocationProvider(DiaryHuntingGroundFragment instance,
            ILocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectGlobalSettings(DiaryHuntingGroundFragment instance,
            IGlobalSettings globalSettings) {
        instance.globalSettings = globalSettings;
    }
}
