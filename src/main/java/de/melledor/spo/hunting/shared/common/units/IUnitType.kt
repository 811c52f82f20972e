package de.melledor.spo.hunting.shared.common.units

import java.text.NumberFormat

/**
 * Each implementing enum takes base from its entry with coefficient 1.0, so base is always 1.0.
 * Symbol values are string resource ids.
 */
interface IUnitType {
	/**
	 * Factor to convert to base unit
	 */
	val coefficient: Double

	/**
	 * Constant to convert to base unit
	 */
	val constant: Double

	/**
	 * Coefficient of the base unit to convert from and to
	 */
	val base: Double

	/**
	 * Default symbol for displaying short name in unit.
	 */
	val symbol: Int

	/**
	 * Display name of unit
	 */
	val fullSymbol: Int

	/**
	 * Number format to display values
	 */
	val format: NumberFormat

	/**
	 * the default metric unit
	 */
	val defaultMetricUnit: IUnitType

	/**
	 * the default imperial unit
	 */
	val defaultImperialUnit: IUnitType
}
