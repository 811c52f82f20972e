/*
 * Holds the subcomponent that injects CPSentosaLivestreamDemoFragment; the module has no binding
 * methods of its own. FragmentScope on the subcomponent keeps each binding of that scope as one
 * instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamDemoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPSentosaLivestreamInjectors_CPSentosaLivestreamDemoFragment {
  /**
   * The subcomponent that injects <code>CPSentosaLivestreamDemoFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface CPSentosaLivestreamDemoFragmentSubcomponent extends AndroidInjector<CPSentosaLivestreamDemoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaLivestreamDemoFragment> {}
  }
}
