/*
 * Holds the status code and text that SentosaStatusResponse.isValid requires for a successful
 * response.
 */
@file:JvmName("SentosaStatusResponseKt")

package de.melledor.spo.hunting.connectivity.models.sentosa.api

internal const val VALID_STATUS_CODE = 1
internal const val NO_STATUS_CODE = 0
internal const val STATUS_STRING_OK = "ok"
internal const val NO_STATUS_STRING = ""
