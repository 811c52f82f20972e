/*
 * A Dagger module that holds the Android-injector subcomponent for CPSingapurFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSingapurFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_SingapurFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPSingapurFragmentSubcomponent extends AndroidInjector<CPSingapurFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurFragment> {}
  }
}
