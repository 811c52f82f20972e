/*
 * Declares a Dagger subcomponent that member-injects a CPDti4ChangePasswordDialogFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ChangePasswordDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An abstract module without binding methods that serves only as the enclosing type.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4ChangePasswordDialogFragment {
  /**
   * The subcomponent that injects <code>CPDti4ChangePasswordDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4ChangePasswordDialogFragmentSubcomponent extends AndroidInjector<CPDti4ChangePasswordDialogFragment> {
    /**
     * create(CPDti4ChangePasswordDialogFragment) binds that dialog fragment so its dependencies
     * can request it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4ChangePasswordDialogFragment> {}
  }
}
