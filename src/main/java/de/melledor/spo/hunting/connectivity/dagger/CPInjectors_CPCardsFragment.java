/*
 * Declares the Dagger Android subcomponent that fills the injected members of CPCardsFragment, so
 * bindings marked NestedFragmentScope are shared per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module holds only the nested subcomponent and has no bindings.
 */
@Module
public abstract class CPInjectors_CPCardsFragment {
  /**
   * The subcomponent that injects <code>CPCardsFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPCardsFragmentSubcomponent extends AndroidInjector<CPCardsFragment> {
    /**
     * The factory's create takes the fragment and binds it inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPCardsFragment> {}
  }
}
