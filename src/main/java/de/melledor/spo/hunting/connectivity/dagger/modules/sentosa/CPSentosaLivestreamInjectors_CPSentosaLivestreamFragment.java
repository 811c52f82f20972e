/*
 * Holds the subcomponent that injects CPSentosaLivestreamFragment; the module has no binding
 * methods of its own. FragmentScope on the subcomponent keeps each binding of that scope as one
 * instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPSentosaLivestreamInjectors_CPSentosaLivestreamFragment {
  /**
   * The subcomponent that injects <code>CPSentosaLivestreamFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface CPSentosaLivestreamFragmentSubcomponent extends AndroidInjector<CPSentosaLivestreamFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaLivestreamFragment> {}
  }
}
