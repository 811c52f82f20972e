/*
 * Creates the sharing navigator around the sharing fragment and a navigator of the overview root
 * interface, the same parent type the overview navigator receives.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductSharingFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsProductSharingNavigator

import javax.inject.Provider

class MyProductsSharingModule_ProvideNavigatorFactory(
        val module: MyProductsSharingModule,
        val fragmentProvider: InstanceFactory<MyProductSharingFragment>,
        val navigatorProvider: Provider<IMyProductsProductOverviewRootNavigator>
) : Factory<Any> {

    /**
     * InstanceFactory hands back one fixed fragment; each call wraps it in a new navigator.
     */
    override fun get() = MyProductsProductSharingNavigator(
            fragmentProvider.get(),
            navigatorProvider.get()
    )
}
