/*
 * Declares an unscoped Dagger subcomponent that injects CPSingapurGalleryLocalFragment. It names
 * no modules, so besides the fragment it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryLocalFragment;

@Module
public abstract class CPOverviewSingapurInnerGalleryInjectors_CPSingapurGalleryLocalFragment {
  /**
   * The subcomponent that injects <code>CPSingapurGalleryLocalFragment</code>.
   */
  @Subcomponent
  public interface CPSingapurGalleryLocalFragmentSubcomponent extends AndroidInjector<CPSingapurGalleryLocalFragment> {
    /**
     * Because the subcomponent carries no scope annotation, it cannot own custom-scoped bindings.
     * Every create(fragment) call gives a fresh injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurGalleryLocalFragment> {}
  }
}
