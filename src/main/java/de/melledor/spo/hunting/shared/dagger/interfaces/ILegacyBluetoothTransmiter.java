/*
 * Adds commands to the legacy Bluetooth connector, each sent to a device identified by its cpID
 * string. They cover ballistic profiles, status, menu and display settings, device info, firmware
 * updates, usage data, measurement info and sensor pressure and temperature.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel;
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel;
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;

public interface ILegacyBluetoothTransmiter extends ILegacyBluetoothConnector {
    /**
     * Resolves with the list of ballistic profiles read from the device.
     */
    Promise<List<VictoryBallisticUserModel>, Throwable, Integer> fetchBallisticProfiles(String cpID);

    /**
     * Commands return a raw Deferred; only fetchBallisticProfiles and updateFirmware return typed
     * promises.
     */
    Deferred sendBallisticProfiles(String cpID, List<VictoryBallisticUserModel> ballisticProfiles);

    /**
     * A Deferred, unlike a plain Promise, also exposes resolve and reject, so anyone holding it
     * can settle it.
     */
    Deferred requestStatus(String cpID);

    Deferred sendMenuSettings(String cpID, VictoryMenuSettingsModel victoryMenuSettingsModel);

    Deferred sendDisplayConfiguration(String cpID, VictoryDisplayConfigurationsModel victoryDisplayConfigurationsModels);

    Deferred requestDeviceInfo(String cpID);

    Promise<Boolean, Throwable, Integer> updateFirmware(String cpID);

    Deferred getUsageDataCount(String cpID);

    Deferred getUsageDataOldest(String cpID);

    Deferred getMeasureInfo(String cpID);

    Deferred deleteAllBallistics(String cpID);

    Deferred getSensorPressureAndTemperature(String cpID);


}
