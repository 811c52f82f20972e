/*
 * Dagger module that hosts the subcomponent used to inject CPVictoryHowToConnectFragment. Its
 * bindings are under NestedFragmentScope rather than the plain fragment scope.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class GlobalInjectors_ConnectivityHowToConnectFragment {
    /**
     * This is the subcomponent to inject what <code>CPVictoryHowToConnectFragment</code>.
     */
    @NestedFragmentScope
    @Subcomponent()
    public interface CPVictoryHowToConnectFragmentSubcomponent extends AndroidInjector<CPVictoryHowToConnectFragment>
    {
        /**
         * Dagger generates create, which takes the fragment and returns a fresh subcomponent.
         * NestedFragmentScope bindings are kept once per returned instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPVictoryHowToConnectFragment> {}
    }
}
