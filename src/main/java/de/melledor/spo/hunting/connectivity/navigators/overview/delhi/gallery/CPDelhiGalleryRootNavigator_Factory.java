/*
 * Dagger Factory for CPDelhiGalleryRootNavigator. It joins the gallery root fragment with the
 * overview root navigator, so the gallery's own root navigator sits below the overview one. get()
 * constructs the navigator from the two providers.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import de.melledor.spo.hunting.connectivity.dagger.modules.delhi.CPOverviewDelhiRootModule_ProvideRootNavigatorFactory;
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryRootFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiGalleryRootNavigator_Factory implements Factory<CPDelhiGalleryRootNavigator> {
  public final Provider<CPDelhiGalleryRootFragment> fragmentProvider;

  public final Provider<ICPOverviewDelhiRootNavigator> rootNavigatorProvider;

  /**
   * The parameters are concrete factory types that are stored in Provider fields, so both types
   * must implement Provider. A Dagger InstanceFactory returns the single instance it wraps, so
   * every navigator built here gets the same fragment object.
   */
  public CPDelhiGalleryRootNavigator_Factory(
      InstanceFactory fragmentProvider,
      CPOverviewDelhiRootModule_ProvideRootNavigatorFactory rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  /**
   * Builds a new navigator on each call, fragment first and overview root navigator second.
   */
  @Override
  public CPDelhiGalleryRootNavigator get() {
    return new CPDelhiGalleryRootNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }

}
