/*
 * Injects CPOverviewDti4RootFragment through a dedicated Dagger Android subcomponent, so bindings
 * marked NestedFragmentScope are shared per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4RootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * Holds the subcomponent type only and declares no bindings.
 */
@Module
public abstract class CPInjectors_CPOverviewDti4RootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewDti4RootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewDti4RootFragmentSubcomponent extends AndroidInjector<CPOverviewDti4RootFragment> {
    /**
     * The factory receives the fragment in create and binds it inside the subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewDti4RootFragment> {}
  }
}
