/*
 * Declares a Dagger subcomponent that injects a BulletChartFragment, tagged
 * NestedTwiceFragmentScope so bindings of that scope are shared within one subcomponent.
 */
package de.melledor.spo.hunting.products.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.BulletChartFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProductOverviewInjectors_BulletChartFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface BulletChartFragmentSubcomponent
      extends AndroidInjector<BulletChartFragment> {
    /**
     * create takes the chart fragment instance.
     */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<BulletChartFragment> {}
  }
}
