/*
 * A Dagger module that holds the Android-injector subcomponent for CPVictoryFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPVictoryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_VictoryRFFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPVictoryFragmentSubcomponent extends AndroidInjector<CPVictoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPVictoryFragment> {}
  }
}
