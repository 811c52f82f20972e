/*
 * Declares a Dagger subcomponent that member-injects a CPDti4GalleryPreviewRootFragment. Scoped
 * bindings it owns under @NestedThriceFragmentScope are kept per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryPreviewRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

/**
 * An empty module. The nested subcomponent's scope must differ from the scope of every ancestor
 * component.
 */
@Module
public abstract class CPOverviewDti4GalleryInjectors_CPDti4GalleryPreviewRootFragment {
  /**
   * The subcomponent that injects <code>CPDti4GalleryPreviewRootFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPDti4GalleryPreviewRootFragmentSubcomponent extends AndroidInjector<CPDti4GalleryPreviewRootFragment> {
    /**
     * create(T), inherited from AndroidInjector.Factory, binds the fragment and returns a separate
     * injector on each call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4GalleryPreviewRootFragment> {}
  }
}
