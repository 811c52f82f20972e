/*
 * Holds the subcomponent that injects CPDti4LivestreamDemoFragment; the module has no binding
 * methods of its own. FragmentScope on the subcomponent keeps each binding of that scope as one
 * instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamDemoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPDti4LivestreamInjectors_CPDti4LivestreamDemoFragment {
  /**
   * The subcomponent that injects <code>CPDti4LivestreamDemoFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface CPDti4LivestreamDemoFragmentSubcomponent extends AndroidInjector<CPDti4LivestreamDemoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4LivestreamDemoFragment> {}
  }
}
