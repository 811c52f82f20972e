package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context

/**
 * Keeps only the Context and exposes no members of its own.
 */
class SentosaFirmwareProvider(private val context: Context) {

    companion object
}
