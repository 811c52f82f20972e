/*
 * Wraps an AsvReticleModel as a list item, exposing its asv and reticle plus a selection flag that
 * starts false.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.details.profile

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvReticleModel

class ASVReticleViewModel(val asvReticle: AsvReticleModel) {

    val selected = ObservableBoolean(false)
    val asv = asvReticle.asv
    val reticle = asvReticle.reticle
}
