/*
 * Declares the Dagger subcomponent that injects a CPDti4ManualConnectDialogFragment via
 * AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ManualConnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityDti4ConnectManualFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDti4ManualConnectDialogFragmentSubcomponent extends AndroidInjector<CPDti4ManualConnectDialogFragment> {
        /**
         * Dagger generates this factory; create takes the dialog fragment and returns the matching
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDti4ManualConnectDialogFragment> {
        }
    }
}
