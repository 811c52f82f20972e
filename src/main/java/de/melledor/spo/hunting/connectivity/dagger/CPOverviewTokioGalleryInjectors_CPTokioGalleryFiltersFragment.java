/*
 * Declares a Dagger subcomponent that injects CPTokioGalleryFiltersFragment. It names no modules,
 * so besides the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryFiltersFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPOverviewTokioGalleryInjectors_CPTokioGalleryFiltersFragment {
  /**
   * The subcomponent that injects <code>CPTokioGalleryFiltersFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPTokioGalleryFiltersFragmentSubcomponent extends AndroidInjector<CPTokioGalleryFiltersFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedThriceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioGalleryFiltersFragment> {}
  }
}
