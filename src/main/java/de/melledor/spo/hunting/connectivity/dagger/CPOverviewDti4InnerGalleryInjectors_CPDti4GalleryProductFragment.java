/*
 * Declares a Dagger subcomponent that member-injects a CPDti4GalleryProductFragment. Lacking a
 * scope annotation, it may not hold scoped bindings itself, so only ancestors can supply shared
 * instances.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryProductFragment;

/**
 * Holds no binding methods and only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewDti4InnerGalleryInjectors_CPDti4GalleryProductFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryProductFragment</code>.
   */
  @Subcomponent
  public interface CPDti4GalleryProductFragmentSubcomponent extends AndroidInjector<CPDti4GalleryProductFragment> {
    /**
     * create(T), inherited from AndroidInjector.Factory, binds the passed fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryProductFragment> {}
  }
}
