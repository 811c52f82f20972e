/*
 * Declares a Dagger subcomponent that injects CPSentosaGalleryFiltersFragment. It names no
 * modules, so besides the fragment itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryFiltersFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPSentosaGalleryInjectors_CPSentosaGalleryFiltersFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryFiltersFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPSentosaGalleryFiltersFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryFiltersFragment> {
    /**
     * Each create(fragment) call on this Dagger-implemented factory yields a separate injector, so
     * bindings scoped with NestedThriceFragmentScope live once per call. The scope must differ
     * from every ancestor's scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryFiltersFragment> {}
  }
}
