package de.melledor.spo.hunting.shared.services;

import dagger.MembersInjector;

/**
 * Dagger members injector type for CacheInitializeService's injected fields.
 */
public final class CacheInitializeService_MembersInjector implements MembersInjector<CacheInitializeService> {

}
