/*
 * Declares a Dagger subcomponent that injects an MPCreateRootFragment under NestedFragmentScope,
 * holding one instance of each binding with that scope.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.create.MPCreateRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class MyProductsInjectors_MyProductsCreateRootFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface MPCreateRootFragmentSubcomponent
      extends AndroidInjector<MPCreateRootFragment> {
    /**
     * The parent calls create with the fragment instance to obtain this subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<MPCreateRootFragment> {}
  }
}
