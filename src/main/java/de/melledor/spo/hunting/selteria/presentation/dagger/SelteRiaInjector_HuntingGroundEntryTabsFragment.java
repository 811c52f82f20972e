/*
 * Declares a Dagger subcomponent that fills the injected fields of a
 * HuntingGroundEntryTabsFragment. Objects with NestedFragmentScope live once per subcomponent
 * instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class SelteRiaInjector_HuntingGroundEntryTabsFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface HuntingGroundEntryTabsFragmentSubcomponent
      extends AndroidInjector<HuntingGroundEntryTabsFragment> {
    /**
     * The factory is seeded with the fragment instance, which becomes available to bindings inside
     * this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundEntryTabsFragment> {}
  }
}
