/*
 * Marker for Int parameters holding a profile type, discarded after compilation.
 */
package de.melledor.spo.hunting.profile.tabs.consts

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class Profile
