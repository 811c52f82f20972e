package de.melledor.spo.hunting;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioZeroingProfilesRenameBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTypesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTypesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryMenuSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryResultDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryUsageDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectivityDisconnectDialogBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectivityDisconnectFailedDialogBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentContainerBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentCpGalleryProductPreviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentCpShanghaiZeroingProfileBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentCpTokioZeroingProfileBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDashboardBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDashboardBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentDashboardSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDelhiProfileSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDialogShanghaiSettingsLanguageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryAmmunitionBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryBigImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntriesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntryEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntryEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryFilterBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryGalleryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryGroupsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryGroupsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentDiarySelteRiaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryPreviewImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryTabsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentDiaryVideoPlayerBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDividedContainerBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentDti4GalleryFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentForecastCompasBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentForecastFiveDaysBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentForecastHeaderLocationBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentForecastOneDayBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentForecastTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentGroupHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentGroupHeaderBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundCreateMessageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundCreateMessageBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsInfoBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsInfoBindingW600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsMapBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsPoiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsPoiBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundEntryTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundInfoEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundInfoEditBindingW600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapCreateAreaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapEditAreaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapFilterBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMembersEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMembersEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMessagesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMessagesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundPoiEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundPoiEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundTabsBindingSw600dpImpl;

