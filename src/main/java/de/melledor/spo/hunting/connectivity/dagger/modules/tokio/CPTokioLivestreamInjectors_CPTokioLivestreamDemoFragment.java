/*
 * Holds the subcomponent that injects CPTokioLivestreamDemoFragment; the module has no binding
 * methods of its own. FragmentScope on the subcomponent keeps each binding of that scope as one
 * instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamDemoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPTokioLivestreamInjectors_CPTokioLivestreamDemoFragment {
  /**
   * The subcomponent that injects <code>CPTokioLivestreamDemoFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface CPTokioLivestreamDemoFragmentSubcomponent extends AndroidInjector<CPTokioLivestreamDemoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioLivestreamDemoFragment> {}
  }
}
