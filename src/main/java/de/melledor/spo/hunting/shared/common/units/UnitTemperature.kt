/*
 * Lists temperature units, the only ones among these enums with a nonzero constant, because
 * Fahrenheit needs an offset as well as a factor. Celsius is the base and the metric default, and
 * Fahrenheit is the imperial default.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import java.text.NumberFormat

enum class UnitTemperature(
	override val coefficient: Double,
	override val constant: Double,
	@get:StringRes private val symbolResource: Int,
) : IUnitType {
	//0_C + 32 = 32_F
	Celsius(1.0, 0.0, R.string.unit_temperature_celsius_full),
	/**
	 * The pair fits °C = (°F − 32) × 5/9, so 212 °F gives 100 °C.
	 */
	Fahrenheit(5.0 / 9.0, 32.0, R.string.unit_temperature_fahrenheit_full);

	override val base: Double
		get() = Celsius.coefficient

	override val symbol: Int
		get() = R.string.unit_temperature_celsius

	override val fullSymbol: Int
		get() = symbolResource

	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 2
			return nf
		}

	override val defaultMetricUnit: UnitTemperature
		get() = Celsius

	override val defaultImperialUnit: UnitTemperature
		get() = Fahrenheit
}
