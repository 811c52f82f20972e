/*
 * A Dagger module that holds the Android-injector subcomponent for CPDti4Fragment, scoped with
 * NestedTwiceFragmentScope.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDti4Fragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPProductsCardsInjector_GetDti4Fragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface CPDti4FragmentSubcomponent extends AndroidInjector<CPDti4Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4Fragment> {}
  }
}
