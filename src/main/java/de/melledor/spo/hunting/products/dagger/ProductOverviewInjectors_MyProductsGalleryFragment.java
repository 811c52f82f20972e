/*
 * Declares a Dagger subcomponent that injects a MyProductsGalleryFragment under
 * NestedTwiceFragmentScope, keeping one instance of each binding with that scope.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductsGalleryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProductOverviewInjectors_MyProductsGalleryFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface MyProductsGalleryFragmentSubcomponent
      extends AndroidInjector<MyProductsGalleryFragment> {
    /**
     * The parent passes the gallery fragment to create.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<MyProductsGalleryFragment> {}
  }
}
