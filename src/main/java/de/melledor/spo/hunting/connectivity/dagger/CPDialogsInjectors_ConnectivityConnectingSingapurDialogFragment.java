/*
 * Declares the Dagger subcomponent that injects a CPConnectingSingapurDialogFragment via
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingSingapurDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPConnectingSingapurDialogFragmentSubcomponent extends AndroidInjector<CPConnectingSingapurDialogFragment> {
        /**
         * Dagger generates this factory; create receives the dialog fragment to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPConnectingSingapurDialogFragment> {
        }
    }
}
