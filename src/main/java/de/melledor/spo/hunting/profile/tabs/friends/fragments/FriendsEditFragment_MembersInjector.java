/*
 * Places a FriendsEditViewModel and an IFriendsEditNavigator into the fields of a
 * FriendsEditFragment. Unlike the friends and root fragment injectors, it sets no
 * DispatchingAndroidInjector. Create and the constructor store one provider for each field.
 * InjectMembers resolves them in order and delegates to the static setters, which assign the
 * fields directly.
 */
package de.melledor.spo.hunting.profile.tabs.friends.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsEditNavigator;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsEditViewModel;

import javax.inject.Provider;

public final class FriendsEditFragment_MembersInjector implements MembersInjector<FriendsEditFragment> {
    private final Provider<FriendsEditViewModel> viewModelProvider;

    private final Provider<IFriendsEditNavigator> navigatorProvider;

    public FriendsEditFragment_MembersInjector(
            Provider<FriendsEditViewModel> viewModelProvider,
            Provider<IFriendsEditNavigator> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<FriendsEditFragment> create(
            Provider<FriendsEditViewModel> viewModelProvider,
            Provider<IFriendsEditNavigator> navigatorProvider) {
        return new FriendsEditFragment_MembersInjector(viewModelProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(FriendsEditFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectViewModel(FriendsEditFragment instance,
            FriendsEditViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(FriendsEditFragment instance,
            IFriendsEditNavigator navigator) {
        instance.navigator = navigator;
    }
}
