/*
 * Enumerates four page states: Initial, Empty, Normal and AllFiltered.
 */
package de.melledor.spo.hunting.shared.models.global;

public enum PageState {
	Initial,
	Empty,
	Normal,
	AllFiltered
}
