/*
 * Dagger Android module that gives DiaryEntryDetailsRootFragment its own subcomponent under
 * NestedTwiceFragmentScope. The factory is created per fragment, and scoped objects are kept for
 * the lifetime of that subcomponent.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class DiaryEntryMainInjectors_DiaryEntryDetalislRootFragment {
  @NestedTwiceFragmentScope
  @Subcomponent
  public abstract interface DiaryEntryDetailsRootFragmentSubcomponent
    extends AndroidInjector<DiaryEntryDetailsRootFragment>
  {
    @Subcomponent.Factory
    public abstract interface Factory
      extends AndroidInjector.Factory<DiaryEntryDetailsRootFragment>
    {}
  }
}
