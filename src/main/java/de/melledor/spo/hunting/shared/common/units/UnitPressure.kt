/*
 * Lists pressure units, each with a factor to hectopascals and one string resource used as both
 * its symbol and its full symbol. Hectopascal is the base and the metric default, and inch of
 * mercury is the imperial default.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitPressure(
	override val coefficient: Double,
	@get:StringRes override val symbol: Int,
) : IUnitType {
	HectoPascal(1.0, R.string.unit_hectopascal_symbol),
	/**
	 * There are about 33.86 hPa per inHg, so 29.92 inHg is roughly 1013 hPa.
	 */
	InchOfMercury(33.86388666666671, R.string.unit_mercury_symbol);

	override val base: Double
		get() = HectoPascal.coefficient

	override val constant: Double
		get() = 0.0

	override val fullSymbol: Int
		get() = symbol

	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 2
			return nf
		}

	override val defaultMetricUnit: UnitPressure
		get() = HectoPascal

	override val defaultImperialUnit: UnitPressure
		get() = InchOfMercury
}
