/*
 * Fills a profile-sharing fragment's view-model and navigator fields from two providers.
 * injectMembers gets one value from each provider in turn, view model first, and writes it
 * straight into the fragment's fields. The static inject methods let a caller set either field on
 * its own.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.navigation.IBallisticProfileSharingNavigator;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticProfileSharingViewModel;

import javax.inject.Provider;

public final class BallisticProfileSharingFragment_MembersInjector implements MembersInjector<BallisticProfileSharingFragment> {
    /**
     * Held, not resolved, at construction. get() runs on every injectMembers call, and the
     * provider's binding decides whether that gives a fresh or shared instance.
     */
    private final Provider<BallisticProfileSharingViewModel> viewModelProvider;

    private final Provider<IBallisticProfileSharingNavigator> navigatorProvider;

    public BallisticProfileSharingFragment_MembersInjector(
            Provider<BallisticProfileSharingViewModel> viewModelProvider,
            Provider<IBallisticProfileSharingNavigator> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Wraps the two providers without calling them, so nothing is created until injectMembers
     * runs.
     */
    public static MembersInjector<BallisticProfileSharingFragment> create(
            Provider<BallisticProfileSharingViewModel> viewModelProvider,
            Provider<IBallisticProfileSharingNavigator> navigatorProvider) {
        return new BallisticProfileSharingFragment_MembersInjector(
                viewModelProvider,
                navigatorProvider);
    }

    @Override
    public void injectMembers(BallisticProfileSharingFragment instance) {
        // The fields are assigned in this order, so the view model is already set if getting the
        // navigator throws.
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectViewModel(BallisticProfileSharingFragment instance,
            BallisticProfileSharingViewModel viewModel) {
        // Writes the field directly, with no null check, so a null from the provider is stored as
        // is.
        instance.viewModelImpl = viewModel;
    }

    public static void injectNavigator(BallisticProfileSharingFragment instance,
            IBallisticProfileSharingNavigator navigator) {
        instance.navigatorImpl = navigator;
    }
}
