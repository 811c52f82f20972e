/*
 * Declares a Dagger subcomponent that member-injects a CPDti4GalleryFiltersFragment. Bindings it
 * owns under @NestedThriceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryFiltersFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPOverviewDti4GalleryInjectors_CPDti4GalleryFiltersFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryFiltersFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPDti4GalleryFiltersFragmentSubcomponent extends AndroidInjector<CPDti4GalleryFiltersFragment> {
    /**
     * Each create call builds a new subcomponent with the given fragment bound inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryFiltersFragment> {}
  }
}
