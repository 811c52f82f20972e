/*
 * Holds the subcomponent that injects CPSentosaGalleryDisconnectedFragment; the module has no
 * binding methods of its own. The subcomponent has no scope, so no binding installed in it may
 * carry one.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryDisconnectedFragment;

/**
 * Abstract and empty, so it only nests the subcomponent.
 */
@Module
public abstract class CPSentosaInnerGalleryInjectors_CPSentosaGalleryDisconnectedFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryDisconnectedFragment</code>.
   */
  @Subcomponent
  public interface CPSentosaGalleryDisconnectedFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryDisconnectedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryDisconnectedFragment> {}
  }
}
