/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the fields of one
 * HuntingGroundEntriesFragment. Bindings marked NestedTwiceFragmentScope are shared within one
 * subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class SelteRiaInjector_SelteRiaTabsInjectors_HuntingGroundEntriesFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface HuntingGroundEntriesFragmentSubcomponent
      extends AndroidInjector<HuntingGroundEntriesFragment> {
    /**
     * The factory binds the given fragment and builds a fresh subcomponent, so each fragment gets
     * its own scoped objects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundEntriesFragment> {}
  }
}
