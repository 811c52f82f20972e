/*
 * Dagger factory that creates a MyProductsProductEditNavigator on each get() call. It joins the
 * MPProductEditFragment from an InstanceFactory with the product overview root navigator, so
 * editing navigates within the overview flow rather than the create flow.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.products.navigation.MyProductsProductEditNavigator
import javax.inject.Provider

class MyProductsEditModule_ProviderNavigatorFactory(
  val module: MyProductsEditModule,
  fragmentFactory: InstanceFactory<MPProductEditFragment>,
  val rootNavigatorProvider: Provider<IMyProductsProductOverviewRootNavigator>
) : Factory<MyProductsProductEditNavigator> {
  /**
   * The InstanceFactory is read through the Provider interface, and it yields the single fragment
   * instance it wraps.
   */
  val fragmentProvider: Provider<MPProductEditFragment> = fragmentFactory

  override fun get(): MyProductsProductEditNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return MyProductsProductEditNavigator(fragment, rootNavigator)
  }
}
