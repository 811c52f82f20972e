/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the fields of one
 * HuntingGroundSharedEntriesFragment. Bindings marked NestedTwiceFragmentScope are shared within
 * one subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class SelteRiaInjector_SelteRiaTabsInjectors_HuntingGroundSharedEntriesFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface HuntingGroundSharedEntriesFragmentSubcomponent
      extends AndroidInjector<HuntingGroundSharedEntriesFragment> {
    /**
     * The factory binds the given fragment and builds a fresh subcomponent, so each fragment gets
     * its own scoped objects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundSharedEntriesFragment> {}
  }
}
