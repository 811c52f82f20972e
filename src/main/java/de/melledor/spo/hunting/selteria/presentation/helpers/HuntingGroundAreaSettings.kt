/*
 * Bundles the area, point and line settings into one object and names eight modes, one for each
 * mix of hunting ground or no-go area, editing or not, filled or unfilled.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

class HuntingGroundAreaSettings(val areaSettings: AreaSettings, val pointSettings: MapPointSettings, val lineSettings: MapLineSettings) {

	enum class SettingsMode {
		HuntingGroundWithoutEditingFilled,
		HuntingGroundWithoutEditingUnfilled,
		HuntingGroundWithEditingFilled,
		HuntingGroundWithEditingUnfilled,
		NoGoAreaWithoutEditingFilled,
		NoGoAreaWithoutEditingUnfilled,
		NoGoAreaWithEditingFilled,
		NoGoAreaWithEditingUnfilled
	}
}
