/*
 * Creates the product overview navigator, pairing the overview fragment held by an InstanceFactory
 * with a navigator of the overview root interface.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsProductOverviewNavigator

import javax.inject.Provider

class MyProductsOverviewModule_ProviderNavigatorFactory(
        val module: MyProductsOverviewModule,
        val fragmentProvider: InstanceFactory<MPProductOverviewFragment>,
        val navigatorProvider: Provider<IMyProductsProductOverviewRootNavigator>
) : Factory<Any> {

    /**
     * InstanceFactory returns the same fragment on every call, so repeated get() calls yield new
     * navigators around one fragment.
     */
    override fun get() = MyProductsProductOverviewNavigator(
            fragmentProvider.get(),
            navigatorProvider.get()
    )
}
