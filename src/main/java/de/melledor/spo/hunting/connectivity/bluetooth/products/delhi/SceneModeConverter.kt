/*
 * Decodes the raw bytes as an integer and resolves it to a DelhiSceneMode through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode

private object SceneModeConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiSceneMode.getInstance(it) } }
