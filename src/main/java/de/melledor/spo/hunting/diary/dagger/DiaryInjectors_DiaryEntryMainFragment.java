/*
 * Declares a NestedFragmentScope subcomponent so Dagger Android can inject DiaryEntryMainFragment.
 * The Factory creates the injector from the fragment being injected.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class DiaryInjectors_DiaryEntryMainFragment {
  @NestedFragmentScope
  @Subcomponent
  public abstract interface DiaryEntryMainFragmentSubcomponent
    extends AndroidInjector<DiaryEntryMainFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntryMainFragment>
    {}
  }
}
