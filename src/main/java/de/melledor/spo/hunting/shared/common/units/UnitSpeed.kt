/*
 * Lists speed units, each with a factor to meters per second and a single symbol resource. Meters
 * per second is the base and the metric default, miles per hour is the imperial default, and
 * values show at most three decimals.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitSpeed(
	override val coefficient: Double,
	@get:StringRes override val symbol: Int,
) : IUnitType {
	MetersPerSecond(1.0, R.string.metre_per_second_symbol),
	/**
	 * For example, 60 mph × 0.44704 = 26.82 m/s.
	 */
	MilesPerHour(0.44704, R.string.mile_per_hour_symbol),
	FeetPerSecond(0.3048, R.string.ft_per_second_symbol);

	override val base: Double
		get() = MetersPerSecond.coefficient

	override val constant: Double
		get() = 0.0

	override val fullSymbol: Int
		get() = symbol

	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 3
			return nf
		}

	override val defaultMetricUnit: UnitSpeed
		get() = MetersPerSecond

	override val defaultImperialUnit: UnitSpeed
		get() = MilesPerHour
}
