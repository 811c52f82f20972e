/*
 * Declares an unscoped Dagger subcomponent that injects CPSingapurGalleryProductFragment. It names
 * no modules, so besides the fragment it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryProductFragment;

@Module
public abstract class CPOverviewSingapurInnerGalleryInjectors_CPSingapurGalleryProductFragment {
  /**
   * The subcomponent that injects <code>CPSingapurGalleryProductFragment</code>.
   */
  @Subcomponent
  public interface CPSingapurGalleryProductFragmentSubcomponent extends AndroidInjector<CPSingapurGalleryProductFragment> {
    /**
     * With no scope annotation, this subcomponent cannot own custom-scoped bindings. Each
     * create(fragment) call still yields a separate injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurGalleryProductFragment> {}
  }
}
