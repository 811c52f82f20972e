/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPShanghaiSettingsFragment.
 * Scoped bindings it owns under @NestedTwiceFragmentScope are kept per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Holds no bindings. Dagger rejects the subcomponent if an ancestor also uses its scope.
 */
@Module
public abstract class CPOverviewShanghaiInjectors_CPShanghaiSettingsFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPShanghaiSettingsFragmentSubcomponent extends AndroidInjector<CPShanghaiSettingsFragment> {
    /**
     * Each create call builds a separate subcomponent holding the given fragment as a binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiSettingsFragment> {}
  }
}
