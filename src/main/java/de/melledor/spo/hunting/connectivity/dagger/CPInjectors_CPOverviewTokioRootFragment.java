/*
 * Sets up a Dagger Android subcomponent that injects CPOverviewTokioRootFragment, so bindings
 * marked NestedFragmentScope are shared per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module only contains the subcomponent type and declares no bindings.
 */
@Module
public abstract class CPInjectors_CPOverviewTokioRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewTokioRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewTokioRootFragmentSubcomponent extends AndroidInjector<CPOverviewTokioRootFragment> {
    /**
     * Dagger calls create with the fragment, binding it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewTokioRootFragment> {}
  }
}
