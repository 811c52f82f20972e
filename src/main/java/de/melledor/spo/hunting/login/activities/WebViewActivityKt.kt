/*
 * Bridge name and lowercase, colon-ended token header keys that getHeaders matches against.
 */
package de.melledor.spo.hunting.login.activities

internal const val ANDROID_HUNTING_APP_JS_INTERFACE = "androidHuntingAppJsInterface"

internal const val EXTRA_HEADER_ACCESS_TOKEN = "access-token:"

internal const val EXTRA_HEADER_REFRESH_TOKEN = "refresh-token:"
