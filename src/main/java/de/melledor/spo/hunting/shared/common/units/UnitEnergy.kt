/*
 * Lists energy units that also expose their name resource through IStringResTextable, so getText,
 * symbol and fullSymbol all return the same resource. Joule is the base and the metric default,
 * and foot-pound is the imperial default.
 */
package de.melledor.spo.hunting.shared.common.units

import de.melledor.spo.hunting.R

import at.melledor.ballistik_czso.shared.IStringResTextable
import java.text.NumberFormat

enum class UnitEnergy(
	override val coefficient: Double,
	private val stringResource: Int,
) : IUnitType, IStringResTextable {

	Joule(1.0, R.string.unit_joule_shortname),
	/**
	 * One foot-pound equals about 1.3558 joules.
	 */
	FootPound(1.3558179483314003, R.string.unit_foot_pound),
	Clicks(0.0, R.string.fadjustment_clicks);

	override val base: Double
		get() = Joule.coefficient

	override val constant: Double
		get() = 0.0

	override val symbol: Int
		get() = stringResource

	override val fullSymbol: Int
		get() = symbol

	override fun getText(): Int = stringResource

	/**
	 * With zero fraction digits, 1234.6 is shown as "1235".
	 */
	override val format: NumberFormat
		get() {
			val nf = NumberFormat.getNumberInstance()
			nf.isGroupingUsed = false
			nf.maximumFractionDigits = 0
			return nf
		}

	override val defaultMetricUnit: UnitEnergy
		get() = Joule

	override val defaultImperialUnit: UnitEnergy
		get() = FootPound


}
