/*
 * Dagger factory that builds a MyProductsFilterNavigator on each get() call. It uses the
 * MPFilterFragment held by an InstanceFactory and the top-level products root navigator resolved
 * from its provider.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.products.fragments.MPFilterFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsFilterNavigator
import javax.inject.Provider

class MyProductsFilterModule_ProviderNavigatorFactory(
  val module: MyProductsFilterModule,
  fragmentFactory: InstanceFactory<MPFilterFragment>,
  val rootNavigatorProvider: Provider<IMyProductsRootNavigator>
) : Factory<MyProductsFilterNavigator> {
  /**
   * Held as a Provider, so get() fetches the wrapped fragment like any other dependency.
   */
  val fragmentProvider: Provider<MPFilterFragment> = fragmentFactory

  override fun get(): MyProductsFilterNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return MyProductsFilterNavigator(fragment, rootNavigator)
  }
}
