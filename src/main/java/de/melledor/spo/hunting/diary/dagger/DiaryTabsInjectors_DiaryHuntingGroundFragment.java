/*
 * Dagger Android module declaring the subcomponent that injects DiaryHuntingGroundFragment under
 * NestedTwiceFragmentScope. Its Factory creates that injector from the fragment instance.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryHuntingGroundFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryTabsInjectors_DiaryHuntingGroundFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryHuntingGroundFragmentSubcomponent
    extends AndroidInjector<DiaryHuntingGroundFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryHuntingGroundFragment>
    {}
  }
}
