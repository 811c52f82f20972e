/*
 * Dagger MembersInjector for DiaryFilterFragment: injectMembers takes one DiaryFilterViewModel
 * from the provider on each call and writes it to the fragment's public viewModel field.
 * DiaryFilterFragment.onCreate reads that field right after AndroidSupportInjection.inject, so it
 * depends on this running there. The static injectViewModel sets the same field without a
 * provider.
 */
package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.DiaryFilterViewModel;

import javax.inject.Provider;

public final class DiaryFilterFragment_MembersInjector implements MembersInjector<DiaryFilterFragment> {
    private final Provider<DiaryFilterViewModel> viewModelProvider;

    public DiaryFilterFragment_MembersInjector(Provider<DiaryFilterViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<DiaryFilterFragment> create(
            Provider<DiaryFilterViewModel> viewModelProvider) {
        return new DiaryFilterFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(DiaryFilterFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(DiaryFilterFragment instance,
            DiaryFilterViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
