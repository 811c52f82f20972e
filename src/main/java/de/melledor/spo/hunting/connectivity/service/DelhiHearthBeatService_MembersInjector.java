package de.melledor.spo.hunting.connectivity.service;

import dagger.MembersInjector;

public final class DelhiHearthBeatService_MembersInjector implements MembersInjector<DelhiHearthBeatService> {
}
