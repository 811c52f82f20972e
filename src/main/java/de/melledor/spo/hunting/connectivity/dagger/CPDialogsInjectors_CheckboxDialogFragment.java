/*
 * Declares a Dagger AndroidInjector subcomponent for the shared CheckboxDialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;
import de.melledor.spo.hunting.shared.dialogs.CheckboxDialogFragment;

@dagger.Module
public abstract class CPDialogsInjectors_CheckboxDialogFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CheckboxDialogFragmentSubcomponent extends AndroidInjector<CheckboxDialogFragment> {
        /**
         * Dagger implements the factory; create takes the dialog fragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckboxDialogFragment> {
        }
    }
}
