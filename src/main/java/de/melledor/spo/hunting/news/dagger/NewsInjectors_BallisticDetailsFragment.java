/*
 * Declares a Dagger subcomponent that injects a BallisticDetailsRootFragment; it carries both
 * BallisticScope and NestedFragmentScope, so bindings marked with either scope live as long as the
 * subcomponent.
 */
package de.melledor.spo.hunting.news.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class NewsInjectors_BallisticDetailsFragment {
  @Subcomponent
  @BallisticScope
  @NestedFragmentScope
  public interface BallisticDetailsRootFragmentSubcomponent
      extends AndroidInjector<BallisticDetailsRootFragment> {
    /**
     * Its create call receives the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<BallisticDetailsRootFragment> {}
  }
}
