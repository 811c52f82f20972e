/*
 * Declares a Dagger module holding the subcomponent that performs member injection for
 * WeatherConditionsWindDirectionFragment, bound to NestedTwiceFragmentScope so scoped objects live
 * as long as that subcomponent.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsWindDirectionFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class BallisticInjectors_BallisticWeatherInjectors_BallisticWeatherConditionsWindDirectionFragment {

  @Subcomponent
  @NestedTwiceFragmentScope
  public interface WeatherConditionsWindDirectionFragmentSubcomponent extends
      AndroidInjector<WeatherConditionsWindDirectionFragment> {
    /**
     * dagger.android calls this factory with the fragment instance to build a new subcomponent for
     * that injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeatherConditionsWindDirectionFragment> {
    }
  }
}
