/*
 * Declares a Dagger subcomponent that injects an MPProductOverviewRootFragment within
 * NestedFragmentScope; the news package declares a subcomponent for the same fragment type with
 * the same scope.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class MyProductsInjectors_MyProductsOverviewEditRootFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface MPProductOverviewRootFragmentSubcomponent
      extends AndroidInjector<MPProductOverviewRootFragment> {
    /**
     * create takes the fragment to be injected.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<MPProductOverviewRootFragment> {}
  }
}
