/*
 * Declares a Dagger subcomponent that injects a SelteRiaTabsFragment. Objects bound with
 * NestedFragmentScope are shared inside one subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class SelteRiaInjector_SelteRiaTabsFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface SelteRiaTabsFragmentSubcomponent
      extends AndroidInjector<SelteRiaTabsFragment> {
    /**
     * create is seeded with the fragment instance and returns a new subcomponent for that fragment
     * alone.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelteRiaTabsFragment> {}
  }
}
