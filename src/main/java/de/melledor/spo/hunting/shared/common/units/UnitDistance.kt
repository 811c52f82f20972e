/*
 * Lists length units, each with a factor to meters plus two string resources, a short name and a
 * symbol. Meter is the base and the metric default, and yard is the imperial default.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitDistance(
	override val coefficient: Double,
	@get:StringRes override val symbol: Int,
	@get:StringRes override val fullSymbol: Int,
) : IUnitType {
	Meter(1.0, R.string.unit_meter_shortname, R.string.unit_meter_symbol),
	Yard(0.9144, R.string.unit_yard_shortname, R.string.unit_yard_symbol),

	Centimeter(0.01, R.string.unit_centimeter_shortname, R.string.unit_centimeter_symbol),
	Millimeter(0.001, R.string.unit_millimeter_shortname, R.string.unit_millimeter_symbol),
	/**
	 * Inch and Feet use exact meter factors: 12 × 0.0254 = 0.3048, which is one foot.
	 */
	Inch(0.0254, R.string.unit_inch_shortname, R.string.unit_inch_symbol),
	Feet(0.3048, R.string.unit_ft_shortname, R.string.unit_ft_symbol),;

	override val base: Double
		get() = Meter.coefficient

	override val constant: Double
		get() = 0.0

	/**
	 * Each access builds a new default-locale formatter that shows two to three decimals, so 1.5
	 * prints as "1.50" and 1.23456 as "1.235".
	 */
	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 3
			nf.minimumFractionDigits = 2
			return nf
		}

	override val defaultMetricUnit: UnitDistance
		get() = Meter

	override val defaultImperialUnit: UnitDistance
		get() = Yard
}
