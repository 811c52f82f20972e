/*
 * Declares a Dagger subcomponent that injects CPSingapurGalleryPreviewRootFragment. It names no
 * modules, so besides the fragment itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryPreviewRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPOverviewSingapurGalleryInjectors_CPSingapurGalleryPreviewRootFragment {
  /**
   * The subcomponent that injects <code>CPSingapurGalleryPreviewRootFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPSingapurGalleryPreviewRootFragmentSubcomponent extends AndroidInjector<CPSingapurGalleryPreviewRootFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedThriceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurGalleryPreviewRootFragment> {}
  }
}
