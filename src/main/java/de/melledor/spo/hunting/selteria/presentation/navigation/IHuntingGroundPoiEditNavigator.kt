/*
 * Declares poi editing navigation; selectCategory takes a nullable category, so implementations
 * must accept null.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory

interface IHuntingGroundPoiEditNavigator {

    fun goBack()

    fun close()

    fun selectCategory(huntingGroundPoiCategory: HuntingGroundPoiCategory?)
}
