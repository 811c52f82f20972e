/*
 * Declares the Dagger subcomponent that injects a CPDisconnectFailedDialogFragment through
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectivityDisconnectFailedDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDisconnectFailedDialogFragmentSubcomponent extends AndroidInjector<CPDisconnectFailedDialogFragment> {
        /**
         * Dagger generates this factory; its create method takes the dialog fragment and returns
         * its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDisconnectFailedDialogFragment> {
        }
    }
}
