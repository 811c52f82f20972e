/*
 * Sets up the Dagger Android subcomponent for CPOverviewRootFragment, so bindings marked
 * NestedFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module declares no bindings and only contains the subcomponent.
 */
@Module
public abstract class CPInjectors_CPOverviewRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewRootFragmentSubcomponent extends AndroidInjector<CPOverviewRootFragment> {
    /**
     * create takes the fragment and binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewRootFragment> {}
  }
}
