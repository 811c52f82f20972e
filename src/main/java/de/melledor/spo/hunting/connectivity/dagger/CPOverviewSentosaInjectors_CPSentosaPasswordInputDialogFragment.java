/*
 * Declares a Dagger subcomponent that injects the @Inject members of a
 * CPSentosaPasswordInputDialogFragment. Scoped bindings it owns under @NestedTwiceFragmentScope
 * are kept per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaPasswordInputDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Holds no bindings. Dagger rejects the subcomponent if an ancestor shares its scope.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPSentosaPasswordInputDialogFragment {
  /**
   * The subcomponent that injects <code>CPSentosaPasswordInputDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSentosaPasswordInputDialogFragmentSubcomponent extends AndroidInjector<CPSentosaPasswordInputDialogFragment> {
    /**
     * Each create call builds a fresh subcomponent holding the given dialog fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaPasswordInputDialogFragment> {}
  }
}
