/*
 * Dagger MembersInjector for DiaryTabsFragment. injectMembers takes one value from each of three
 * Providers: the view model, the tabs navigator and a DispatchingAndroidInjector. It assigns them
 * directly to the fragment's fields in that order. The providers are consulted only at injection
 * time; the constructor and create just keep them.
 */
package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.diary.navigation.IDiaryTabsNavigator;
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel;

import javax.inject.Provider;

public final class DiaryTabsFragment_MembersInjector implements MembersInjector<DiaryTabsFragment> {
    private final Provider<DiaryTabsViewModel> viewModelProvider;

    private final Provider<IDiaryTabsNavigator> navigatorProvider;

    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    public DiaryTabsFragment_MembersInjector(
            Provider<DiaryTabsViewModel> viewModelProvider,
            Provider<IDiaryTabsNavigator> navigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<DiaryTabsFragment> create(
            Provider<DiaryTabsViewModel> viewModelProvider,
            Provider<IDiaryTabsNavigator> navigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        return new DiaryTabsFragment_MembersInjector(
                viewModelProvider,
                navigatorProvider,
                fragmentInjectorProvider);
    }

    /**
     * A provider that throws stops the sequence, so fields later in the order keep their previous
     * values, null on a fresh fragment.
     */
    @Override
    public void injectMembers(DiaryTabsFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    public static void injectViewModel(DiaryTabsFragment instance, DiaryTabsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(DiaryTabsFragment instance, IDiaryTabsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The dagger.android injector lands in the fragment's fragmentInjector field; like the other
     * static setters, this bypasses the providers.
     */
    public static void injectFragmentInjector(DiaryTabsFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
