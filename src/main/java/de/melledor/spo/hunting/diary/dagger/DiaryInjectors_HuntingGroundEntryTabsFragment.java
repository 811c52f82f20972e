/*
 * Dagger Android module declaring a NestedFragmentScope subcomponent for
 * HuntingGroundEntryTabsFragment, a class from another package. Its Factory turns each fragment
 * instance into the injector used to inject it.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class DiaryInjectors_HuntingGroundEntryTabsFragment {
  @NestedFragmentScope
  @Subcomponent
  public abstract interface HuntingGroundEntryTabsFragmentSubcomponent
    extends AndroidInjector<HuntingGroundEntryTabsFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<HuntingGroundEntryTabsFragment>
    {}
  }
}
