/*
 * A Dagger module that holds the Android-injector subcomponent for CPSentosaFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSentosaFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_GetSentosaFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPSentosaFragmentSubcomponent extends AndroidInjector<CPSentosaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaFragment> {}
  }
}
