/*
 * Creates the table navigator from the table fragment and a navigator of the products root
 * interface, the same parent type the overview root navigator receives.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsTableNavigator

import javax.inject.Provider

class MyProductsTableModule_ProviderNavigatorFactory(
        val module: MyProductsTableModule,
        val fragmentProvider: InstanceFactory<MPTableFragment>,
        val rootNavigatorProvider: Provider<IMyProductsRootNavigator>
) : Factory<Any> {

    /**
     * One fixed fragment, a new navigator per call.
     */
    override fun get() = MyProductsTableNavigator(
            fragmentProvider.get(),
            rootNavigatorProvider.get()
    )
}
