/*
 * Three modes for showing a value: with no unit symbol, a short one or a long one.
 */
package de.melledor.spo.hunting.shared.common.units

enum class UnitShowType {
	NoSymbol,
	WithSymbolShort,
	WithSymbolLong
}
