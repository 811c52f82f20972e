/*
 * Creates the overview root navigator from the overview root fragment and a navigator typed as the
 * top-level products root interface.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsProductOverviewRootNavigator

import javax.inject.Provider

class MyProductsOverviewRootModule_ProviderNavigatorFactory(
        val module: MyProductsOverviewRootModule,
        val fragmentProvider: InstanceFactory<MPProductOverviewRootFragment>,
        val rootNavigatorProvider: Provider<IMyProductsRootNavigator>
) : Factory<Any> {

    /**
     * The fragment instance is fixed by InstanceFactory; only the returned navigator object is new
     * on each call.
     */
    override fun get() = MyProductsProductOverviewRootNavigator(
            fragmentProvider.get(),
            rootNavigatorProvider.get()
    )
}
