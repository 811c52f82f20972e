/*
 * Declares the Dagger subcomponent that injects a CPDelhiGalleryConnectingDialogFragment via
 * AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingDelhiGalleryFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDelhiGalleryConnectingDialogFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryConnectingDialogFragment> {
        /**
         * Dagger generates this factory; its create method takes the dialog fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryConnectingDialogFragment> {
        }
    }
}
