/*
 * Creates a Dagger Android subcomponent that injects CPOverviewSentosaRootFragment, so bindings
 * marked NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module only wraps the nested subcomponent and provides no bindings.
 */
@Module
public abstract class CPInjectors_CPOverviewSentosaRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewSentosaRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewSentosaRootFragmentSubcomponent extends AndroidInjector<CPOverviewSentosaRootFragment> {
    /**
     * Dagger passes the root fragment to create, which binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewSentosaRootFragment> {}
  }
}
