/*
 * Dagger Android module with a subcomponent that injects DiaryEntryCreateFragment under
 * NestedFragmentScope. Its Factory builds one injector from each fragment instance passed in.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class DiaryInjectors_DiaryEntryCreateFragment {
  @NestedFragmentScope
  @Subcomponent
  public abstract interface DiaryEntryCreateFragmentSubcomponent
    extends AndroidInjector<DiaryEntryCreateFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntryCreateFragment>
    {}
  }
}
