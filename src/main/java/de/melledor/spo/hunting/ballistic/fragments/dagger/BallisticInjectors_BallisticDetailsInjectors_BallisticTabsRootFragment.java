/*
 * Declares the Dagger subcomponent that injects BallisticTabsRootFragment, scoped to both the
 * ballistic details scope and the nested-twice fragment scope, so each scoped binding is kept once
 * per instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsScope;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsInjectors_BallisticTabsRootFragment {
  @Subcomponent
  @BallisticDetailsScope
  @NestedTwiceFragmentScope
  public interface BallisticTabsRootFragmentSubcomponent extends AndroidInjector<BallisticTabsRootFragment> {
    /**
     * Dagger Android calls create with the fragment to get its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticTabsRootFragment> {}
  }
}
