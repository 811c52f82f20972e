package de.melledor.spo.hunting.shared.data;

import dagger.MembersInjector;

public final class AssetsUpdater_MembersInjector implements MembersInjector<AssetsUpdater> {

    @Override
    public void injectMembers(AssetsUpdater instance) {
    }
}
