/*
 * Declares the Dagger subcomponent that injects BallisticDetailsRootTabletFragment. It carries the
 * ballistic scope and the nested fragment scope, so bindings of either are held once per
 * subcomponent instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsTabletFragment {
  @BallisticScope
  @Subcomponent
  @NestedFragmentScope
  public interface BallisticDetailsRootTabletFragmentSubcomponent extends AndroidInjector<BallisticDetailsRootTabletFragment> {
    /**
     * create takes the tablet fragment and returns its AndroidInjector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BallisticDetailsRootTabletFragment> {}
  }
}
