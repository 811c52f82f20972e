/*
 * Declares an unscoped Dagger subcomponent that injects CPTokioGalleryLocalFragment. It names no
 * modules, so besides the fragment it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryLocalFragment;

@Module
public abstract class CPOverviewTokioInnerGalleryInjectors_CPTokioGalleryLocalFragment {
  /**
   * The subcomponent that injects <code>CPTokioGalleryLocalFragment</code>.
   */
  @Subcomponent
  public interface CPTokioGalleryLocalFragmentSubcomponent extends AndroidInjector<CPTokioGalleryLocalFragment> {
    /**
     * Because the subcomponent carries no scope annotation, it cannot own custom-scoped bindings.
     * Every create(fragment) call gives a fresh injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioGalleryLocalFragment> {}
  }
}
