/*
 * Defines the analytics events for ballistic profile editing, result screens and shared profiles
 * as a sealed set of subtypes, each passing its event name and optional parameter map up to
 * AppEventWithParams. Events without values are singleton objects reused on every send. Events
 * that carry values are classes created per occurrence, so their map holds the value of that
 * moment. Numbers and booleans are turned into strings with toString because the parameter map
 * only holds String values.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

sealed class BallisticEvent : AppEventWithParams {
    /**
     * Used by the objects below; a null map means the event is sent without parameters.
     */
    constructor(eventName: String) : super(eventName, null)
    /**
     * Used by the parameterized subclasses; the map is nullable here as well.
     */
    constructor(eventName: String, map: Map<String, String>?) : super(eventName, map)

    object EntryCreate : BallisticEvent("ballistic_entry_create")
    object EntryDeleted : BallisticEvent("ballistic_entry_deleted")
    object Photo : BallisticEvent("ballistic_photo_add")

    object SightInDistanceChange : BallisticEvent("ballistic_edit_sid_change_button_tap")
    object SightInDistanceBack : BallisticEvent("ballistic_edit_sid_back_button_tap")

    object OpenInfoScreenReticle : BallisticEvent("ballistic_results_reticle_help")
    object OpenInfoScreenAsv : BallisticEvent("ballistic_results_asv_help")
    object OpenInfoScreenTable : BallisticEvent("ballistic_results_table_help")

    object ChangeUnitsMoa : BallisticEvent("ballistic_results_table_moa_show")
    object ChangeUnitsMil : BallisticEvent("ballistic_results_table_mil_show")
    object ChangeUnitsCm : BallisticEvent("ballistic_results_table_cm_in_show")

    object TabReticle : BallisticEvent("ballistic_results_tab_reticle")
    object TabAsv : BallisticEvent("ballistic_results_tab_asv")
    object TabTable : BallisticEvent("ballistic_results_tab_table")
    object TabShowPicture : BallisticEvent("ballistic_results_tab_shot_picture")
    object GraphRotateScreen : BallisticEvent("ballistic_results_asv_graph_rotate")

    object Share : BallisticEvent("Inapp_shared_ballistic_profiles")
    object Comment : BallisticEvent("Inapp_shared_ballistic_profiles_comment")
    object Like : BallisticEvent("Inapp_shared_ballistic_profiles_like")

    /**
     * The reticle name is passed as both the first and the last argument to
     * BindingHelpers.singletonMap, which builds the parameter map.
     */
    class SelectReticle(reticleName: String) : BallisticEvent(
        "ballistic_edit_reticle_selected",
        BindingHelpers.singletonMap(reticleName, "name", "reticle", reticleName)
    )

    class SelectAsv(asvType: String) : BallisticEvent(
        "ballistic_edit_asv_selected",
        BindingHelpers.singletonMap(asvType, "type", "ASVType", asvType)
    )

    /**
     * Double.toString keeps the fraction, so an angle of 30.0 is sent as value "30.0", not "30".
     */
    class TableShotAngle(angle: Double) : BallisticEvent(
        eventName = "ballistic_results_table_shot_angle",
        map = mapOf("value" to angle.toString())
    )

    class TableMaxRange(maxRange: Double) : BallisticEvent(
        eventName = "ballistic_results_table_maximum_range",
        map = mapOf("value" to maxRange.toString())
    )

    class TableRangeIncrements(increments: Double) : BallisticEvent(
        eventName = "ballistic_results_table_range_increments",
        map = mapOf("value" to increments.toString())
    )

    class ReticlePowerSetting(power: Double) : BallisticEvent(
        eventName = "ballistic_results_reticle_power_setting",
        map = mapOf("value" to power.toString())
    )

    class ReticleShotAngle(angle: Double) : BallisticEvent(
        eventName = "ballistic_results_reticle_shot_angle",
        map = mapOf("value" to angle.toString())
    )

    /**
     * The three adapter classes share one event name and are told apart by the "Event" entry; this
     * one fixes it to onChanged.
     */
    class CalculateTableAdapterOnChanged(offset: Int, isUiThread: Boolean) : BallisticEvent(
        eventName = "ballistic_calc_tabl_adapter_events",
        mapOf(
            "Event" to "onChanged",
            "Offset" to offset.toString(),
            "IsUiThread" to isUiThread.toString()
        )
    )

    /**
     * Unlike its siblings, this class takes the Event value from the caller, so one class covers
     * several item callbacks; mapOf keeps the entries in insertion order.
     */
    class CalculateTableAdapterOnItemChanged(
        offset: Int,
        positionStart: Int,
        itemCount: Int,
        event: String,
        isUiThread: Boolean
    ) : BallisticEvent(
        eventName = "ballistic_calc_tabl_adapter_events",
        mapOf(
            "Event" to event,
            "Offset" to offset.toString(),
            "IsUiThread" to isUiThread.toString(),
            "PositionStart" to positionStart.toString(),
            "ItemCount" to itemCount.toString()
        )
    )

    /**
     * Event is fixed to onItemRangeMoved and the map adds both positions; isUiThread is sent as
     * "true" or "false".
     */
    class CalculateTableAdapterOnItemRangeMoved(
        offset: Int,
        isUiThread: Boolean,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) : BallisticEvent(
        eventName = "ballistic_calc_tabl_adapter_events",
        mapOf(
            "Event" to "onItemRangeMoved",
            "Offset" to offset.toString(),
            "IsUiThread" to isUiThread.toString(),
            "FromPosition" to fromPosition.toString(),
            "ToPosition" to toPosition.toString(),
            "ItemCount" to itemCount.toString()
        )
    )
}
