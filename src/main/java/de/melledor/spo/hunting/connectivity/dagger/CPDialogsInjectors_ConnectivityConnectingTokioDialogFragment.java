/*
 * Declares a Dagger AndroidInjector subcomponent for CPConnectingTokioDialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingTokioDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPConnectingTokioDialogFragmentSubcomponent extends AndroidInjector<CPConnectingTokioDialogFragment> {
        /**
         * Dagger implements this factory, building the injector from the dialog fragment given to
         * create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPConnectingTokioDialogFragment> {
        }
    }
}
