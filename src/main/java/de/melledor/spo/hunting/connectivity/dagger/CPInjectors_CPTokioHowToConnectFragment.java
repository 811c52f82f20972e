/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPTokioHowToConnectFragment.
 * Bindings it owns under @NestedFragmentScope are kept once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * Contributes no bindings itself. Dagger rejects the nested subcomponent if an ancestor component
 * carries the same scope.
 */
@Module
public abstract class CPInjectors_CPTokioHowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPTokioHowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPTokioHowToConnectFragmentSubcomponent extends AndroidInjector<CPTokioHowToConnectFragment> {
    /**
     * Each create call builds a fresh subcomponent holding the given fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioHowToConnectFragment> {}
  }
}
