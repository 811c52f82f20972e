/*
 * Declares a Dagger subcomponent that injects an MPProductCreateFragment; both BallisticScope and
 * NestedTwiceFragmentScope are attached, so bindings annotated with either one are kept per
 * subcomponent.
 */
package de.melledor.spo.hunting.products.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class CreateInjectors_MyProductsEditFragment {
  @Subcomponent
  @BallisticScope
  @NestedTwiceFragmentScope
  public interface MPProductCreateFragmentSubcomponent
      extends AndroidInjector<MPProductCreateFragment> {
    /**
     * Given the fragment, create returns its injector.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<MPProductCreateFragment> {}
  }
}
