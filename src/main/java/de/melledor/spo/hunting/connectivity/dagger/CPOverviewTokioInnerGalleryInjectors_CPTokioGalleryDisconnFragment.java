/*
 * Declares an unscoped Dagger subcomponent that injects CPTokioGalleryDisconnFragment. It names no
 * modules, so besides the fragment it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryDisconnFragment;

@Module
public abstract class CPOverviewTokioInnerGalleryInjectors_CPTokioGalleryDisconnFragment {
  /**
   * The subcomponent that injects <code>CPTokioGalleryDisconnFragment</code>.
   */
  @Subcomponent
  public interface CPTokioGalleryDisconnFragmentSubcomponent extends AndroidInjector<CPTokioGalleryDisconnFragment> {
    /**
     * With no scope annotation, this subcomponent cannot own custom-scoped bindings. Each
     * create(fragment) call still yields a separate injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioGalleryDisconnFragment> {}
  }
}
