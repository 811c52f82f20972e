package de.melledor.spo.hunting.shared.services;

import dagger.MembersInjector;

/**
 * Dagger members injector type for UpdateLocationService.
 */
public final class UpdateLocationService_MembersInjector implements MembersInjector<UpdateLocationService> {

}
