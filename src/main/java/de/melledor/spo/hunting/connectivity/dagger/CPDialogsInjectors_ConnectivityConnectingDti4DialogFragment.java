/*
 * Declares a Dagger AndroidInjector subcomponent for CPConnectingDti4DialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4DialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingDti4DialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPConnectingDti4DialogFragmentSubcomponent extends AndroidInjector<CPConnectingDti4DialogFragment> {
        /**
         * Dagger implements the factory, which builds the injector from the dialog fragment passed
         * in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPConnectingDti4DialogFragment> {
        }
    }
}
