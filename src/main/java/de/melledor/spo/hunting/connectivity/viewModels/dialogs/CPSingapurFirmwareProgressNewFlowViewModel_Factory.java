/*
 * Dagger factory that builds a new CPSingapurFirmwareProgressNewFlowViewModel on each get and
 * supplies both a Singapur firmware updater and a Dti4 firmware updater.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater;
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater;

import javax.inject.Provider;

public final class CPSingapurFirmwareProgressNewFlowViewModel_Factory implements Factory {
    public final Provider<ICPSingapurFirmwareUpdater> singapurUpdaterProvider;

    public final Provider<ICPDti4FirmwareUpdater> dti4UpdaterProvider;

    public CPSingapurFirmwareProgressNewFlowViewModel_Factory(
            Provider<ICPSingapurFirmwareUpdater> singapurUpdaterProvider,
            Provider<ICPDti4FirmwareUpdater> dti4UpdaterProvider) {
        this.singapurUpdaterProvider = singapurUpdaterProvider;
        this.dti4UpdaterProvider = dti4UpdaterProvider;
    }

    @Override
    public final Object get() {
        // The Singapur updater is read before the Dti4 updater; if either throws, no view model is
        // created.
        return new CPSingapurFirmwareProgressNewFlowViewModel(
                singapurUpdaterProvider.get(),
                dti4UpdaterProvider.get());
    }
}
