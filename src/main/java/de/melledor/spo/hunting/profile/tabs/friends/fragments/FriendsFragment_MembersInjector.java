/*
 * Injects a FriendsFragment with three values: a DispatchingAndroidInjector, a FriendsViewModel
 * and an IFriendsNavigator. Create and the constructor keep one provider for each field.
 * InjectMembers fetches each value and passes it to a static setter that assigns the field
 * directly, which is why those fields cannot be private. The setters can also be used alone to set
 * a single field.
 */
package de.melledor.spo.hunting.profile.tabs.friends.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsNavigator;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<FriendsViewModel> viewModelProvider;

    private final Provider<IFriendsNavigator> navigatorProvider;

    public FriendsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<FriendsViewModel> viewModelProvider,
            Provider<IFriendsNavigator> navigatorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<FriendsFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<FriendsViewModel> viewModelProvider,
            Provider<IFriendsNavigator> navigatorProvider) {
        return new FriendsFragment_MembersInjector(fragmentInjectorProvider, viewModelProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(FriendsFragment instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Assigns only fragmentInjector and makes no null check, so passing null clears the field.
     */
    public static void injectFragmentInjector(FriendsFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModel(FriendsFragment instance, FriendsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(FriendsFragment instance, IFriendsNavigator navigator) {
        instance.navigator = navigator;
    }
}
