/*
 * Declares a Dagger subcomponent that member-injects a CPTypesFragment. Scoped bindings it owns
 * under @NestedFragmentScope live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.CPTypesFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module holds no binding methods and only encloses the subcomponent type.
 */
@Module
public abstract class CPInjectors_CPTypesFragment {
  /**
   * The subcomponent that injects <code>CPTypesFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPTypesFragmentSubcomponent extends AndroidInjector<CPTypesFragment> {
    /**
     * Inherits create(T) from AndroidInjector.Factory, which binds the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTypesFragment> {}
  }
}
