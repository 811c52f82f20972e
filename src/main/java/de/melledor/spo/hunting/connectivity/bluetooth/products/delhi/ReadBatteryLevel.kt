/*
 * Emits the first byte as a signed Int, so 0x64 gives 100; an empty array throws before any Single
 * exists.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

object ReadBatteryLevel : (ByteArray) -> Single<Int> by { Single.just(it.first().toInt()) }
