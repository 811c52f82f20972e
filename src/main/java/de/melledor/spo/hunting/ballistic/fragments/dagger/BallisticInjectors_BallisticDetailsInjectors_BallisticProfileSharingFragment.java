/*
 * Declares the Dagger subcomponent that injects BallisticProfileSharingFragment. With both the
 * ballistic details scope and the nested-twice fragment scope, bindings of either scope are held
 * once per subcomponent instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsScope;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsInjectors_BallisticProfileSharingFragment {
  @Subcomponent
  @BallisticDetailsScope
  @NestedTwiceFragmentScope
  public interface BallisticProfileSharingFragmentSubcomponent extends AndroidInjector<BallisticProfileSharingFragment> {
    /**
     * create takes the fragment and returns the AndroidInjector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticProfileSharingFragment> {}
  }
}
