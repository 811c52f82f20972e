/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPDataDti4Fragment.
 * Bindings it owns under @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.data.CPDataDti4Fragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Contributes no bindings and only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDataDti4Fragment {
  /**
   * The subcomponent that injects <code>CPDataDti4Fragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDataDti4FragmentSubcomponent extends AndroidInjector<CPDataDti4Fragment> {
    /**
     * Each create call binds the given fragment inside a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDataDti4Fragment> {}
  }
}
