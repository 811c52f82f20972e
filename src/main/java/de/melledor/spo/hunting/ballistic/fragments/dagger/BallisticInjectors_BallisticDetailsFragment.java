/*
 * Declares the Dagger subcomponent that injects BallisticDetailsRootFragment. It carries two scope
 * annotations, so bindings under either scope are held once per subcomponent instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsFragment {
  @BallisticScope
  @Subcomponent
  @NestedFragmentScope
  public interface BallisticDetailsRootFragmentSubcomponent extends AndroidInjector<BallisticDetailsRootFragment> {
    /**
     * Its create takes the fragment and returns that fragment's AndroidInjector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticDetailsRootFragment> {}
  }
}
