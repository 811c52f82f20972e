/*
 * Declares a Dagger AndroidInjector subcomponent for CPDisconnectDialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityDisconnectDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDisconnectDialogFragmentSubcomponent extends AndroidInjector<CPDisconnectDialogFragment> {
        /**
         * Dagger implements this factory, turning the dialog fragment passed to create into its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDisconnectDialogFragment> {
        }
    }
}
