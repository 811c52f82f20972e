/*
 * Sets the MyProfileViewModel on a MyProfileFragment. On each call, injectMembers asks the single
 * provider for a value and writes it to the fragment's viewModel field through injectViewModel.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<MyProfileViewModel> viewModelProvider;

    public MyProfileFragment_MembersInjector(Provider<MyProfileViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyProfileFragment> create(
            Provider<MyProfileViewModel> viewModelProvider) {
        return new MyProfileFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * A direct field write with no checks, so the field has to stay accessible from this package
     * for this assignment to compile.
     */
    public static void injectViewModel(MyProfileFragment instance, MyProfileViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
