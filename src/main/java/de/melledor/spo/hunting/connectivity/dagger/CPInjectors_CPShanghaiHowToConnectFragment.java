/*
 * Provides a Dagger Android subcomponent that injects CPShanghaiHowToConnectFragment, so bindings
 * marked NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module holds only the nested subcomponent and declares no bindings.
 */
@Module
public abstract class CPInjectors_CPShanghaiHowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiHowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPShanghaiHowToConnectFragmentSubcomponent extends AndroidInjector<CPShanghaiHowToConnectFragment> {
    /**
     * The factory receives the fragment in create and binds it inside the subcomponent it builds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiHowToConnectFragment> {}
  }
}
