package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery;

import dagger.internal.Factory;

public final class CPDelhiGalleryDisconnectedNavigator_Factory implements Factory<CPDelhiGalleryDisconnectedNavigator> {
    @Override
    public CPDelhiGalleryDisconnectedNavigator get() {
        throw null;
    }
}
