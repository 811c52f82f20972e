package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPDelhiGalleryConnectingNavigator_Factory
        implements Factory<CPDelhiGalleryConnectingNavigator> {
    @Override
    public CPDelhiGalleryConnectingNavigator get() {
        throw null;
    }
}
