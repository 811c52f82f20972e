/*
 * Dagger factory that returns a new MyProductsProductCreateNavigator on each get() call. It
 * combines the MPProductCreateFragment wrapped by an InstanceFactory with the navigator of the
 * create root flow.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsCreateRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsProductCreateNavigator
import javax.inject.Provider

class MyProductsCreateModule_ProviderNavigatorFactory(
  val module: MyProductsCreateModule,
  fragmentFactory: InstanceFactory<MPProductCreateFragment>,
  val rootNavigatorProvider: Provider<IMyProductsCreateRootNavigator>
) : Factory<MyProductsProductCreateNavigator> {
  /**
   * The InstanceFactory is held as a Provider, and its get() hands back the same fragment the
   * factory was built with.
   */
  val fragmentProvider: Provider<MPProductCreateFragment> = fragmentFactory

  override fun get(): MyProductsProductCreateNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return MyProductsProductCreateNavigator(fragment, rootNavigator)
  }
}
