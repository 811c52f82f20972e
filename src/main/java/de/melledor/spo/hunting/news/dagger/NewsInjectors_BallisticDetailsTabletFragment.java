/*
 * Declares a Dagger subcomponent that injects a BallisticDetailsRootTabletFragment, scoped with
 * both BallisticScope and NestedFragmentScope so bindings under either annotation are held once
 * per subcomponent.
 */
package de.melledor.spo.hunting.news.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class NewsInjectors_BallisticDetailsTabletFragment {
  @Subcomponent
  @BallisticScope
  @NestedFragmentScope
  public interface BallisticDetailsRootTabletFragmentSubcomponent
      extends AndroidInjector<BallisticDetailsRootTabletFragment> {
    /**
     * Each create call receives the tablet fragment to inject and returns its injector.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<BallisticDetailsRootTabletFragment> {}
  }
}
