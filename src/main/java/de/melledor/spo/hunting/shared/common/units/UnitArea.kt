/*
 * Lists area units, each with a factor to hectares and a string resource for its short name.
 * Hectare is the base and the metric default, and acre is the imperial default.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitArea(
	override val coefficient: Double,
	@get:StringRes override val symbol: Int,
) : IUnitType {
	Hectare(1.0, R.string.unit_hectare_shortname),
	/**
	 * There are 0.405 hectares per acre, so 10 acres become 4.05 hectares.
	 */
	Acre(0.405, R.string.unit_acre_shortname);

	override val base: Double
		get() = Hectare.coefficient

	override val constant: Double
		get() = 0.0

	/**
	 * Each access builds a new default-locale formatter with no grouping and at most one decimal.
	 */
	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 1
			return nf
		}

	override val fullSymbol: Int
		get() = symbol

	override val defaultMetricUnit: UnitArea
		get() = Hectare

	override val defaultImperialUnit: UnitArea
		get() = Acre
}
