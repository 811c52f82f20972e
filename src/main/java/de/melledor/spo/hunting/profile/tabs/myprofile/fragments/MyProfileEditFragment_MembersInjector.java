/*
 * Fills the view model and navigator fields of a MyProfileEditFragment from two providers. Create
 * wraps the providers in a new injector. InjectMembers resolves the view model and then the
 * navigator, and hands each to a static setter that assigns the field directly, so those fields
 * must be visible from this package.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.IMyProfileEditNavigator;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel;

import javax.inject.Provider;

public final class MyProfileEditFragment_MembersInjector implements MembersInjector<MyProfileEditFragment> {
    private final Provider<MyProfileEditViewModel> viewModelProvider;

    private final Provider<IMyProfileEditNavigator> navigatorProvider;

    public MyProfileEditFragment_MembersInjector(Provider<MyProfileEditViewModel> viewModelProvider,
            Provider<IMyProfileEditNavigator> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<MyProfileEditFragment> create(
            Provider<MyProfileEditViewModel> viewModelProvider,
            Provider<IMyProfileEditNavigator> navigatorProvider) {
        return new MyProfileEditFragment_MembersInjector(viewModelProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(MyProfileEditFragment instance) {
        // If the view model provider throws, the navigator provider is never called and neither
        // field changes. If the navigator provider throws, only the view model has been replaced.
        injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectViewModel(MyProfileEditFragment instance, MyProfileEditViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectNavigator(MyProfileEditFragment instance, IMyProfileEditNavigator navigator) {
        instance.navigator = navigator;
    }
}
