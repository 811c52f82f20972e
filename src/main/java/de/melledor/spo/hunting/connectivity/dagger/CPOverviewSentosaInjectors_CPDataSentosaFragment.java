/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPDataSentosaFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPDataSentosaFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Abstract module without bindings that only encloses the subcomponent below.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPDataSentosaFragment {
  /**
   * The subcomponent that injects <code>CPDataSentosaFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDataSentosaFragmentSubcomponent extends AndroidInjector<CPDataSentosaFragment> {
    /**
     * Each create call returns a new injector in which the given fragment is bound.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDataSentosaFragment> {}
  }
}
