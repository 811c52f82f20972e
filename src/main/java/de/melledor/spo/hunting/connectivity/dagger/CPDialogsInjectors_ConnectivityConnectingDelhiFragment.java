/*
 * Declares a Dagger AndroidInjector subcomponent that injects a CPDelhiConnectingDialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingDelhiFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDelhiConnectingDialogFragmentSubcomponent extends AndroidInjector<CPDelhiConnectingDialogFragment> {
        /**
         * Dagger implements this factory; create turns the dialog fragment into its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiConnectingDialogFragment> {
        }
    }
}
