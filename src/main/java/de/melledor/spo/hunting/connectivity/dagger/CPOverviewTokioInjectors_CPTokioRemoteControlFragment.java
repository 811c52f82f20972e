/*
 * Declares a Dagger subcomponent that injects CPTokioRemoteControlFragment. It names no modules,
 * so besides the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl.CPTokioRemoteControlFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewTokioInjectors_CPTokioRemoteControlFragment {
  /**
   * The subcomponent that injects <code>CPTokioRemoteControlFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPTokioRemoteControlFragmentSubcomponent extends AndroidInjector<CPTokioRemoteControlFragment> {
    /**
     * Each create(fragment) call on this Dagger-implemented factory yields a separate injector, so
     * bindings scoped with NestedTwiceFragmentScope live once per call. The scope must differ from
     * every ancestor's scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioRemoteControlFragment> {}
  }
}
