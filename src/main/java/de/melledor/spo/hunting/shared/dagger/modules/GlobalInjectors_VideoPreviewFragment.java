/*
 * Declares a Dagger Android subcomponent that injects a CPGalleryPreviewVideoFragment through
 * AndroidInjector.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewVideoFragment;

@Module
public abstract class GlobalInjectors_VideoPreviewFragment {

    /**
     * This subcomponent has no scope annotation, so it can hold only unscoped bindings, and each
     * injection receives new instances of them.
     */
    @Subcomponent
    public interface CPGalleryPreviewVideoFragmentSubcomponent extends AndroidInjector<CPGalleryPreviewVideoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPGalleryPreviewVideoFragment> {}
    }
}
