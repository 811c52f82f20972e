/*
 * Dagger MembersInjector for DiaryEntriesFragment. injectMembers pulls the view model, entries
 * navigator, global settings and FileShareHelper from their Providers and writes them, in that
 * order, into the fragment's public fields. DiaryEntriesFragment.onCreate runs
 * AndroidSupportInjection.inject before it touches viewModel. Its setUserVisibleHint checks
 * viewModel for null because the hint may arrive before this runs.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntriesNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.helpers.FileShareHelper;

import javax.inject.Provider;

public final class DiaryEntriesFragment_MembersInjector implements MembersInjector<DiaryEntriesFragment> {
    private final Provider<DiaryEntriesViewModel> viewModelProvider;

    private final Provider<IDiaryEntriesNavigator> navigatorProvider;

    private final Provider<IGlobalSettings> globalSettingsProvider;

    private final Provider<FileShareHelper> fileShareHelperProvider;

    /**
     * Only stores the providers; they are first asked for values in injectMembers.
     */
    public DiaryEntriesFragment_MembersInjector(
            Provider<DiaryEntriesViewModel> viewModelProvider,
            Provider<IDiaryEntriesNavigator> navigatorProvider,
            Provider<IGlobalSettings> globalSettingsProvider,
            Provider<FileShareHelper> fileShareHelperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.fileShareHelperProvider = fileShareHelperProvider;
    }

    public static MembersInjector<DiaryEntriesFragment> create(
            Provider<DiaryEntriesViewModel> viewModelProvider,
            Provider<IDiaryEntriesNavigator> navigatorProvider,
            Provider<IGlobalSettings> globalSettingsProvider,
            Provider<FileShareHelper> fileShareHelperProvider) {
        return new DiaryEntriesFragment_MembersInjector(
                viewModelProvider,
                navigatorProvider,
                globalSettingsProvider,
                fileShareHelperProvider);
    }

    /**
     * If a provider throws, the fields after it stay unset, null on a fresh fragment.
     */
    @Override
    public void injectMembers(DiaryEntriesFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectGlobalSettings(instance, globalSettingsProvider.get());
        injectFileShareHelper(instance, fileShareHelperProvider.get());
    }

    /**
     * The view model set here carries the commands, tableState and entry lists that the fragment
     * binds to.
     */
    public static void injectViewModel(DiaryEntriesFragment instance,
            DiaryEntriesViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(DiaryEntriesFragment instance,
            IDiaryEntriesNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * These settings supply the adapter's measurement system and the app language used for the CSV
     * export.
     */
    public static void injectGlobalSettings(DiaryEntriesFragment instance,
            IGlobalSettings globalSettings) {
        instance.globalSettings = globalSettings;
    }

    /**
     * The share helper turns the exported CSV file into the content Uri placed in the share
     * intent.
     */
    public static void injectFileShareHelper(DiaryEntriesFragment instance,
            FileShareHelper fileShareHelper) {
        instance.fileShareHelper = fileShareHelper;
    }
}
