/*
 * Declares the Dagger subcomponent that injects BallisticTabsFragment within the nested fragment
 * scope.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.BallisticTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticTabsFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface BallisticTabsFragmentSubcomponent extends AndroidInjector<BallisticTabsFragment> {
    /**
     * create takes the fragment and returns its AndroidInjector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticTabsFragment> {}
  }
}
