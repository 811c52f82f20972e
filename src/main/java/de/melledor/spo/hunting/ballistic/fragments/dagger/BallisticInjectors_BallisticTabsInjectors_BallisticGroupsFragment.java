/*
 * Declares the Dagger subcomponent that injects BallisticGroupsFragment, with the nested-twice
 * fragment scope.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticTabsInjectors_BallisticGroupsFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface BallisticGroupsFragmentSubcomponent extends AndroidInjector<BallisticGroupsFragment> {
    /**
     * create receives the groups fragment and returns the AndroidInjector that fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticGroupsFragment> {}
  }
}
