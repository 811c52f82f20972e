/*
 * Declares a Dagger subcomponent that injects CPTokioChangePasswordDialogFragment. It names no
 * modules, so besides the dialog itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPTokioChangePasswordDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewTokioInjectors_CPTokioChangePasswordDialogFragment {
  /**
   * The subcomponent that injects <code>CPTokioChangePasswordDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPTokioChangePasswordDialogFragmentSubcomponent extends AndroidInjector<CPTokioChangePasswordDialogFragment> {
    /**
     * Dagger implements this factory. Each create(dialog) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioChangePasswordDialogFragment> {}
  }
}
