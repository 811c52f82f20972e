/*
 * Declares the seven read-write values a tracking cache must expose: six integers and one
 * DateTime.
 */
package de.melledor.spo.hunting.connectivity.providers.shanghai

import org.joda.time.DateTime

interface ICPShanghaiTrackingCacheProvider {

    var connected: Int

    var connectionDateTime: DateTime

    var syncToProduct: Int

    var syncToApp: Int

    var imageshiftSave: Int

    var backupZeroingProfiles: Int

    var applyBackupZeroingProfiles: Int
}
