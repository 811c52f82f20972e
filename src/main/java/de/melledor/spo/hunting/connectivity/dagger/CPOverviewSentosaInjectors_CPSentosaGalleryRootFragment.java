/*
 * Declares a Dagger subcomponent that member-injects a CPSentosaGalleryRootFragment. Bindings it
 * owns marked @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An empty abstract module that only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPSentosaGalleryRootFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryRootFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSentosaGalleryRootFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryRootFragment> {
    /**
     * create(CPSentosaGalleryRootFragment) binds that fragment instance inside a newly built
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryRootFragment> {}
  }
}
