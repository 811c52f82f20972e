/*
 * Declares a Dagger subcomponent that injects a DiaryEntryMainFragment. Objects bound with
 * NestedFragmentScope are shared inside one subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class SelteRiaInjector_DiaryEntryMainFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface DiaryEntryMainFragmentSubcomponent
      extends AndroidInjector<DiaryEntryMainFragment> {
    /**
     * Each create call receives the fragment to inject and returns a new subcomponent, so scoped
     * objects are not shared across fragments.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiaryEntryMainFragment> {}
  }
}
