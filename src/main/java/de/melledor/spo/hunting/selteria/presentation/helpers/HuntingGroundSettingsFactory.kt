/*
 * Maps each SettingsMode to a HuntingGroundAreaSettings made of area, point and line settings for
 * drawing a ground on the map. The modes vary along three axes: hunting ground versus no-go area
 * colours, editing versus read-only points, and filled versus unfilled area colour. Editing modes
 * make points draggable, give them normal and selected marker icons and use the edited stroke
 * colour, while read-only modes pass no icons. The when expression is the return value, so every
 * mode needs a branch.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings.SettingsMode

object HuntingGroundSettingsFactory {
    /**
     * Stateless, and the context is used only to build marker icons in the four editing modes.
     */
    fun createSettings(mode: SettingsMode, context: Context) =
        when (mode) {
            // Read-only hunting ground: non-draggable points with no icons, and the normal stroke
            // colour.
            SettingsMode.HuntingGroundWithoutEditingFilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.HuntingGroundArea.fillColor),
                    MapPointSettings(draggable = false),
                    MapLineSettings(color = HuntingGroundAreaType.HuntingGroundArea.strokeColor, width = 12f)
                )
            }
            // Same as the filled read-only case except that the area uses unfilledColor.
            SettingsMode.HuntingGroundWithoutEditingUnfilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.HuntingGroundArea.unfilledColor),
                    MapPointSettings(draggable = false),
                    MapLineSettings(color = HuntingGroundAreaType.HuntingGroundArea.strokeColor, width = 12f)
                )
            }
            // Each call builds two new MarkersGenerator instances, one for the normal icon and one
            // for the selected icon, so icons are not shared between calls.
            SettingsMode.HuntingGroundWithEditingFilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.HuntingGroundArea.fillColor),
                    MapPointSettings(
                        draggable = true,
                        icon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker),
                        selectedIcon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker_selected)
                    ),
                    MapLineSettings(color = HuntingGroundAreaType.HuntingGroundArea.editedStrokeColor, width = 12f)
                )
            }
            SettingsMode.HuntingGroundWithEditingUnfilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.HuntingGroundArea.unfilledColor),
                    MapPointSettings(
                        draggable = true,
                        icon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker),
                        selectedIcon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker_selected)
                    ),
                    MapLineSettings(color = HuntingGroundAreaType.HuntingGroundArea.editedStrokeColor, width = 12f)
                )
            }
            // No-go branches mirror the hunting ground branches but take every colour from
            // NoGoArea.
            SettingsMode.NoGoAreaWithoutEditingFilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.NoGoArea.fillColor),
                    MapPointSettings(draggable = false),
                    MapLineSettings(color = HuntingGroundAreaType.NoGoArea.strokeColor, width = 12f)
                )
            }
            SettingsMode.NoGoAreaWithoutEditingUnfilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.NoGoArea.unfilledColor),
                    MapPointSettings(draggable = false),
                    MapLineSettings(color = HuntingGroundAreaType.NoGoArea.strokeColor, width = 12f)
                )
            }
            // The normal icon uses the no-go marker drawable, while the selected icon is the same
            // drawable that hunting ground editing uses.
            SettingsMode.NoGoAreaWithEditingFilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.NoGoArea.fillColor),
                    MapPointSettings(
                        draggable = true,
                        icon = MarkersGenerator(context).createMarker(R.drawable.ic_no_go_area_marker),
                        selectedIcon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker_selected)
                    ),
                    MapLineSettings(color = HuntingGroundAreaType.NoGoArea.editedStrokeColor, width = 12f)
                )
            }
            // Every mode uses a line width of 12f, so only the colours change between modes.
            SettingsMode.NoGoAreaWithEditingUnfilled -> {
                HuntingGroundAreaSettings(
                    AreaSettings(HuntingGroundAreaType.NoGoArea.unfilledColor),
                    MapPointSettings(
                        draggable = true,
                        icon = MarkersGenerator(context).createMarker(R.drawable.ic_no_go_area_marker),
                        selectedIcon = MarkersGenerator(context).createMarker(R.drawable.ic_map_marker_selected)
                    ),
                    MapLineSettings(color = HuntingGroundAreaType.NoGoArea.editedStrokeColor, width = 12f)
                )
            }
        }
}
