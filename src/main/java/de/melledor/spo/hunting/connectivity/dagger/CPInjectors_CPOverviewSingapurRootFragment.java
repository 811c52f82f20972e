/*
 * Injects CPOverviewSingapurRootFragment through its own Dagger Android subcomponent, so bindings
 * marked NestedFragmentScope are shared per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module declares no provider methods and only holds the subcomponent.
 */
@Module
public abstract class CPInjectors_CPOverviewSingapurRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewSingapurRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewSingapurRootFragmentSubcomponent extends AndroidInjector<CPOverviewSingapurRootFragment> {
    /**
     * create takes the root fragment and binds it inside the subcomponent, one per fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewSingapurRootFragment> {}
  }
}
