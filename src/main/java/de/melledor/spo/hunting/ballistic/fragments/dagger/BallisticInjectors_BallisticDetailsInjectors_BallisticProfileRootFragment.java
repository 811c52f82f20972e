/*
 * Declares the Dagger subcomponent that injects BallisticProfileRootFragment; bindings scoped to
 * the ballistic details scope or the nested-twice fragment scope are kept once per subcomponent
 * instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsScope;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsInjectors_BallisticProfileRootFragment {
  @Subcomponent
  @BallisticDetailsScope
  @NestedTwiceFragmentScope
  public interface BallisticProfileRootFragmentSubcomponent extends AndroidInjector<BallisticProfileRootFragment> {
    /**
     * Dagger Android uses this factory's create to obtain the fragment's injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticProfileRootFragment> {}
  }
}
