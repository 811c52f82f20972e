/*
 * Declares a Dagger subcomponent that member-injects a CPShanghaiRemoteControlFragment. Bindings
 * it owns marked @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.CPShanghaiRemoteControlFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Abstract module without bindings that exists only to enclose the subcomponent.
 */
@Module
public abstract class CPOverviewShanghaiInjectors_CPShanghaiRemoteControlFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiRemoteControlFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPShanghaiRemoteControlFragmentSubcomponent extends AndroidInjector<CPShanghaiRemoteControlFragment> {
    /**
     * create(CPShanghaiRemoteControlFragment) binds that fragment instance inside the newly built
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiRemoteControlFragment> {}
  }
}
