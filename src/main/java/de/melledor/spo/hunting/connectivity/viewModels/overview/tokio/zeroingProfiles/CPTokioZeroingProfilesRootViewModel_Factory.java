package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

/**
 * Dagger provider binding; the graph calls get whenever this view model is injected.
 */
public final class CPTokioZeroingProfilesRootViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
