/*
 * Declares, for Dagger Android, a NestedThriceFragmentScope subcomponent that injects
 * DiaryPreviewImageFragment. The nested Factory turns a fragment instance into its injector, so
 * scoped bindings are shared within that one injection.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryPreviewImageFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class DiaryEntryDetailsRootInjectors_DiaryPreviewImageFragment {
  @NestedThriceFragmentScope
  @Subcomponent
  public abstract interface DiaryPreviewImageFragmentSubcomponent
    extends AndroidInjector<DiaryPreviewImageFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryPreviewImageFragment>
    {}
  }
}
