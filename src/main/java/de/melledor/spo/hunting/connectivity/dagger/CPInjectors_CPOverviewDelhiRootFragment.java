/*
 * Creates a Dagger Android subcomponent for CPOverviewDelhiRootFragment, so bindings marked
 * NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module provides nothing itself and only wraps the subcomponent type.
 */
@Module
public abstract class CPInjectors_CPOverviewDelhiRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewDelhiRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewDelhiRootFragmentSubcomponent extends AndroidInjector<CPOverviewDelhiRootFragment> {
    /**
     * Dagger calls create with the root fragment, which is then bound inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewDelhiRootFragment> {}
  }
}
