/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPDti4GalleryFragment.
 * Bindings it owns under @NestedThriceFragmentScope live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

/**
 * The abstract module declares no provision methods and only encloses the subcomponent.
 */
@Module
public abstract class CPOverviewDti4GalleryInjectors_CPDti4GalleryFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPDti4GalleryFragmentSubcomponent extends AndroidInjector<CPDti4GalleryFragment> {
    /**
     * create(CPDti4GalleryFragment) binds that fragment instance for the dependencies resolved in
     * this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryFragment> {}
  }
}
