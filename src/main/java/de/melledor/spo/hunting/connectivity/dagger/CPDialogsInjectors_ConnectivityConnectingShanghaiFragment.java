/*
 * Declares a Dagger AndroidInjector subcomponent for injecting CPConnectingShanghaiDialogFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class CPDialogsInjectors_ConnectivityConnectingShanghaiFragment {
    @NestedFragmentScope
    @Subcomponent
    public interface CPConnectingShanghaiDialogFragmentSubcomponent extends AndroidInjector<CPConnectingShanghaiDialogFragment> {
        /**
         * Dagger implements this factory, turning a dialog fragment into its injector through
         * create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPConnectingShanghaiDialogFragment> {
        }
    }
}
