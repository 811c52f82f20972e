/*
 * Dagger Android module whose NestedTwiceFragmentScope subcomponent injects DiaryGroupsFragment.
 * An AndroidInjector.Factory builds it from each fragment instance.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryGroupsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryTabsInjectors_DiaryGroupsFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryGroupsFragmentSubcomponent
    extends AndroidInjector<DiaryGroupsFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryGroupsFragment>
    {}
  }
}