/**
 * Picks the concrete binding class for one inflated layout. It uses the layout id together with
 * the tag on the layout's root view, because a layout that exists in several resource folders has
 * a separate binding class per folder. Each such class expects the view tree of its own folder, so
 * the two must never be swapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Handles layout ids 251 to 300; returns null for any other id.
  public static ViewDataBinding createBindingForLayoutTag(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case accepts only exact tag strings for its layout. Any other tag makes the case throw
    // instead of falling through, so an id in this range never yields null. For example, id 252
    // with tag "layout/fragment_dashboard_0" throws, even though that tag is valid for id 264. A
    // null tag also throws, because the literal is the receiver of equals. The message then ends
    // in "Received: null".
    switch (layoutId) {
        case 251: {
          // The literal is the receiver so a null tag compares as false instead of throwing
          // NullPointerException. The tag is typed Object, and String.equals is false for any
          // non-String, so a tag of another type also ends in the exception below. The match is
          // case-sensitive and includes the folder prefix and the "_0" suffix.
          if ("layout/fragment_connected_products_tokio_zeroing_profiles_rename_0".equals(tag)) {
            return new FragmentConnectedProductsTokioZeroingProfilesRenameBindingImpl(view, component);
          }
          // A wrong tag here means the view was not inflated from this layout's only folder.
          // Binding it anyway would build a binding over a tree it was not made for, so the
          // mismatch is reported with the received tag.
          throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_zeroing_profiles_rename is invalid. Received: " + tag);
        }
        case 252: {
          if ("layout/fragment_connected_products_types_0".equals(tag)) {
            return new FragmentConnectedProductsTypesBindingImpl(view, component);
          }
          // A layout with a sw600dp variant accepts two tags, one per folder, and builds the
          // matching class. Adding another qualified folder for this layout needs its own branch
          // here; otherwise views from that folder throw.
          if ("layout-sw600dp/fragment_connected_products_types_0".equals(tag)) {
            return new FragmentConnectedProductsTypesBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_types is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/fragment_connected_products_victory_ballistic_0".equals(tag)) {
            return new FragmentConnectedProductsVictoryBallisticBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_victory_ballistic is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/fragment_connected_products_victory_menu_settings_0".equals(tag)) {
            return new FragmentConnectedProductsVictoryMenuSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_victory_menu_settings is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/fragment_connected_products_victory_overview_0".equals(tag)) {
            return new FragmentConnectedProductsVictoryOverviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_victory_overview is invalid. Received: " + tag);
        }
        case 256: {
          if ("layout/fragment_connected_products_victory_result_display_0".equals(tag)) {
            return new FragmentConnectedProductsVictoryResultDisplayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_victory_result_display is invalid. Received: " + tag);
        }
        case 257: {
          if ("layout/fragment_connected_products_victory_usage_data_0".equals(tag)) {
            return new FragmentConnectedProductsVictoryUsageDataBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_products_victory_usage_data is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/fragment_connectivity_disconnect_dialog_0".equals(tag)) {
            return new FragmentConnectivityDisconnectDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connectivity_disconnect_dialog is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/fragment_connectivity_disconnect_failed_dialog_0".equals(tag)) {
            return new FragmentConnectivityDisconnectFailedDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_connectivity_disconnect_failed_dialog is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case 261: {
          if ("layout/fragment_cp_gallery_product_preview_0".equals(tag)) {
            return new FragmentCpGalleryProductPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cp_gallery_product_preview is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/fragment_cp_shanghai_zeroing_profile_0".equals(tag)) {
            return new FragmentCpShanghaiZeroingProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cp_shanghai_zeroing_profile is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/fragment_cp_tokio_zeroing_profile_0".equals(tag)) {
            return new FragmentCpTokioZeroingProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cp_tokio_zeroing_profile is invalid. Received: " + tag);
        }
        case 264: {
          // The variant checks here come in the opposite order from case 252. The tags are
          // distinct exact strings, so at most one branch can match and the order has no effect on
          // the result.
          if ("layout-sw600dp/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/fragment_dashboard_settings_0".equals(tag)) {
            return new FragmentDashboardSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_settings is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/fragment_delhi_profile_settings_0".equals(tag)) {
            return new FragmentDelhiProfileSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delhi_profile_settings is invalid. Received: " + tag);
        }
        case 267: {
          if ("layout/fragment_dialog_shanghai_settings_language_0".equals(tag)) {
            return new FragmentDialogShanghaiSettingsLanguageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_shanghai_settings_language is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/fragment_diary_ammunition_0".equals(tag)) {
            return new FragmentDiaryAmmunitionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_ammunition is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/fragment_diary_big_image_0".equals(tag)) {
            return new FragmentDiaryBigImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_big_image is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout-sw600dp/fragment_diary_entries_0".equals(tag)) {
            return new FragmentDiaryEntriesBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_diary_entries_0".equals(tag)) {
            return new FragmentDiaryEntriesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_entries is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/fragment_diary_entry_0".equals(tag)) {
            return new FragmentDiaryEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_entry is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/fragment_diary_entry_edit_0".equals(tag)) {
            return new FragmentDiaryEntryEditBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_diary_entry_edit_0".equals(tag)) {
            return new FragmentDiaryEntryEditBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_entry_edit is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/fragment_diary_filter_0".equals(tag)) {
            return new FragmentDiaryFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_filter is invalid. Received: " + tag);
        }
        case 274: {
          if ("layout/fragment_diary_gallery_0".equals(tag)) {
            return new FragmentDiaryGalleryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_gallery is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout-sw600dp/fragment_diary_groups_0".equals(tag)) {
            return new FragmentDiaryGroupsBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_diary_groups_0".equals(tag)) {
            return new FragmentDiaryGroupsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_groups is invalid. Received: " + tag);
        }
        case 276: {
          if ("layout/fragment_diary_hunting_grounds_0".equals(tag)) {
            return new FragmentDiarySelteRiaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_hunting_grounds is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/fragment_diary_preview_image_0".equals(tag)) {
            return new FragmentDiaryPreviewImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_preview_image is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/fragment_diary_tabs_0".equals(tag)) {
            return new FragmentDiaryTabsBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_diary_tabs_0".equals(tag)) {
            return new FragmentDiaryTabsBindingSw600dpImpl(view, component);
          }
          // This id covers both fragment_dashboard folders. FragmentDashboardBindingImpl must only
          // receive a view tagged from the plain layout folder.
          throw new IllegalArgumentException("The tag for fragment_diary_tabs is invalid. Received: " + tag);
        }
        case 279: {
          if ("layout/fragment_diary_video_player_0".equals(tag)) {
            return new FragmentDiaryVideoPlayerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_video_player is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/fragment_divided_container_0".equals(tag)) {
            return new FragmentDividedContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_divided_container is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/fragment_dti4_gallery_filters_0".equals(tag)) {
            return new FragmentDti4GalleryFiltersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dti4_gallery_filters is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/fragment_forecast_compas_0".equals(tag)) {
            return new FragmentForecastCompasBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast_compas is invalid. Received: " + tag);
        }
        case 283: {
          if ("layout/fragment_forecast_five_days_0".equals(tag)) {
            return new FragmentForecastFiveDaysBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast_five_days is invalid. Received: " + tag);
        }
        case 284: {
          // Here the plain folder is tested before the sw600dp folder. Either order gives the same
          // result, since both are exact matches on different strings.
          if ("layout/fragment_forecast_header_location_0".equals(tag)) {
            return new FragmentForecastHeaderLocationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast_header_location is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/fragment_forecast_one_day_0".equals(tag)) {
            return new FragmentForecastOneDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast_one_day is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/fragment_forecast_tabs_0".equals(tag)) {
            return new FragmentForecastTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast_tabs is invalid. Received: " + tag);
        }
        case 287: {
          if ("layout-sw600dp/fragment_group_header_0".equals(tag)) {
            return new FragmentGroupHeaderBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_group_header_0".equals(tag)) {
            return new FragmentGroupHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_group_header is invalid. Received: " + tag);
        }
        case 288: {
          if ("layout-sw600dp/fragment_hunting_ground_create_message_0".equals(tag)) {
            return new FragmentHuntingGroundCreateMessageBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_create_message_0".equals(tag)) {
            return new FragmentHuntingGroundCreateMessageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_create_message is invalid. Received: " + tag);
        }
        case 289: {
          // The W600dp class is built only for the w600dp tag. A view from the plain folder falls
          // through to the next check.
          if ("layout-w600dp/fragment_hunting_ground_details_info_0".equals(tag)) {
            return new FragmentHuntingGroundDetailsInfoBindingW600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_details_info_0".equals(tag)) {
            return new FragmentHuntingGroundDetailsInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_details_info is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/fragment_hunting_ground_details_map_0".equals(tag)) {
            return new FragmentHuntingGroundDetailsMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_details_map is invalid. Received: " + tag);
        }
        case 291: {
          if ("layout-sw600dp/fragment_hunting_ground_details_poi_0".equals(tag)) {
            return new FragmentHuntingGroundDetailsPoiBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_details_poi_0".equals(tag)) {
            return new FragmentHuntingGroundDetailsPoiBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_details_poi is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/fragment_hunting_ground_entry_tabs_0".equals(tag)) {
            return new FragmentHuntingGroundEntryTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_entry_tabs is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout-w600dp/fragment_hunting_ground_info_edit_0".equals(tag)) {
            return new FragmentHuntingGroundInfoEditBindingW600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_info_edit_0".equals(tag)) {
            return new FragmentHuntingGroundInfoEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_info_edit is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/fragment_hunting_ground_map_create_area_0".equals(tag)) {
            return new FragmentHuntingGroundMapCreateAreaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_map_create_area is invalid. Received: " + tag);
        }
        case 295: {
          if ("layout/fragment_hunting_ground_map_edit_area_0".equals(tag)) {
            return new FragmentHuntingGroundMapEditAreaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_map_edit_area is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/fragment_hunting_ground_map_filter_0".equals(tag)) {
            return new FragmentHuntingGroundMapFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_map_filter is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/fragment_hunting_ground_members_edit_0".equals(tag)) {
            return new FragmentHuntingGroundMembersEditBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_hunting_ground_members_edit_0".equals(tag)) {
            return new FragmentHuntingGroundMembersEditBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_members_edit is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout-sw600dp/fragment_hunting_ground_messages_0".equals(tag)) {
            return new FragmentHuntingGroundMessagesBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_messages_0".equals(tag)) {
            return new FragmentHuntingGroundMessagesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_messages is invalid. Received: " + tag);
        }
        case 299: {
          // The sw600dp check runs first here. A tag from the plain folder fails it and is matched
          // by the next branch, so both folders resolve to their own class.
          if ("layout-sw600dp/fragment_hunting_ground_poi_edit_0".equals(tag)) {
            return new FragmentHuntingGroundPoiEditBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_poi_edit_0".equals(tag)) {
            return new FragmentHuntingGroundPoiEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_poi_edit is invalid. Received: " + tag);
        }
        case 300: {
          if ("layout-sw600dp/fragment_hunting_ground_tabs_0".equals(tag)) {
            return new FragmentHuntingGroundTabsBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_ground_tabs_0".equals(tag)) {
            return new FragmentHuntingGroundTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_hunting_ground_tabs is invalid. Received: " + tag);
        }
    }
    // This is reached only for ids outside 251 to 300, because every case above either returns or
    // throws. Null tells the caller that this mapper does not know the id. An unknown id is
    // therefore never reported as an error here, whatever the tag holds.
    return null;
  }

}
