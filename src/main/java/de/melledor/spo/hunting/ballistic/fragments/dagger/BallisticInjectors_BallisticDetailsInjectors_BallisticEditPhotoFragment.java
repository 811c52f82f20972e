/*
 * Declares the Dagger subcomponent that injects BallisticEditShotPictureFragment. Its two scope
 * annotations let bindings of either scope be cached once for each subcomponent instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsScope;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.BallisticEditShotPictureFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsInjectors_BallisticEditPhotoFragment {
  @Subcomponent
  @BallisticDetailsScope
  @NestedTwiceFragmentScope
  public interface BallisticEditShotPictureFragmentSubcomponent extends AndroidInjector<BallisticEditShotPictureFragment> {
    /**
     * create receives the fragment instance and returns the AndroidInjector that fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticEditShotPictureFragment> {}
  }
}
