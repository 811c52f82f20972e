/*
 * Declares a Dagger subcomponent that member-injects a CPTableFragment instance. Any binding under
 * @NestedFragmentScope that it owns is created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module has no binding methods. It serves only as the enclosing type of the
 * subcomponent.
 */
@Module
public abstract class CPInjectors_CPTableFragment {
  /**
   * The subcomponent that injects <code>CPTableFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPTableFragmentSubcomponent extends AndroidInjector<CPTableFragment> {
    /**
     * create(CPTableFragment) binds the passed fragment as an instance inside the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTableFragment> {}
  }
}
