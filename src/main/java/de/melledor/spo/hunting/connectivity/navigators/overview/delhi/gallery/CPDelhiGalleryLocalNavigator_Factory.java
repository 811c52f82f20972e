package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery;

import dagger.internal.Factory;

public final class CPDelhiGalleryLocalNavigator_Factory
        implements Factory<CPDelhiGalleryLocalNavigator> {
    @Override
    public CPDelhiGalleryLocalNavigator get() {
        throw null;
    }
}
