/*
 * A Dagger module that holds the Android-injector subcomponent for CPShanghaiFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_GetShanghaiFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPShanghaiFragmentSubcomponent extends AndroidInjector<CPShanghaiFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiFragment> {}
  }
}
