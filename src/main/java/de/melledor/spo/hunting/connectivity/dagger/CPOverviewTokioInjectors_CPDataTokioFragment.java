/*
 * Declares a Dagger subcomponent that injects CPDataTokioFragment. It names no modules, so besides
 * the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.data.CPDataTokioFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewTokioInjectors_CPDataTokioFragment {
  /**
   * The subcomponent that injects <code>CPDataTokioFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDataTokioFragmentSubcomponent extends AndroidInjector<CPDataTokioFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDataTokioFragment> {}
  }
}
