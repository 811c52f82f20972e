/*
 * Dagger Android module declaring the NestedTwiceFragmentScope subcomponent for
 * DiaryEntrySharingFragment. Its Factory receives the fragment and returns the injector that fills
 * that fragment's injected members.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntrySharingFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryEntryMainInjectors_DiaryEntrySharingFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryEntrySharingFragmentSubcomponent
    extends AndroidInjector<DiaryEntrySharingFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntrySharingFragment>
    {}
  }
}
