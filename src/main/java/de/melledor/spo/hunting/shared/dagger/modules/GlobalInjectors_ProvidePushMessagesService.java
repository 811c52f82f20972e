/*
 * Declares a Dagger Android subcomponent that injects a PushMessagesService through
 * AndroidInjector.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.notifications.PushMessagesService;

@Module
public abstract class GlobalInjectors_ProvidePushMessagesService {

    /**
     * Without a scope annotation, this subcomponent can hold only unscoped bindings, and each
     * request creates a new instance.
     */
    @Subcomponent
    public interface PushMessagesServiceSubcomponent extends AndroidInjector<PushMessagesService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushMessagesService> {}
    }

}
