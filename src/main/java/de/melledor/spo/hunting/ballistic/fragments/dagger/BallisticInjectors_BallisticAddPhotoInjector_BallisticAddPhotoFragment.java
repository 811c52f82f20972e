/*
 * Declares the Dagger subcomponent that injects BallisticAddPhotoFragment, limited to the
 * nested-thrice fragment scope so scoped bindings live once per injector.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticAddPhotoInjector_BallisticAddPhotoFragment {
  @Subcomponent
  @NestedThriceFragmentScope
  public interface BallisticAddPhotoFragmentSubcomponent extends AndroidInjector<BallisticAddPhotoFragment> {
    /**
     * Dagger Android calls create with the fragment to get its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticAddPhotoFragment> {}
  }
}
