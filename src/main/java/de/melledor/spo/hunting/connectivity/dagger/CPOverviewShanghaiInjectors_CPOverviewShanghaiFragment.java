/*
 * Declares a Dagger subcomponent that member-injects a CPOverviewShanghaiFragment. Scoped bindings
 * it owns under @NestedTwiceFragmentScope live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Contributes no bindings. The nested scope must not match any ancestor component's scope.
 */
@Module
public abstract class CPOverviewShanghaiInjectors_CPOverviewShanghaiFragment {
  /**
   * The subcomponent that injects <code>CPOverviewShanghaiFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPOverviewShanghaiFragmentSubcomponent extends AndroidInjector<CPOverviewShanghaiFragment> {
    /**
     * Each create call returns a new injector with the given fragment bound inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewShanghaiFragment> {}
  }
}
