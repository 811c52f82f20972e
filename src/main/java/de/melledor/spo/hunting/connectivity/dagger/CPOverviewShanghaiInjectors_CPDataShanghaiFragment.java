/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPDataShanghaiFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.data.CPDataShanghaiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An empty module that only encloses the subcomponent declared below.
 */
@Module
public abstract class CPOverviewShanghaiInjectors_CPDataShanghaiFragment {
  /**
   * The subcomponent that injects <code>CPDataShanghaiFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDataShanghaiFragmentSubcomponent extends AndroidInjector<CPDataShanghaiFragment> {
    /**
     * create(CPDataShanghaiFragment) binds that fragment so its dependencies can request it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDataShanghaiFragment> {}
  }
}
