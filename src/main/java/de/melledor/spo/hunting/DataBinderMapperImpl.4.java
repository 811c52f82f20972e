package de.melledor.spo.hunting;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.DialogSyncBallisticChangesBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSyncBindingImpl;
import de.melledor.spo.hunting.databinding.DialogTokioScopeAlignmentBindingImpl;
import de.melledor.spo.hunting.databinding.DialogTokioZeroingProfileApplyBindingImpl;
import de.melledor.spo.hunting.databinding.DialogTokioZeroingProfilesOverviewHelpBindingImpl;
import de.melledor.spo.hunting.databinding.DrawerViewBindingImpl;
import de.melledor.spo.hunting.databinding.DrawerViewItemBindingImpl;
import de.melledor.spo.hunting.databinding.DrawerViewSeparatorBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4LivestreamZoomBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsActiveColorModesBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsAutoCalibrationBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsAutoOffTimerBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsCompassBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsDateTimeBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsHotTrackingBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsLanguageBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsLedBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsMovementAlertBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsPipBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsSceneModeBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsSmartStandbyBindingImpl;
import de.melledor.spo.hunting.databinding.Dti4ProductSettingsZoomBindingImpl;
import de.melledor.spo.hunting.databinding.ElementNavDashboardArrowsBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetBallisticBodyNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetButtonsBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetConnectedProductsBodyBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetDiaryBodyNoEntryBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetHuntingGroundBodyNoEntryBindingImpl;
import de.melledor.spo.hunting.databinding.ElementWidgetMyProductsBodyNoEntryBindingImpl;
import de.melledor.spo.hunting.databinding.ExpandableSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticAddPhotoBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticAdvertisementBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticAsvBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticAsvChartBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticBulletChartBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticCalculationSidBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticCoefficiencyEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsPlaceholderBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsWindDirectionBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsWindDirectionBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticEntriesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticGroupsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticGroupsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticProfileEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticReticleBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticShotPicturesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticTabSetupTabletBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticTableBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBallisticTabletBackgroundBindingImpl;

