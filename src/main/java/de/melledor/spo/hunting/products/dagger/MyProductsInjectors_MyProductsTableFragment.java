/*
 * Declares a Dagger subcomponent that injects an MPTableFragment, using NestedFragmentScope.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.MPTableFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class MyProductsInjectors_MyProductsTableFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface MPTableFragmentSubcomponent extends AndroidInjector<MPTableFragment> {
    /**
     * Its create call takes the MPTableFragment instance and yields its injector.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MPTableFragment> {}
  }
}
