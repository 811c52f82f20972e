/*
 * A Dagger module that holds the Android-injector subcomponent for CPTokioFragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPTokioFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_GetTokioFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPTokioFragmentSubcomponent extends AndroidInjector<CPTokioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioFragment> {}
  }
}
