/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiGalleryRootFragment. Bindings it
 * owns marked @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The module holds no binding methods and serves only as the enclosing type.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiGalleryRootFragment {
  /**
   * The subcomponent that injects <code>CPDelhiGalleryRootFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiGalleryRootFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryRootFragment> {
    /**
     * create(CPDelhiGalleryRootFragment) binds that fragment instance inside the new subcomponent
     * for its dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiGalleryRootFragment> {}
  }
}
