/*
 * A Dagger module that holds the Android-injector subcomponent for CPDelhiFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDelhiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_GetDelhiFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPDelhiFragmentSubcomponent extends AndroidInjector<CPDelhiFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiFragment> {}
  }
}
