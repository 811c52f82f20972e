/*
 * Injects a MyProfileFirstTimeViewModel into a MyProfileFirstTimeFragment. The constructor or
 * create keeps the provider. On every call, injectMembers fetches a value from it and assigns it
 * to the fragment's viewModel field through the static setter.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

import javax.inject.Provider;

public final class MyProfileFirstTimeFragment_MembersInjector implements MembersInjector<MyProfileFirstTimeFragment> {
    private final Provider<MyProfileFirstTimeViewModel> viewModelProvider;

    public MyProfileFirstTimeFragment_MembersInjector(Provider<MyProfileFirstTimeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyProfileFirstTimeFragment> create(
            Provider<MyProfileFirstTimeViewModel> viewModelProvider) {
        return new MyProfileFirstTimeFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MyProfileFirstTimeFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so the field must not be private, and a null
     * argument simply clears it.
     */
    public static void injectViewModel(MyProfileFirstTimeFragment instance,
            MyProfileFirstTimeViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
