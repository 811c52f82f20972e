/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the injected fields of one
 * HuntingGroundDetailsPoiFragment. Bindings marked NestedTwiceFragmentScope are shared within one
 * subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsPoiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class HuntingGroundTabsInjectors_HuntingGroundDetailsPoiFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface HuntingGroundDetailsPoiFragmentSubcomponent
      extends AndroidInjector<HuntingGroundDetailsPoiFragment> {
    /**
     * create takes the fragment instance and builds a new subcomponent for it, so each fragment
     * gets its own scoped objects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundDetailsPoiFragment> {}
  }
}
