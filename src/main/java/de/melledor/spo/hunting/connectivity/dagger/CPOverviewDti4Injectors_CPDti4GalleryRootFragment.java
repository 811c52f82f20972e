/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPDti4GalleryRootFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Empty abstract module that exists only to enclose the subcomponent.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4GalleryRootFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryRootFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4GalleryRootFragmentSubcomponent extends AndroidInjector<CPDti4GalleryRootFragment> {
    /**
     * create(CPDti4GalleryRootFragment) binds that fragment instance in the newly built
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryRootFragment> {}
  }
}
