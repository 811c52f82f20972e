package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGallerySectionBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDashboardNewsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDashboardSettingsItemBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDelhiGeneralProfilesBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDelhiGeneralSettingsProfilesBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDialogMessageBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryEditMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryEditPoisBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryEntryGroupBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryGrupsSearchDiaryBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiaryPoisBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiarySearchMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiarySearchMyProductsSingleBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewDiarySearchPoisBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastFiveTemperatureBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastMoonBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastSearchLocationBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastSettingsLocationBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastSunBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastTemperatureBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastTemperatureHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewForecastWindBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberEditBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberRemoveBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMessageBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundPoiBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProductBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProductCategoryBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProductCategoryFilterBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProductReadonlyBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendEditBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendInvitationBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendRequestBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewNewsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewNewsCommentBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewNewsCommentBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.ListviewSearchGroupsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewSharingBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewSharingBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.ListviewUsageDataHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewUsageDataRowBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewUsageDataStickyHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.MapEntryInfoWindowBindingImpl;
import de.melledor.spo.hunting.databinding.NewsSharedBallisticsBindingImpl;
import de.melledor.spo.hunting.databinding.NewsSharedDiaryBindingImpl;

/**
 * Maps internal layout ids to the generated binding class for each layout. This method covers ids
 * 401 to 450. Each id stands for one layout name, and a few layouts also have an sw600dp variant
 * with its own binding class. Within this range the ids rise in the alphabetical order of the
 * layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for internal layout ids 401 to 450 after checking the view's tag.
  public static ViewDataBinding createBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case below either returns a binding or throws. Control only leaves the switch for an
    // id that has no case here, and that id reaches the null return at the end.
    switch(internalId) {
      // Each case ties one id to one tag string and one constructor. Renaming a layout file or
      // renumbering its id means changing all three together. If the id and tag disagree,
      // inflation fails with the exception below rather than building the wrong binding.
      case 401: {
        // The tag must match exactly, including the resource directory prefix and the trailing _0.
        // Because the literal is the receiver, a null tag compares false and falls through to the
        // throw instead of causing a NullPointerException.
        if ("layout/listview_connected_products_sentosa_overview_gallery_item_list_layout_0".equals(tag)) {
          // The constructor takes the view first and the component second, the reverse of this
          // method's parameter order.
          return new ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBindingImpl(view, component);
        }
        // A view whose tag is missing or belongs to another layout ends up here. The message names
        // the layout without its directory prefix and appends the tag that was actually received.
        // That tag is the value to compare against when a layout file has been moved or renamed.
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_sentosa_overview_gallery_item_list_layout is invalid. Received: ", tag));
      }
      case 402: {
        if ("layout/listview_connected_products_sentosa_overview_gallery_product_item_grid_layout_0".equals(tag)) {
          return new ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_sentosa_overview_gallery_product_item_grid_layout is invalid. Received: ", tag));
      }
      case 403: {
        if ("layout/listview_connected_products_sentosa_overview_gallery_section_0".equals(tag)) {
          return new ListviewConnectedProductsSentosaOverviewGallerySectionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_sentosa_overview_gallery_section is invalid. Received: ", tag));
      }
      case 404: {
        if ("layout/listview_dashboard_news_0".equals(tag)) {
          return new ListviewDashboardNewsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_dashboard_news is invalid. Received: ", tag));
      }
      case 405: {
        if ("layout/listview_dashboard_settings_item_0".equals(tag)) {
          return new ListviewDashboardSettingsItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_dashboard_settings_item is invalid. Received: ", tag));
      }
      case 406: {
        if ("layout/listview_delhi_general_profiles_0".equals(tag)) {
          return new ListviewDelhiGeneralProfilesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_delhi_general_profiles is invalid. Received: ", tag));
      }
      case 407: {
        if ("layout/listview_delhi_general_settings_profiles_0".equals(tag)) {
          return new ListviewDelhiGeneralSettingsProfilesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_delhi_general_settings_profiles is invalid. Received: ", tag));
      }
      case 408: {
        if ("layout/listview_dialog_message_0".equals(tag)) {
          return new ListviewDialogMessageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_dialog_message is invalid. Received: ", tag));
      }
      case 409: {
        if ("layout/listview_diary_0".equals(tag)) {
          return new ListviewDiaryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary is invalid. Received: ", tag));
      }
      case 410: {
        if ("layout/listview_diary_edit_my_products_0".equals(tag)) {
          return new ListviewDiaryEditMyProductsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_edit_my_products is invalid. Received: ", tag));
      }
      case 411: {
        if ("layout/listview_diary_edit_pois_0".equals(tag)) {
          return new ListviewDiaryEditPoisBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_edit_pois is invalid. Received: ", tag));
      }
      case 412: {
        if ("layout/listview_diary_entry_group_0".equals(tag)) {
          return new ListviewDiaryEntryGroupBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_entry_group is invalid. Received: ", tag));
      }
      case 413: {
        if ("layout/listview_diary_grups_search_diary_0".equals(tag)) {
          return new ListviewDiaryGrupsSearchDiaryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_grups_search_diary is invalid. Received: ", tag));
      }
      case 414: {
        if ("layout/listview_diary_my_products_0".equals(tag)) {
          return new ListviewDiaryMyProductsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_my_products is invalid. Received: ", tag));
      }
      case 415: {
        if ("layout/listview_diary_pois_0".equals(tag)) {
          return new ListviewDiaryPoisBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_pois is invalid. Received: ", tag));
      }
      case 416: {
        if ("layout/listview_diary_search_my_products_0".equals(tag)) {
          return new ListviewDiarySearchMyProductsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_search_my_products is invalid. Received: ", tag));
      }
      case 417: {
        if ("layout/listview_diary_search_my_products_single_0".equals(tag)) {
          return new ListviewDiarySearchMyProductsSingleBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_search_my_products_single is invalid. Received: ", tag));
      }
      case 418: {
        if ("layout/listview_diary_search_pois_0".equals(tag)) {
          return new ListviewDiarySearchPoisBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_diary_search_pois is invalid. Received: ", tag));
      }
      case 419: {
        if ("layout/listview_forecast_five_temperature_0".equals(tag)) {
          return new ListviewForecastFiveTemperatureBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_five_temperature is invalid. Received: ", tag));
      }
      case 420: {
        if ("layout/listview_forecast_moon_0".equals(tag)) {
          return new ListviewForecastMoonBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_moon is invalid. Received: ", tag));
      }
      case 421: {
        if ("layout/listview_forecast_search_location_0".equals(tag)) {
          return new ListviewForecastSearchLocationBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_search_location is invalid. Received: ", tag));
      }
      case 422: {
        if ("layout/listview_forecast_settings_location_0".equals(tag)) {
          return new ListviewForecastSettingsLocationBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_settings_location is invalid. Received: ", tag));
      }
      case 423: {
        if ("layout/listview_forecast_sun_0".equals(tag)) {
          return new ListviewForecastSunBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_sun is invalid. Received: ", tag));
      }
      case 424: {
        if ("layout/listview_forecast_temperature_0".equals(tag)) {
          return new ListviewForecastTemperatureBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_temperature is invalid. Received: ", tag));
      }
      case 425: {
        if ("layout/listview_forecast_temperature_header_0".equals(tag)) {
          return new ListviewForecastTemperatureHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_temperature_header is invalid. Received: ", tag));
      }
      case 426: {
        if ("layout/listview_forecast_wind_0".equals(tag)) {
          return new ListviewForecastWindBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_forecast_wind is invalid. Received: ", tag));
      }
      case 427: {
        if ("layout/listview_hunting_ground_0".equals(tag)) {
          return new ListviewHuntingGroundBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground is invalid. Received: ", tag));
      }
      // This id has two layout files, the default one and one under layout-sw600dp. Both share the
      // id, so only the tag decides which binding class is built. Callers can receive either class
      // for the same id, so they must not assume one concrete Impl type.
      case 428: {
        if ("layout/listview_hunting_ground_member_0".equals(tag)) {
          return new ListviewHuntingGroundMemberBindingImpl(view, component);
        }
        // The sw600dp tag is tested second here. Because the two tags are distinct exact strings,
        // the order of the checks never changes the result.
        if ("layout-sw600dp/listview_hunting_ground_member_0".equals(tag)) {
          return new ListviewHuntingGroundMemberBindingSw600dpImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground_member is invalid. Received: ", tag));
      }
      // Unlike id 428, this id tests the sw600dp tag first. The tags differ, so either order
      // builds the same binding for a given view. A further directory variant of this layout would
      // need its own exact check before the throw, or its views would be rejected.
      case 429: {
        if ("layout-sw600dp/listview_hunting_ground_member_edit_0".equals(tag)) {
          return new ListviewHuntingGroundMemberEditBindingSw600dpImpl(view, component);
        }
        if ("layout/listview_hunting_ground_member_edit_0".equals(tag)) {
          return new ListviewHuntingGroundMemberEditBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground_member_edit is invalid. Received: ", tag));
      }
      case 430: {
        if ("layout/listview_hunting_ground_member_remove_0".equals(tag)) {
          return new ListviewHuntingGroundMemberRemoveBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground_member_remove is invalid. Received: ", tag));
      }
      case 431: {
        if ("layout/listview_hunting_ground_message_0".equals(tag)) {
          return new ListviewHuntingGroundMessageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground_message is invalid. Received: ", tag));
      }
      case 432: {
        if ("layout/listview_hunting_ground_poi_0".equals(tag)) {
          return new ListviewHuntingGroundPoiBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_hunting_ground_poi is invalid. Received: ", tag));
      }
      case 433: {
        if ("layout/listview_my_product_0".equals(tag)) {
          return new ListviewMyProductBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_product is invalid. Received: ", tag));
      }
      case 434: {
        if ("layout/listview_my_product_category_0".equals(tag)) {
          return new ListviewMyProductCategoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_product_category is invalid. Received: ", tag));
      }
      case 435: {
        if ("layout/listview_my_product_category_filter_0".equals(tag)) {
          return new ListviewMyProductCategoryFilterBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_product_category_filter is invalid. Received: ", tag));
      }
      case 436: {
        if ("layout/listview_my_product_readonly_0".equals(tag)) {
          return new ListviewMyProductReadonlyBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_product_readonly is invalid. Received: ", tag));
      }
      case 437: {
        if ("layout/listview_my_profile_friend_0".equals(tag)) {
          return new ListviewMyProfileFriendBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_profile_friend is invalid. Received: ", tag));
      }
      case 438: {
        if ("layout/listview_my_profile_friend_edit_0".equals(tag)) {
          return new ListviewMyProfileFriendEditBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_profile_friend_edit is invalid. Received: ", tag));
      }
      case 439: {
        if ("layout/listview_my_profile_friend_invitation_0".equals(tag)) {
          return new ListviewMyProfileFriendInvitationBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_profile_friend_invitation is invalid. Received: ", tag));
      }
      case 440: {
        if ("layout/listview_my_profile_friend_request_0".equals(tag)) {
          return new ListviewMyProfileFriendRequestBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_my_profile_friend_request is invalid. Received: ", tag));
      }
      case 441: {
        if ("layout/listview_news_0".equals(tag)) {
          return new ListviewNewsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_news is invalid. Received: ", tag));
      }
      // News comments also have a default and an sw600dp layout under one id, each built by its
      // own class. A tag from any other directory is rejected even though the layout name matches.
      case 442: {
        if ("layout/listview_news_comment_0".equals(tag)) {
          return new ListviewNewsCommentBindingImpl(view, component);
        }
        if ("layout-sw600dp/listview_news_comment_0".equals(tag)) {
          return new ListviewNewsCommentBindingSw600dpImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_news_comment is invalid. Received: ", tag));
      }
      case 443: {
        if ("layout/listview_search_groups_0".equals(tag)) {
          return new ListviewSearchGroupsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_search_groups is invalid. Received: ", tag));
      }
      // Sharing rows follow the same two-variant rule as ids 428, 429 and 442.
      case 444: {
        if ("layout/listview_sharing_0".equals(tag)) {
          return new ListviewSharingBindingImpl(view, component);
        }
        if ("layout-sw600dp/listview_sharing_0".equals(tag)) {
          return new ListviewSharingBindingSw600dpImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_sharing is invalid. Received: ", tag));
      }
      case 445: {
        if ("layout/listview_usage_data_header_0".equals(tag)) {
          return new ListviewUsageDataHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_usage_data_header is invalid. Received: ", tag));
      }
      case 446: {
        if ("layout/listview_usage_data_row_0".equals(tag)) {
          return new ListviewUsageDataRowBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_usage_data_row is invalid. Received: ", tag));
      }
      case 447: {
        if ("layout/listview_usage_data_sticky_header_0".equals(tag)) {
          return new ListviewUsageDataStickyHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_usage_data_sticky_header is invalid. Received: ", tag));
      }
      // This layout and the two after it do not start with listview_, but they follow the same
      // rule of one id, one exact tag and one constructor.
      case 448: {
        if ("layout/map_entry_info_window_0".equals(tag)) {
          return new MapEntryInfoWindowBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for map_entry_info_window is invalid. Received: ", tag));
      }
      case 449: {
        if ("layout/news_shared_ballistics_0".equals(tag)) {
          return new NewsSharedBallisticsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for news_shared_ballistics is invalid. Received: ", tag));
      }
      case 450: {
        if ("layout/news_shared_diary_0".equals(tag)) {
          return new NewsSharedDiaryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for news_shared_diary is invalid. Received: ", tag));
      }
    }
    // A null result only signals an id with no case in this method. A known id with a wrong or
    // null tag always throws instead of returning null, so the two failures stay distinguishable
    // to the caller.
    return null;
  }

}
