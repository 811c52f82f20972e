/*
 * Declares the Dagger subcomponent that injects BallisticEditProfileFragment within the
 * nested-thrice fragment scope, whose bindings live once per injector.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticEditProfileFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticProfileInjector_BallisticEditProfileFragment {
  @Subcomponent
  @NestedThriceFragmentScope
  public interface BallisticEditProfileFragmentSubcomponent extends AndroidInjector<BallisticEditProfileFragment> {
    /**
     * Dagger Android calls create with the fragment to build its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticEditProfileFragment> {}
  }
}
