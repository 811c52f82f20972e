/*
 * Creates the products root navigator from the root fragment alone, with no parent navigator.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.products.navigation.MyProductsRootNavigator

class MyProductsRootModule_ProviderNavigatorFactory(
        val module: MyProductsRootModule,
        val fragmentProvider: InstanceFactory<MPRootFragment>
) : Factory<Any> {

    /**
     * Same fragment on every call, new navigator each time.
     */
    override fun get() = MyProductsRootNavigator(fragmentProvider.get())
}
