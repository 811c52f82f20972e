/*
 * Defines hunting ground analytics events as subclasses of AppEventWithParams, and each subclass
 * fixes its event name. Singleton objects describe events without parameters through the
 * one-argument constructor. The classes PoiCreate, PoiDelete and HeatMap build their parameters
 * from a caller's string through BindingHelpers.singletonMap.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

abstract class HuntingGroundEvent(eventName: String, params: Map<String, String>?) :
    AppEventWithParams(eventName, params) {
    /**
     * Passes null params, so objects built through this constructor carry only their event name.
     */
    constructor(eventName: String) : this(eventName, null)

    object EntryCreate : HuntingGroundEvent("hunting_grounds_entry_create")

    object EntryDelete : HuntingGroundEvent("hunting_grounds_entry_delete")

    object NoGoAreaDelete : HuntingGroundEvent("hunting_grounds_no_go_area_delete")
    object NoGoAreaCreate : HuntingGroundEvent("hunting_grounds_no_go_area_create")

    object DiaryLink : HuntingGroundEvent("hunting_grounds_diary_link")

    object MapModeDefault : HuntingGroundEvent("hunting_grounds_map_mode_default")

    object MapModeSatellite : HuntingGroundEvent("hunting_grounds_map_mode_satellite")

    object MapModeTopography : HuntingGroundEvent("hunting_grounds_map_mode_topography")

    object LivePosition : HuntingGroundEvent("hunting_grounds_live_position")

    object GeoFencing : HuntingGroundEvent("hunting_grounds_geofencing")

    object SettingsOpen : HuntingGroundEvent("hunting_grounds_settings_open")

    /**
     * Passes the category to singletonMap as both the first and last argument, under key category
     * with the label param. PoiDelete below does the same.
     */
    class PoiCreate(category: String) :
        HuntingGroundEvent(
            "hunting_grounds_poi_create",
            BindingHelpers.singletonMap(category, "param", "category", category)
        )

    class PoiDelete(category: String) :
        HuntingGroundEvent("hunting_grounds_poi_delete", BindingHelpers.singletonMap(category, "param", "category", category))

    /**
     * Follows the same pattern as the POI events but uses key timeInterval. The interval arrives
     * as a string the caller has already formatted.
     */
    class HeatMap(timeInterval: String) :
        HuntingGroundEvent(
            "hunting_grounds_heatmap",
            BindingHelpers.singletonMap(timeInterval, "param", "timeInterval", timeInterval)
        )

    /**
     * From here on the prefix is hunting_ground_ rather than hunting_grounds_. Names are handed
     * over unchanged, so each string must keep its exact spelling.
     */
    object MessageAdd : HuntingGroundEvent("hunting_ground_add_message")

    object MemberAdd : HuntingGroundEvent("hunting_ground_member_add")

    object MessageDelete : HuntingGroundEvent("hunting_ground_delete_message")

    object Shared : HuntingGroundEvent("hunting_ground_shared")

    object TransferOwnership : HuntingGroundEvent("hunting_ground_transfer_ownership")

    object ChangePermission : HuntingGroundEvent("hunting_ground_change_permission")
}
