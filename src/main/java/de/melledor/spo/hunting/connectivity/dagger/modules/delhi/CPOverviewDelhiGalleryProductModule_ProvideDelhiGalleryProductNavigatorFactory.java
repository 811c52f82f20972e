/*
 * Produces an ICPDelhiGalleryProductNavigator for Dagger from the CPDelhiGalleryProductFragment
 * and the gallery root navigator. get() resolves the fragment and the root provider. The static
 * method then invokes CPOverviewDelhiGalleryProductModule.provideDelhiGalleryProductNavigator and
 * refuses a null result.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryProductNavigator;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator;

import javax.inject.Provider;

public final class CPOverviewDelhiGalleryProductModule_ProvideDelhiGalleryProductNavigatorFactory implements Factory {
  public final CPOverviewDelhiGalleryProductModule module;

  public final Provider<CPDelhiGalleryProductFragment> fragmentProvider;

  /**
   * The root is typed by its interface ICPDelhiGalleryRootNavigator, so the product navigator
   * receives whatever implementation the graph binds.
   */
  public final Provider<ICPDelhiGalleryRootNavigator> rootProvider;

  public CPOverviewDelhiGalleryProductModule_ProvideDelhiGalleryProductNavigatorFactory(
      CPOverviewDelhiGalleryProductModule module,
      Provider<CPDelhiGalleryProductFragment> fragmentProvider,
      Provider<ICPDelhiGalleryRootNavigator> rootProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootProvider = rootProvider;
  }

  @Override
  public final Object get() {
    // The fragment is resolved first, then the root. Both are fetched anew on every call, and this
    // class caches no navigator.
    return provideDelhiGalleryProductNavigator(module, fragmentProvider.get(), rootProvider.get());
  }

  public static ICPDelhiGalleryProductNavigator provideDelhiGalleryProductNavigator(
      CPOverviewDelhiGalleryProductModule instance,
      CPDelhiGalleryProductFragment fragment,
      ICPDelhiGalleryRootNavigator root) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDelhiGalleryProductNavigator(fragment, root));
  }
}
