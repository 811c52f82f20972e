/*
 * Dagger Android module declaring the subcomponent that injects DiaryEntryOverviewFragment under
 * NestedThriceFragmentScope. Bindings with that scope therefore live as long as this subcomponent.
 * Its factory creates one subcomponent for each fragment instance it receives.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryOverviewFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class DiaryEntryDetailsRootInjectors_DiaryEntryFragment {
  @NestedThriceFragmentScope
  @Subcomponent
  public abstract interface DiaryEntryOverviewFragmentSubcomponent
    extends AndroidInjector<DiaryEntryOverviewFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntryOverviewFragment>
    {}
  }
}
