/*
 * Declares a Dagger subcomponent that injects an MPCategoryFragment, marked
 * NestedTwiceFragmentScope so bindings with that scope are created once for each subcomponent.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class CreateInjectors_MyProductsCategoryFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface MPCategoryFragmentSubcomponent extends AndroidInjector<MPCategoryFragment> {
    /**
     * create takes the fragment to inject.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MPCategoryFragment> {}
  }
}
