/*
 * Pairs each time display option with a string resource for its title and a date-format pattern.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.R

enum class TokioTimeFormat(
	val formatTitleRes: Int,
	val format: String
) {
	HH_MM_SS(
		formatTitleRes = R.string.advanced_menu_time_format_88h,
		format = "HH:mm:ss"
	),
	H_MM_DD(
		formatTitleRes = R.string.advanced_menu_time_format_12h,
		format = "h:mm:ss a"
	)
	;

	companion object {
		fun getInstance(value: Int): TokioTimeFormat {
			for (format in entries) {
				// Matches on ordinal, not on a stored id, so 0 gives HH_MM_SS and 1 gives H_MM_DD;
				// reordering the constants changes this mapping.
				if (format.ordinal == value) {
					return format
				}
			}
			// Any other value falls back to the 24-hour pattern.
			return HH_MM_SS
		}
	}
}
