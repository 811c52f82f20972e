/*
 * Holds the subcomponent that injects CPSingapurLivestreamFragment; the module has no binding
 * methods of its own. FragmentScope on the subcomponent keeps each binding of that scope as one
 * instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPSingapurLivestreamInjectors_CPSingapurLivestreamFragment {
  /**
   * The subcomponent that injects <code>CPSingapurLivestreamFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface CPSingapurLivestreamFragmentSubcomponent extends AndroidInjector<CPSingapurLivestreamFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurLivestreamFragment> {}
  }
}
