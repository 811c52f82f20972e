/*
 * Lists mass units, each with a factor to kilograms plus short-name and symbol resources. Kilogram
 * is the base and the metric default, pound is the imperial default, and values format without
 * grouping to at most three decimals.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitWeight(
	override val coefficient: Double,
	@get:StringRes override val symbol: Int,
	@get:StringRes override val fullSymbol: Int,
) : IUnitType {
	Kilograms(1.0, R.string.unit_kilogram_shortname, R.string.unit_kilogram_symbol),
	Pound(0.45359200, R.string.unit_lb_shortname, R.string.unit_lb_symbol),
	Grams(0.001, R.string.unit_gram_shortname, R.string.unit_gram_symbol),
	/**
	 * One grain is about 0.0000648 kg, so 150 grains is roughly 0.00972 kg, which the
	 * three-decimal format shows as "0.01".
	 */
	Grains(0.00006479890980240584, R.string.unit_grains_shortname, R.string.unit_grains_symbol),;

	override val base: Double
		get() = Kilograms.coefficient

	override val constant: Double
		get() = 0.0

	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 3
			return nf
		}

	override val defaultMetricUnit: UnitWeight
		get() = Kilograms

	override val defaultImperialUnit: UnitWeight
		get() = Pound
}
