/*
 * Dagger MembersInjector for DiaryGroupsFragment. injectMembers asks five Providers for the groups
 * view model, groups navigator, global settings, FileShareHelper and a StringProvider. It assigns
 * each straight into the fragment's fields in that order. The static setters write single fields
 * without a provider.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryGroupsNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.helpers.FileShareHelper;
import de.melledor.spo.hunting.shared.helpers.StringProvider;

import javax.inject.Provider;

public final class DiaryGroupsFragment_MembersInjector implements MembersInjector<DiaryGroupsFragment> {
    private final Provider<DiaryGroupsViewModel> viewModelProvider;

    private final Provider<IDiaryGroupsNavigator> navigatorProvider;

    private final Provider<IGlobalSettings> settingsProvider;

    private final Provider<FileShareHelper> shareHelperProvider;

    private final Provider<StringProvider> stringProviderProvider;

    /**
     * Only stores the five providers; no value is requested before injectMembers.
     */
    public DiaryGroupsFragment_MembersInjector(
            Provider<DiaryGroupsViewModel> viewModelProvider,
            Provider<IDiaryGroupsNavigator> navigatorProvider,
            Provider<IGlobalSettings> settingsProvider,
            Provider<FileShareHelper> shareHelperProvider,
            Provider<StringProvider> stringProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsProvider = settingsProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    /**
     * Same as the constructor, with the arguments kept in the same order.
     */
    public static MembersInjector<DiaryGroupsFragment> create(
            Provider<DiaryGroupsViewModel> viewModelProvider,
            Provider<IDiaryGroupsNavigator> navigatorProvider,
            Provider<IGlobalSettings> settingsProvider,
            Provider<FileShareHelper> shareHelperProvider,
            Provider<StringProvider> stringProviderProvider) {
        return new DiaryGroupsFragment_MembersInjector(
                viewModelProvider,
                navigatorProvider,
                settingsProvider,
                shareHelperProvider,
                stringProviderProvider);
    }

    /**
     * Order matches the fields; a throwing provider leaves every later field unset, null on a
     * fresh fragment.
     */
    @Override
    public void injectMembers(DiaryGroupsFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectShareHelper(instance, shareHelperProvider.get());
        injectStringProvider(instance, stringProviderProvider.get());
    }

    public static void injectViewModel(DiaryGroupsFragment instance,
            DiaryGroupsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(DiaryGroupsFragment instance,
            IDiaryGroupsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Settings land in the field named settings, not globalSettings as on the entries fragment.
     */
    public static void injectSettings(DiaryGroupsFragment instance, IGlobalSettings settings) {
        instance.settings = settings;
    }

    public static void injectShareHelper(DiaryGroupsFragment instance,
            FileShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }

    /**
     * The StringProvider field is written last, so it is still unset if any earlier provider
     * throws.
     */
    public static void injectStringProvider(DiaryGroupsFragment instance,
            StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
