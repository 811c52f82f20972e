/*
 * Declares a Dagger subcomponent that injects a DiaryEntryCreateFragment. Objects bound with
 * NestedFragmentScope are shared inside one subcomponent instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class SelteRiaInjector_DiaryEntryCreateFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface DiaryEntryCreateFragmentSubcomponent
      extends AndroidInjector<DiaryEntryCreateFragment> {
    /**
     * Each create call receives the fragment to inject and returns a new subcomponent, so scoped
     * objects are not shared across fragments.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiaryEntryCreateFragment> {}
  }
}
