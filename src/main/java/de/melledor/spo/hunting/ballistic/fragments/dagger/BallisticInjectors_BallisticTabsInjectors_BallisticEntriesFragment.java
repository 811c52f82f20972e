/*
 * Declares the Dagger subcomponent that injects BallisticListFragment, scoped to the nested-twice
 * fragment scope.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticTabsInjectors_BallisticEntriesFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface BallisticListFragmentSubcomponent extends AndroidInjector<BallisticListFragment> {
    /**
     * Dagger Android calls create with the list fragment to obtain its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticListFragment> {}
  }
}
