/*
 * Declares a Dagger subcomponent that member-injects a CPDti4GalleryDisconnFragment. It carries no
 * scope annotation, so it cannot own scoped bindings; scoped objects can come only from ancestor
 * components.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryDisconnFragment;

/**
 * The abstract module contributes no bindings and only encloses the subcomponent.
 */
@Module
public abstract class CPOverviewDti4InnerGalleryInjectors_CPDti4GalleryDisconnFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryDisconnFragment</code>.
   */
  @Subcomponent
  public interface CPDti4GalleryDisconnFragmentSubcomponent extends AndroidInjector<CPDti4GalleryDisconnFragment> {
    /**
     * Each create call binds the given fragment in a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryDisconnFragment> {}
  }
}
