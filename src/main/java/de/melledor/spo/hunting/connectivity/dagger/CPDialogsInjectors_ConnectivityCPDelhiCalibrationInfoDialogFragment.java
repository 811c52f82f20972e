/*
 * Declares the Dagger subcomponent that injects a CPDelhiCalibrationInfoDialogFragment through
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiCalibrationInfoDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityCPDelhiCalibrationInfoDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPDelhiCalibrationInfoDialogFragmentSubcomponent extends AndroidInjector<CPDelhiCalibrationInfoDialogFragment> {
        /**
         * Dagger generates this factory, whose create method receives the dialog fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiCalibrationInfoDialogFragment> {
        }
    }
}
