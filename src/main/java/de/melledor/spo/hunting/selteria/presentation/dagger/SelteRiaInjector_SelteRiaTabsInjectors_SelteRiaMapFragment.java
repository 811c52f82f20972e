/*
 * Declares a Dagger subcomponent that injects one SelteRiaMapFragment. Bindings marked
 * NestedTwiceFragmentScope are shared within a single subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.SelteRiaMapFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class SelteRiaInjector_SelteRiaTabsInjectors_SelteRiaMapFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface SelteRiaMapFragmentSubcomponent
      extends AndroidInjector<SelteRiaMapFragment> {
    /**
     * create takes the fragment and returns a new subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelteRiaMapFragment> {}
  }
}
