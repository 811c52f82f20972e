/*
 * Declares a Dagger Android subcomponent that injects a LocationUpdateForegroundReceiver through
 * its AndroidInjector inject method.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.receivers.LocationUpdateForegroundReceiver;

@Module
public abstract class GlobalInjectors_LocationUpdateForegroundReceiver {

    /**
     * There is no scope annotation here, so only unscoped bindings can be installed in this
     * subcomponent.
     */
    @Subcomponent
    public interface LocationUpdateForegroundReceiverSubcomponent extends AndroidInjector<LocationUpdateForegroundReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationUpdateForegroundReceiver> {}
    }
}
