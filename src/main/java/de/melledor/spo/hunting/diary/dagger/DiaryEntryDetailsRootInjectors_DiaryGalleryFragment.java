/*
 * Dagger Android module whose subcomponent injects DiaryGalleryFragment. It is scoped with
 * NestedThriceFragmentScope, and its Factory creates the subcomponent from the fragment instance
 * being injected.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryGalleryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class DiaryEntryDetailsRootInjectors_DiaryGalleryFragment {
  @NestedThriceFragmentScope
  @Subcomponent
  public abstract interface DiaryGalleryFragmentSubcomponent
    extends AndroidInjector<DiaryGalleryFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryGalleryFragment>
    {}
  }
}
