/*
 * Declares a Dagger subcomponent that injects an MPPreviewImageFragment, carrying BallisticScope
 * and NestedTwiceFragmentScope so bindings with either scope live as long as the subcomponent.
 */
package de.melledor.spo.hunting.products.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.adapters.MPPreviewImageFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProductOverviewInjectors_MyProductsPreviewImageFragment {
  @Subcomponent
  @BallisticScope
  @NestedTwiceFragmentScope
  public interface MPPreviewImageFragmentSubcomponent
      extends AndroidInjector<MPPreviewImageFragment> {
    /**
     * create takes the preview image fragment being injected.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MPPreviewImageFragment> {}
  }
}
