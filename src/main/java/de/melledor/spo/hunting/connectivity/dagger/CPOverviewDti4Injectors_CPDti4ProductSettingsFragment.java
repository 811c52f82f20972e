/*
 * Declares a Dagger subcomponent that member-injects a CPDti4ProductSettingsFragment. Scoped
 * bindings it owns under @NestedTwiceFragmentScope are made once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings.CPDti4ProductSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Contributes no bindings. The nested scope must not repeat any ancestor component's scope.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4ProductSettingsFragment {
  /**
   * The subcomponent that injects <code>CPDti4ProductSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4ProductSettingsFragmentSubcomponent extends AndroidInjector<CPDti4ProductSettingsFragment> {
    /**
     * create(T), from AndroidInjector.Factory, binds the passed fragment and returns a fresh
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4ProductSettingsFragment> {}
  }
}
