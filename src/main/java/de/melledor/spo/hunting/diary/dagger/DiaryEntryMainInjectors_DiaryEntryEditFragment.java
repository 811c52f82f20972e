/*
 * Subcomponent declaration that lets Dagger Android inject DiaryEntryEditFragment. It uses
 * NestedTwiceFragmentScope, and an AndroidInjector.Factory creates an injector for each fragment
 * instance.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryEntryMainInjectors_DiaryEntryEditFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryEntryEditFragmentSubcomponent
    extends AndroidInjector<DiaryEntryEditFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntryEditFragment>
    {}
  }
}
