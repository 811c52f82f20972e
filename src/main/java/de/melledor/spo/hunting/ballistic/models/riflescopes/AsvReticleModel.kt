/*
 * Pairs an optional ASV with an optional reticle; equality compares both.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

@Suppress("unused")
data class AsvReticleModel(val asv: AsvModel?, val reticle: ReticleModel?)
