/*
 * Subcomponent declaration that lets Dagger Android inject DiaryEntriesFragment under
 * NestedTwiceFragmentScope. The Factory creates an injector for each fragment passed in.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntriesFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryTabsInjectors_DiaryEntriesFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryEntriesFragmentSubcomponent
    extends AndroidInjector<DiaryEntriesFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntriesFragment>
    {}
  }
}
