/*
 * Throwable with no message or cause; callers tell it apart by type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory

class ThrowableOtherDeviceConnected : Throwable()
