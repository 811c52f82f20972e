/*
 * Provides an ICPDelhiGalleryConnectingNavigator by giving the
 * CPDelhiGalleryConnectingDialogFragment to
 * CPDelhiGalleryConnectingModule.bindDelhiConnectingNavigator. That module method is invoked as an
 * ordinary call, and its result is checked for null.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment;
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDelhiGalleryConnectingNavigator;

import javax.inject.Provider;

public final class CPDelhiGalleryConnectingModule_BindDelhiConnectingNavigatorFactory implements Factory {
  public final CPDelhiGalleryConnectingModule module;

  public final Provider<CPDelhiGalleryConnectingDialogFragment> fragmentProvider;

  public CPDelhiGalleryConnectingModule_BindDelhiConnectingNavigatorFactory(
      CPDelhiGalleryConnectingModule module,
      Provider<CPDelhiGalleryConnectingDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    // The dialog fragment is fetched from its provider at call time, so the navigator is built
    // around whichever fragment instance the graph supplies then.
    return bindDelhiConnectingNavigator(module, fragmentProvider.get());
  }

  public static ICPDelhiGalleryConnectingNavigator bindDelhiConnectingNavigator(
      CPDelhiGalleryConnectingModule instance,
      CPDelhiGalleryConnectingDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindDelhiConnectingNavigator(fragment));
  }
}
