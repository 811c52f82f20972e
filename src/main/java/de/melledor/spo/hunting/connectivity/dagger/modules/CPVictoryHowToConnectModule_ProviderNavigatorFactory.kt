/*
 * Creates a CPVictoryHowToConnectNavigator for the how-to-connect dialog fragment. The fragment
 * comes from an InstanceFactory fixed at construction, so every navigator this factory returns
 * wraps that same fragment instance. A new navigator object is built on each get() call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment
import de.melledor.spo.hunting.connectivity.navigators.CPVictoryHowToConnectNavigator

import javax.inject.Provider

public class CPVictoryHowToConnectModule_ProviderNavigatorFactory : Factory<CPVictoryHowToConnectNavigator> {
    @JvmField
    public val module: CPVictoryHowToConnectModule

    @JvmField
    public val fragmentProvider: Provider<CPVictoryHowToConnectFragment>

    public constructor(
        module: CPVictoryHowToConnectModule,
        fragmentProvider: InstanceFactory<CPVictoryHowToConnectFragment>
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
    }

    public override fun `get`(): CPVictoryHowToConnectNavigator = CPVictoryHowToConnectNavigator(
            fragmentProvider.get())
}
