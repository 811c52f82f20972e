/*
 * Declares a Dagger subcomponent that injects an MPProductOverviewFragment; with BallisticScope
 * and NestedTwiceFragmentScope both attached, bindings annotated with either are kept once per
 * subcomponent.
 */
package de.melledor.spo.hunting.products.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProductOverviewInjectors_MyProductsOverviewFragment {
  @Subcomponent
  @BallisticScope
  @NestedTwiceFragmentScope
  public interface MPProductOverviewFragmentSubcomponent
      extends AndroidInjector<MPProductOverviewFragment> {
    /**
     * create receives the fragment and returns its injector.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<MPProductOverviewFragment> {}
  }
}
