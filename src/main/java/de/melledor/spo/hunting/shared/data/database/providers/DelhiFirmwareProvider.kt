package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context

/**
 * Keeps only the Context, whose cache directory holds the downloaded firmware.
 */
class DelhiFirmwareProvider(val context: Context) {

    companion object
}
