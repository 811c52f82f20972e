/*
 * Fills a BallisticEditShotPictureFragment from two Providers, one for a
 * DispatchingAndroidInjector and one for a BallisticAddPhotoViewModel. It has no setters of its
 * own. injectMembers passes the fragment to the static injectFragmentInjector and injectViewModel
 * of BallisticAddPhotoFragment_MembersInjector, so the fields are written exactly as that class
 * writes them.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoFragment_MembersInjector;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;

import javax.inject.Provider;

public final class BallisticEditShotPictureFragment_MembersInjector
        implements MembersInjector<BallisticEditShotPictureFragment>
{
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<BallisticAddPhotoViewModel> viewModelProvider;

  public BallisticEditShotPictureFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<BallisticAddPhotoViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BallisticEditShotPictureFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<BallisticAddPhotoViewModel> viewModelProvider) {
    return new BallisticEditShotPictureFragment_MembersInjector(
        fragmentInjectorProvider,
        viewModelProvider);
  }

  /**
   * The fragment injector is set before the view model, and each call asks both providers for a
   * new value.
   */
  @Override
  public void injectMembers(BallisticEditShotPictureFragment instance) {
    BallisticAddPhotoFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BallisticAddPhotoFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
