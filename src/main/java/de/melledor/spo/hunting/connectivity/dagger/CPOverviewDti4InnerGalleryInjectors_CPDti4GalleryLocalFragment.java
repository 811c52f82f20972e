/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPDti4GalleryLocalFragment.
 * Being unscoped, it caches none of its own bindings, and any scoped dependency must come from an
 * ancestor.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryLocalFragment;

/**
 * An empty module that serves only as the enclosing type.
 */
@Module
public abstract class CPOverviewDti4InnerGalleryInjectors_CPDti4GalleryLocalFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryLocalFragment</code>.
   */
  @Subcomponent
  public interface CPDti4GalleryLocalFragmentSubcomponent extends AndroidInjector<CPDti4GalleryLocalFragment> {
    /**
     * create(CPDti4GalleryLocalFragment) binds that fragment instance inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryLocalFragment> {}
  }
}