/**
 * Maps a layout id and the tag on its root view to the matching binding class. Within one id, the
 * tag picks the variant to build, so one layout name can yield different binding classes for
 * different resource folders.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for the layouts with local ids 101 to 150, checking the view's tag.
    public static ViewDataBinding getDataBinderRange101To150(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // The id picks the layout and the tag must then match it exactly. A view whose tag belongs
        // to another layout is rejected, even if its id falls in this range.
        switch(localizedLayoutId) {
            case  101: {
                // String.equals is called on the literal, so a null or non-String tag compares
                // false and reaches the throw below instead of causing a NullPointerException.
                // Matching is exact and case-sensitive, so a tag with a different folder prefix or
                // suffix fails.
                if ("layout/dialog_sync_0".equals(tag)) {
                    return new DialogSyncBindingImpl(view, bindingComponent);
                }
                // A wrong tag is an error, not a miss. It throws rather than returning null, so
                // callers can tell "id not handled here" (null from default) apart from "id
                // handled but the view does not fit". The received tag goes into the message to
                // show which layout was actually inflated.
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dialog_sync is invalid. Received: ", tag));
            }
            case  102: {
                if ("layout/dialog_sync_ballistic_changes_0".equals(tag)) {
                    return new DialogSyncBallisticChangesBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dialog_sync_ballistic_changes is invalid. Received: ", tag));
            }
            case  103: {
                if ("layout/dialog_tokio_scope_alignment_0".equals(tag)) {
                    return new DialogTokioScopeAlignmentBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dialog_tokio_scope_alignment is invalid. Received: ", tag));
            }
            case  104: {
                if ("layout/dialog_tokio_zeroing_profile_apply_0".equals(tag)) {
                    return new DialogTokioZeroingProfileApplyBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dialog_tokio_zeroing_profile_apply is invalid. Received: ", tag));
            }
            case  105: {
                if ("layout/dialog_tokio_zeroing_profiles_overview_help_0".equals(tag)) {
                    return new DialogTokioZeroingProfilesOverviewHelpBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dialog_tokio_zeroing_profiles_overview_help is invalid. Received: ", tag));
            }
            case  106: {
                if ("layout/drawer_view_0".equals(tag)) {
                    return new DrawerViewBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for drawer_view is invalid. Received: ", tag));
            }
            case  107: {
                if ("layout/drawer_view_item_0".equals(tag)) {
                    return new DrawerViewItemBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for drawer_view_item is invalid. Received: ", tag));
            }
            case  108: {
                if ("layout/drawer_view_separator_0".equals(tag)) {
                    return new DrawerViewSeparatorBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for drawer_view_separator is invalid. Received: ", tag));
            }
            case  109: {
                if ("layout/dti4_livestream_zoom_0".equals(tag)) {
                    return new Dti4LivestreamZoomBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_livestream_zoom is invalid. Received: ", tag));
            }
            case  110: {
                if ("layout/dti4_product_settings_active_color_modes_0".equals(tag)) {
                    return new Dti4ProductSettingsActiveColorModesBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_active_color_modes is invalid. Received: ", tag));
            }
            case  111: {
                if ("layout/dti4_product_settings_auto_calibration_0".equals(tag)) {
                    return new Dti4ProductSettingsAutoCalibrationBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_auto_calibration is invalid. Received: ", tag));
            }
            case  112: {
                if ("layout/dti4_product_settings_auto_off_timer_0".equals(tag)) {
                    return new Dti4ProductSettingsAutoOffTimerBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_auto_off_timer is invalid. Received: ", tag));
            }
            case  113: {
                if ("layout/dti4_product_settings_compass_0".equals(tag)) {
                    return new Dti4ProductSettingsCompassBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_compass is invalid. Received: ", tag));
            }
            case  114: {
                if ("layout/dti4_product_settings_date_time_0".equals(tag)) {
                    return new Dti4ProductSettingsDateTimeBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_date_time is invalid. Received: ", tag));
            }
            case  115: {
                if ("layout/dti4_product_settings_display_0".equals(tag)) {
                    return new Dti4ProductSettingsDisplayBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_display is invalid. Received: ", tag));
            }
            case  116: {
                if ("layout/dti4_product_settings_hot_tracking_0".equals(tag)) {
                    return new Dti4ProductSettingsHotTrackingBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_hot_tracking is invalid. Received: ", tag));
            }
            case  117: {
                if ("layout/dti4_product_settings_language_0".equals(tag)) {
                    return new Dti4ProductSettingsLanguageBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_language is invalid. Received: ", tag));
            }
            case  118: {
                if ("layout/dti4_product_settings_led_0".equals(tag)) {
                    return new Dti4ProductSettingsLedBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_led is invalid. Received: ", tag));
            }
            case  119: {
                if ("layout/dti4_product_settings_movement_alert_0".equals(tag)) {
                    return new Dti4ProductSettingsMovementAlertBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_movement_alert is invalid. Received: ", tag));
            }
            case  120: {
                if ("layout/dti4_product_settings_pip_0".equals(tag)) {
                    return new Dti4ProductSettingsPipBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_pip is invalid. Received: ", tag));
            }
            case  121: {
                if ("layout/dti4_product_settings_scene_mode_0".equals(tag)) {
                    return new Dti4ProductSettingsSceneModeBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_scene_mode is invalid. Received: ", tag));
            }
            case  122: {
                if ("layout/dti4_product_settings_smart_standby_0".equals(tag)) {
                    return new Dti4ProductSettingsSmartStandbyBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_smart_standby is invalid. Received: ", tag));
            }
            case  123: {
                if ("layout/dti4_product_settings_zoom_0".equals(tag)) {
                    return new Dti4ProductSettingsZoomBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for dti4_product_settings_zoom is invalid. Received: ", tag));
            }
            case  124: {
                if ("layout/element_nav_dashboard_arrows_0".equals(tag)) {
                    return new ElementNavDashboardArrowsBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_nav_dashboard_arrows is invalid. Received: ", tag));
            }
            case  125: {
                if ("layout/element_widget_ballistic_body_no_entries_0".equals(tag)) {
                    return new ElementWidgetBallisticBodyNoEntriesBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_ballistic_body_no_entries is invalid. Received: ", tag));
            }
            case  126: {
                if ("layout/element_widget_buttons_0".equals(tag)) {
                    return new ElementWidgetButtonsBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_buttons is invalid. Received: ", tag));
            }
            case  127: {
                if ("layout/element_widget_connected_products_body_0".equals(tag)) {
                    return new ElementWidgetConnectedProductsBodyBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_connected_products_body is invalid. Received: ", tag));
            }
            case  128: {
                if ("layout/element_widget_diary_body_no_entry_0".equals(tag)) {
                    return new ElementWidgetDiaryBodyNoEntryBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_diary_body_no_entry is invalid. Received: ", tag));
            }
            case  129: {
                if ("layout/element_widget_hunting_ground_body_no_entry_0".equals(tag)) {
                    return new ElementWidgetHuntingGroundBodyNoEntryBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_hunting_ground_body_no_entry is invalid. Received: ", tag));
            }
            case  130: {
                if ("layout/element_widget_my_products_body_no_entry_0".equals(tag)) {
                    return new ElementWidgetMyProductsBodyNoEntryBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for element_widget_my_products_body_no_entry is invalid. Received: ", tag));
            }
            case  131: {
                if ("layout/expandable_settings_0".equals(tag)) {
                    return new ExpandableSettingsBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for expandable_settings is invalid. Received: ", tag));
            }
            case  132: {
                // Tablet variant: a tag from the layout-sw600dp folder builds the Sw600dp binding
                // class, whose fields follow that folder's view tree. For example, id 132 with tag
                // "layout-sw600dp/fragment_ballistic_0" returns
                // FragmentBallisticBindingSw600dpImpl.
                if ("layout-sw600dp/fragment_ballistic_0".equals(tag)) {
                    return new FragmentBallisticBindingSw600dpImpl(view, bindingComponent);
                }
                // Default-folder variant of the same layout. For example, id 132 with tag
                // "layout/fragment_ballistic_0" returns FragmentBallisticBindingImpl. Both tags
                // are distinct exact strings, so the order of these two checks does not change the
                // result.
                if ("layout/fragment_ballistic_0".equals(tag)) {
                    return new FragmentBallisticBindingImpl(view, bindingComponent);
                }
                // Reached only when neither the sw600dp tag nor the default tag matched. For
                // example, a tag from any other resource folder for fragment_ballistic ends here.
                // Adding a new folder variant of this layout needs its own check above this throw.
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic is invalid. Received: ", tag));
            }
            case  133: {
                if ("layout/fragment_ballistic_add_photo_0".equals(tag)) {
                    return new FragmentBallisticAddPhotoBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_add_photo is invalid. Received: ", tag));
            }
            case  134: {
                if ("layout/fragment_ballistic_advertisement_0".equals(tag)) {
                    return new FragmentBallisticAdvertisementBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_advertisement is invalid. Received: ", tag));
            }
            case  135: {
                if ("layout/fragment_ballistic_asv_0".equals(tag)) {
                    return new FragmentBallisticAsvBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_asv is invalid. Received: ", tag));
            }
            case  136: {
                if ("layout/fragment_ballistic_asv_chart_0".equals(tag)) {
                    return new FragmentBallisticAsvChartBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_asv_chart is invalid. Received: ", tag));
            }
            case  137: {
                if ("layout/fragment_ballistic_bullet_chart_0".equals(tag)) {
                    return new FragmentBallisticBulletChartBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_bullet_chart is invalid. Received: ", tag));
            }
            case  138: {
                if ("layout/fragment_ballistic_calculation_sid_0".equals(tag)) {
                    return new FragmentBallisticCalculationSidBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_calculation_sid is invalid. Received: ", tag));
            }
            case  139: {
                if ("layout/fragment_ballistic_coefficiency_edit_0".equals(tag)) {
                    return new FragmentBallisticCoefficiencyEditBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_coefficiency_edit is invalid. Received: ", tag));
            }
            case  140: {
                if ("layout/fragment_ballistic_conditions_0".equals(tag)) {
                    return new FragmentBallisticConditionsBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_conditions is invalid. Received: ", tag));
            }
            case  141: {
                if ("layout/fragment_ballistic_conditions_placeholder_0".equals(tag)) {
                    return new FragmentBallisticConditionsPlaceholderBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_conditions_placeholder is invalid. Received: ", tag));
            }
            case  142: {
                // Here the default-folder tag is checked first, unlike the other two-variant
                // cases. Because matching is exact, either order gives the same binding for a
                // given tag.
                if ("layout/fragment_ballistic_conditions_wind_direction_0".equals(tag)) {
                    return new FragmentBallisticConditionsWindDirectionBindingImpl(view, bindingComponent);
                }
                // Tablet variant of the wind direction layout. It returns the Sw600dp binding
                // class so its fields fit the sw600dp view tree.
                if ("layout-sw600dp/fragment_ballistic_conditions_wind_direction_0".equals(tag)) {
                    return new FragmentBallisticConditionsWindDirectionBindingSw600dpImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_conditions_wind_direction is invalid. Received: ", tag));
            }
            case  143: {
                // Two-variant case like fragment_ballistic. An sw600dp tag builds
                // FragmentBallisticEntriesBindingSw600dpImpl, a default tag builds
                // FragmentBallisticEntriesBindingImpl, and anything else throws.
                if ("layout-sw600dp/fragment_ballistic_entries_0".equals(tag)) {
                    return new FragmentBallisticEntriesBindingSw600dpImpl(view, bindingComponent);
                }
                if ("layout/fragment_ballistic_entries_0".equals(tag)) {
                    return new FragmentBallisticEntriesBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_entries is invalid. Received: ", tag));
            }
            case  144: {
                // Two-variant case for the groups layout. Each binding class must only receive a
                // view inflated from its own folder, because its fields are tied to that folder's
                // view tree.
                if ("layout-sw600dp/fragment_ballistic_groups_0".equals(tag)) {
                    return new FragmentBallisticGroupsBindingSw600dpImpl(view, bindingComponent);
                }
                if ("layout/fragment_ballistic_groups_0".equals(tag)) {
                    return new FragmentBallisticGroupsBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_groups is invalid. Received: ", tag));
            }
            case  145: {
                if ("layout/fragment_ballistic_profile_edit_0".equals(tag)) {
                    return new FragmentBallisticProfileEditBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_profile_edit is invalid. Received: ", tag));
            }
            case  146: {
                if ("layout/fragment_ballistic_reticle_0".equals(tag)) {
                    return new FragmentBallisticReticleBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_reticle is invalid. Received: ", tag));
            }
            case  147: {
                if ("layout/fragment_ballistic_shot_pictures_0".equals(tag)) {
                    return new FragmentBallisticShotPicturesBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_shot_pictures is invalid. Received: ", tag));
            }
            case  148: {
                // Despite "tablet" in the name, this layout is matched only by its default-folder
                // tag. A tag with the layout-sw600dp prefix does not match it and throws.
                if ("layout/fragment_ballistic_tab_setup_tablet_0".equals(tag)) {
                    return new FragmentBallisticTabSetupTabletBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_tab_setup_tablet is invalid. Received: ", tag));
            }
            case  149: {
                if ("layout/fragment_ballistic_table_0".equals(tag)) {
                    return new FragmentBallisticTableBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_table is invalid. Received: ", tag));
            }
            case  150: {
                if ("layout/fragment_ballistic_tablet_background_0".equals(tag)) {
                    return new FragmentBallisticTabletBackgroundBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException(StringHelpers.concat("The tag for fragment_ballistic_tablet_background is invalid. Received: ", tag));
            }
            // An id outside 101 to 150 is not handled here and yields null rather than an
            // exception. Callers must check for null before using the result. Adding a layout to
            // this range needs both a new case and a tag check, or its id falls through to this
            // null.
            default:
                return null;
        }
    }
}
