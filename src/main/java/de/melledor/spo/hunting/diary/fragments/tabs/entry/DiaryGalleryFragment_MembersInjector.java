/*
 * Gives a DiaryGalleryFragment its single dependency, a DiaryEntryOverviewViewModel. injectMembers
 * takes a fresh get() from the stored provider on each call and writes it to the fragment's
 * viewModel field.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;

import javax.inject.Provider;

public final class DiaryGalleryFragment_MembersInjector implements MembersInjector<DiaryGalleryFragment> {
  private final Provider<DiaryEntryOverviewViewModel> viewModelProvider;

  public DiaryGalleryFragment_MembersInjector(
      Provider<DiaryEntryOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DiaryGalleryFragment> create(
      Provider<DiaryEntryOverviewViewModel> viewModelProvider) {
    return new DiaryGalleryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DiaryGalleryFragment instance) {
    // This is the same view model type that DiaryEntryOverviewFragment receives. Sharing of the
    // instance depends on the binding's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DiaryGalleryFragment instance,
      DiaryEntryOverviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
