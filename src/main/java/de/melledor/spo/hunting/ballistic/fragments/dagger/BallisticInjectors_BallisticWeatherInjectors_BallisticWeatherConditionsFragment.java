/*
 * Declares the Dagger subcomponent that injects WeatherConditionsFragment within the nested-twice
 * fragment scope.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class BallisticInjectors_BallisticWeatherInjectors_BallisticWeatherConditionsFragment {
  @Subcomponent
  @NestedTwiceFragmentScope
  public interface WeatherConditionsFragmentSubcomponent extends AndroidInjector<WeatherConditionsFragment> {
    /**
     * Dagger Android calls create with the fragment to get the injector for its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeatherConditionsFragment> {}
  }
}
