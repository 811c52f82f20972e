/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the injected fields of one
 * HuntingGroundDetailsMapFragment. Bindings marked NestedTwiceFragmentScope are shared within one
 * subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsMapFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class HuntingGroundTabsInjectors_HuntingGroundDetailsMapFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface HuntingGroundDetailsMapFragmentSubcomponent
      extends AndroidInjector<HuntingGroundDetailsMapFragment> {
    /**
     * create takes the fragment instance and builds a new subcomponent for it, so each fragment
     * gets its own scoped objects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundDetailsMapFragment> {}
  }
}
