/*
 * Dagger Android module giving DiaryTabsFragment a NestedFragmentScope subcomponent. Its Factory
 * creates that injector from each fragment instance.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.DiaryTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class DiaryInjectors_DiaryTabsFragment {
  @NestedFragmentScope
  @Subcomponent
  public abstract interface DiaryTabsFragmentSubcomponent
    extends AndroidInjector<DiaryTabsFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryTabsFragment>
    {}
  }
}
