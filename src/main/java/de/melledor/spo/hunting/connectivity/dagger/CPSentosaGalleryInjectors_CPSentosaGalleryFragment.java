/*
 * Declares a Dagger subcomponent that injects CPSentosaGalleryFragment. It names no modules, so
 * besides the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class CPSentosaGalleryInjectors_CPSentosaGalleryFragment {
  /**
   * The subcomponent that injects <code>CPSentosaGalleryFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPSentosaGalleryFragmentSubcomponent extends AndroidInjector<CPSentosaGalleryFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedThriceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaGalleryFragment> {}
  }
}
