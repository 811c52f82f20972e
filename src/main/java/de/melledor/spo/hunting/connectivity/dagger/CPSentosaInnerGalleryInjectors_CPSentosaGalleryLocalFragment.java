/*
 * Holds the subcomponent that injects CPSentosaGalleryLocalFragment; the module has no binding
 * methods of its own. The subcomponent has no scope, so no binding installed in it may carry one.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalFragment;

/**
 * Abstract and empty, so it only nests the subcomponent.
 */
@Module
public abstract class CPSentosaInnerGalleryInjectors_CPSentosaGalleryLocalFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryLocalFragment</code>.
   */
  @Subcomponent
  public interface CPSentosaGalleryLocalFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryLocalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryLocalFragment> {}
  }
}
