package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.annotation.StringRes

import at.melledor.ballistik_czso.shared.IStringResTextable

/**
 * The advertisement variants reuse the title resource of their full tab, so the displayed text
 * does not tell them apart.
 */
enum class CalculationTab(@StringRes
                          private val resource: Int) : IStringResTextable {

    Reticle(
        2132020631
    ),
    Asv(
        2132017294
    ),
    Tables(
        2132020772
    ),
    ReticleAdvertisement(
        2132020631
    ),
    ReticleSidAdvertisement(
        2132020631
    ),
    AsvAdvertisement(
        2132017294
    ),
    AsvSidAdvertisement(
        2132017294
    ),
    Images(
        2132017396
    );

    override fun getText(): Int = resource
}
