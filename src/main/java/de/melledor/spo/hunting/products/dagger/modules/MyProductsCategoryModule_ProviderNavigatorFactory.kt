/*
 * Dagger factory that builds a MyProductsCategoryNavigator on every get() call. It pairs the
 * MPCategoryFragment held by an InstanceFactory with the create-root navigator taken from its
 * provider.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsCreateRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsCategoryNavigator
import javax.inject.Provider

class MyProductsCategoryModule_ProviderNavigatorFactory(
  val module: MyProductsCategoryModule,
  fragmentFactory: InstanceFactory<MPCategoryFragment>,
  val rootNavigatorProvider: Provider<IMyProductsCreateRootNavigator>
) : Factory<MyProductsCategoryNavigator> {
  /**
   * Widening the InstanceFactory to a Provider lets get() treat the fragment like any other
   * dependency. The fragment returned is the one instance the factory wraps.
   */
  val fragmentProvider: Provider<MPCategoryFragment> = fragmentFactory

  override fun get(): MyProductsCategoryNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return MyProductsCategoryNavigator(fragment, rootNavigator)
  }
}
