/*
 * Sets the view model and navigator fields of a DiaryEntrySharingFragment. injectMembers calls
 * get() on the two stored providers and passes each result to a static method that writes the
 * matching field directly. The static methods can also be used alone to set one field.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntrySharingNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntrySharingViewModel;

import javax.inject.Provider;

public final class DiaryEntrySharingFragment_MembersInjector implements MembersInjector<DiaryEntrySharingFragment> {
  private final Provider<DiaryEntrySharingViewModel> viewModelImplProvider;

  private final Provider<IDiaryEntrySharingNavigator> navigatorImplProvider;

  public DiaryEntrySharingFragment_MembersInjector(
      Provider<DiaryEntrySharingViewModel> viewModelImplProvider,
      Provider<IDiaryEntrySharingNavigator> navigatorImplProvider) {
    this.viewModelImplProvider = viewModelImplProvider;
    this.navigatorImplProvider = navigatorImplProvider;
  }

  public static MembersInjector<DiaryEntrySharingFragment> create(
      Provider<DiaryEntrySharingViewModel> viewModelImplProvider,
      Provider<IDiaryEntrySharingNavigator> navigatorImplProvider) {
    return new DiaryEntrySharingFragment_MembersInjector(
        viewModelImplProvider,
        navigatorImplProvider);
  }

  @Override
  public void injectMembers(DiaryEntrySharingFragment instance) {
    // The view model is assigned before the navigator. If its provider throws, navigatorImpl stays
    // unset.
    injectViewModelImpl(instance, viewModelImplProvider.get());
    injectNavigatorImpl(instance, navigatorImplProvider.get());
  }

  public static void injectViewModelImpl(DiaryEntrySharingFragment instance,
      DiaryEntrySharingViewModel viewModelImpl) {
    // A direct field write, so viewModelImpl must not be private and must be visible from this
    // package.
    instance.viewModelImpl = viewModelImpl;
  }

  public static void injectNavigatorImpl(DiaryEntrySharingFragment instance,
      IDiaryEntrySharingNavigator navigatorImpl) {
    instance.navigatorImpl = navigatorImpl;
  }
}
