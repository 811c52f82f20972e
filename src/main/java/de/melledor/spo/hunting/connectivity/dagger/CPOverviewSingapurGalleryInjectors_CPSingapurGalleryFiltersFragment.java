/*
 * Declares a Dagger subcomponent that injects CPSingapurGalleryFiltersFragment. It names no
 * modules, so besides the fragment itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryFiltersFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPOverviewSingapurGalleryInjectors_CPSingapurGalleryFiltersFragment {
  /**
   * The subcomponent that injects <code>CPSingapurGalleryFiltersFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPSingapurGalleryFiltersFragmentSubcomponent extends AndroidInjector<CPSingapurGalleryFiltersFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedThriceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurGalleryFiltersFragment> {}
  }
}
