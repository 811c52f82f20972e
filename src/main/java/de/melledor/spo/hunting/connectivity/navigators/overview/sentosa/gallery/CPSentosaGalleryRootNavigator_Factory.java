/*
 * Creates CPSentosaGalleryRootNavigator instances for Dagger from the gallery root fragment and
 * the overview-level Sentosa root navigator. Unlike most factories here, the constructor takes
 * concrete provider classes rather than generic Provider parameters.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import de.melledor.spo.hunting.connectivity.dagger.modules.sentosa.CPOverviewSentosaRootModule_ProvideRootNavigatorFactory;
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryRootFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaGalleryRootNavigator_Factory implements Factory {
  public final Provider<CPSentosaGalleryRootFragment> rootFragmentProvider;

  public final Provider<ICPOverviewSentosaRootNavigator> rootNavigatorProvider;

  // The fragment must arrive wrapped in an InstanceFactory, which returns the same held instance
  // on every get(). The root navigator comes from the Sentosa root module's provide-method
  // factory. Both are stored in typed fields, relying on the suppressed unchecked warnings.
  public CPSentosaGalleryRootNavigator_Factory(
      InstanceFactory rootFragmentProvider,
      CPOverviewSentosaRootModule_ProvideRootNavigatorFactory rootNavigatorProvider) {
    this.rootFragmentProvider = rootFragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new CPSentosaGalleryRootNavigator(rootFragmentProvider.get(), rootNavigatorProvider.get());
  }
}
