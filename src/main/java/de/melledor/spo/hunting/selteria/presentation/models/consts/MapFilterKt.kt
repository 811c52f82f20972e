@file:JvmName("MapFilterKt")

package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Amount of filters shown in Main section.
 */
internal const val MAIN_FILTERS_SIZE = 3
