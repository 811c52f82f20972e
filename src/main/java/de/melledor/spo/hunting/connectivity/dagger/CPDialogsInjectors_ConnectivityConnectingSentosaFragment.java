/*
 * Declares the Dagger subcomponent that injects a CPSentosaConnectingDialogFragment through
 * AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingSentosaFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPSentosaConnectingDialogFragmentSubcomponent extends AndroidInjector<CPSentosaConnectingDialogFragment> {
        /**
         * Dagger generates this factory; create takes the dialog fragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPSentosaConnectingDialogFragment> {
        }
    }
}
