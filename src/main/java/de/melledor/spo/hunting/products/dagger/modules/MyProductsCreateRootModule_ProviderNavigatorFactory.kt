/*
 * Dagger factory that produces a MyProductsCreateRootNavigator on each get() call. It takes the
 * MPCreateRootFragment from an InstanceFactory and the products root navigator from its provider,
 * wiring the create flow's root navigator to the top-level one.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.products.fragments.detail.create.MPCreateRootFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsCreateRootNavigator
import javax.inject.Provider

class MyProductsCreateRootModule_ProviderNavigatorFactory(
  val module: MyProductsCreateRootModule,
  fragmentFactory: InstanceFactory<MPCreateRootFragment>,
  val rootNavigatorProvider: Provider<IMyProductsRootNavigator>
) : Factory<MyProductsCreateRootNavigator> {
  /**
   * Stored as a Provider, so the fragment is fetched the same way as the root navigator.
   */
  val fragmentProvider: Provider<MPCreateRootFragment> = fragmentFactory

  override fun get(): MyProductsCreateRootNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return MyProductsCreateRootNavigator(fragment, rootNavigator)
  }
}
