/*
 * Declares a Dagger subcomponent that injects a DiaryEntryDetailsRootFragment under
 * NestedTwiceFragmentScope only, so bindings with that scope are kept once per subcomponent.
 */
package de.melledor.spo.hunting.news.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class NewsInjectors_DiaryEntryDetailsRootFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface DiaryEntryDetailsRootFragmentSubcomponent
      extends AndroidInjector<DiaryEntryDetailsRootFragment> {
    /**
     * The parent component uses this factory, passing the fragment instance to create.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<DiaryEntryDetailsRootFragment> {}
  }
}
