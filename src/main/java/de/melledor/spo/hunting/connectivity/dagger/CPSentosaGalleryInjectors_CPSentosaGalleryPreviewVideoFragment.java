/*
 * Holds the subcomponent that injects CPSentosaGalleryPreviewVideoFragment; the module has no
 * binding methods of its own. NestedThriceFragmentScope on the subcomponent keeps each binding of
 * that scope as one instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryPreviewVideoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPSentosaGalleryInjectors_CPSentosaGalleryPreviewVideoFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryPreviewVideoFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPSentosaGalleryPreviewVideoFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryPreviewVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryPreviewVideoFragment> {}
  }
}
