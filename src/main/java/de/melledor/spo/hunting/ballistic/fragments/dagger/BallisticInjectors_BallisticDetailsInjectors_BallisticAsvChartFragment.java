/*
 * Declares the Dagger subcomponent that injects AsvChartFragment under both the ballistic details
 * scope and the nested-twice fragment scope, so bindings in either scope are held once per
 * injector.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsScope;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.AsvChartFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticDetailsInjectors_BallisticAsvChartFragment {
  @Subcomponent
  @BallisticDetailsScope
  @NestedTwiceFragmentScope
  public interface AsvChartFragmentSubcomponent extends AndroidInjector<AsvChartFragment> {
    /**
     * Dagger Android calls create with the fragment to build its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AsvChartFragment> {}
  }
}
