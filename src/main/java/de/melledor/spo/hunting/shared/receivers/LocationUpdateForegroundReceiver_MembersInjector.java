package de.melledor.spo.hunting.shared.receivers;

import dagger.MembersInjector;

/**
 * Dagger members injector type for LocationUpdateForegroundReceiver.
 */
public final class LocationUpdateForegroundReceiver_MembersInjector implements MembersInjector<LocationUpdateForegroundReceiver> {

}
