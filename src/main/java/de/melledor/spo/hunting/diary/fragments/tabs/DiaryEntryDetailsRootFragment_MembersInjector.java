/*
 * Dagger MembersInjector for DiaryEntryDetailsRootFragment. injectMembers requests a
 * DispatchingAndroidInjector, a DiaryEntryOverviewViewModel and an entry overview navigator from
 * its Providers. It assigns them directly to the fragment's fields, the injector first. The static
 * inject methods each set one field without involving a provider.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryOverviewNavigator;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;

import javax.inject.Provider;

public final class DiaryEntryDetailsRootFragment_MembersInjector implements MembersInjector<DiaryEntryDetailsRootFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<DiaryEntryOverviewViewModel> viewModelProvider;

    private final Provider<IDiaryEntryOverviewNavigator> navigatorProvider;

    /**
     * The providers are stored untouched; resolving them is left to injectMembers.
     */
    public DiaryEntryDetailsRootFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<DiaryEntryOverviewViewModel> viewModelProvider,
            Provider<IDiaryEntryOverviewNavigator> navigatorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Factory matching the constructor; the providers are kept as given.
     */
    public static MembersInjector<DiaryEntryDetailsRootFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<DiaryEntryOverviewViewModel> viewModelProvider,
            Provider<IDiaryEntryOverviewNavigator> navigatorProvider) {
        return new DiaryEntryDetailsRootFragment_MembersInjector(
                fragmentInjectorProvider,
                viewModelProvider,
                navigatorProvider);
    }

    /**
     * A throwing provider stops the sequence and leaves later fields unset; a second call replaces
     * all three fields with values from the providers again.
     */
    @Override
    public void injectMembers(DiaryEntryDetailsRootFragment instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * dagger.android injector stored as fragmentInjector on the root fragment.
     */
    public static void injectFragmentInjector(DiaryEntryDetailsRootFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModel(DiaryEntryDetailsRootFragment instance,
            DiaryEntryOverviewViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(DiaryEntryDetailsRootFragment instance,
            IDiaryEntryOverviewNavigator navigator) {
        instance.navigator = navigator;
    }
}
