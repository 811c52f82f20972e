/*
 * Holds the subcomponent that injects CPSentosaGalleryProductFragment; the module has no binding
 * methods of its own. The subcomponent has no scope, so no binding installed in it may carry one.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductFragment;

/**
 * Abstract and empty, so it only nests the subcomponent.
 */
@Module
public abstract class CPSentosaInnerGalleryInjectors_CPSentosaGalleryProductFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryProductFragment</code>.
   */
  @Subcomponent
  public interface CPSentosaGalleryProductFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryProductFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryProductFragment> {}
  }
}
