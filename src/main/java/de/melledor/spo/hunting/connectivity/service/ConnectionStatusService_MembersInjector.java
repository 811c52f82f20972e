package de.melledor.spo.hunting.connectivity.service;

import dagger.MembersInjector;

public final class ConnectionStatusService_MembersInjector
        implements MembersInjector<ConnectionStatusService> {
}
