package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.melledor.spo.hunting.databinding.WidgetDashboardHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardHeaderBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardHuntingGroundBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardNewsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardNewsViewPagerBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherViewPagerBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDiaryEntryWeatherFooterBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDiaryPositionBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetFilterSortingBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSelteriaOverlayBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetNewsProfileNameBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetNewsSocialMenuBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetProgressBarBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSettingSeekbarBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSettingSwitchBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSingapurFirmwareBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetSyncButtonBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetWifiStateButtonBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetWifiStateButtonWithBatteryBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBindingImpl;
import de.melledor.spo.hunting.databinding.WindowDiaryMarkerPopupBindingImpl;
import de.melledor.spo.hunting.databinding.WindowPoiMarkerPopupBindingImpl;

// Maps layout ids to view data binding implementations.
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks the binding for the given layout id and tag; an unknown tag for a known layout is rejected.
  public static ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    // Only ids 551 to 576 are handled here. Any other id skips every case and returns null, so a
    // null result means the id is not mapped here. A known id with a wrong tag throws instead,
    // which keeps the two failures apart.
    switch (viewId) {
      case 551: {
        // The constant is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException and ends in the throw with "Received: null". A tag that is not a
        // String never matches either.
        if ("layout/widget_dashboard_header_0".equals(tag)) {
          return new WidgetDashboardHeaderBindingImpl(view, bindingComponent);
        }
        // This layout is the only one with two accepted tags, and each tag maps to a different
        // binding class. A new qualified variant of this layout needs its own branch here;
        // otherwise its tag reaches the throw below.
        if ("layout-sw600dp/widget_dashboard_header_0".equals(tag)) {
          return new WidgetDashboardHeaderBindingSw600dpImpl(view, bindingComponent);
        }
        // The received tag is put in the message so a mismatch shows which layout variant was
        // inflated.
        throw new IllegalArgumentException("The tag for widget_dashboard_header is invalid. Received: " + tag);
      }
      // From here on each layout accepts exactly one tag. Any other string, including a
      // "layout-sw600dp/" form, is rejected.
      case 552: {
        // Tags match by exact string equality, including the prefix and the "_0" suffix. Renaming
        // a layout means changing its tag constant, its class and its message together.
        if ("layout/widget_dashboard_hunting_ground_0".equals(tag)) {
          return new WidgetDashboardHuntingGroundBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_hunting_ground is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/widget_dashboard_item_header_0".equals(tag)) {
          return new WidgetDashboardItemHeaderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_item_header is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/widget_dashboard_livestream_0".equals(tag)) {
          return new WidgetDashboardLivestreamBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_livestream is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/widget_dashboard_my_products_0".equals(tag)) {
          return new WidgetDashboardMyProductsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_my_products is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/widget_dashboard_news_0".equals(tag)) {
          return new WidgetDashboardNewsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_news is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/widget_dashboard_news_view_pager_0".equals(tag)) {
          return new WidgetDashboardNewsViewPagerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_news_view_pager is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/widget_dashboard_weather_0".equals(tag)) {
          return new WidgetDashboardWeatherBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_weather is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/widget_dashboard_weather_view_pager_0".equals(tag)) {
          return new WidgetDashboardWeatherViewPagerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_dashboard_weather_view_pager is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/widget_diary_entry_weather_footer_0".equals(tag)) {
          return new WidgetDiaryEntryWeatherFooterBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_diary_entry_weather_footer is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/widget_diary_position_0".equals(tag)) {
          return new WidgetDiaryPositionBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_diary_position is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/widget_filter_sorting_0".equals(tag)) {
          return new WidgetFilterSortingBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_filter_sorting is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/widget_selteria_overlay_0".equals(tag)) {
          return new WidgetSelteriaOverlayBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_selteria_overlay is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/widget_news_profile_name_0".equals(tag)) {
          return new WidgetNewsProfileNameBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_news_profile_name is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/widget_news_social_menu_0".equals(tag)) {
          return new WidgetNewsSocialMenuBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_news_social_menu is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/widget_progress_bar_0".equals(tag)) {
          return new WidgetProgressBarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_progress_bar is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/widget_setting_pickable_item_0".equals(tag)) {
          return new WidgetSettingPickableItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_setting_pickable_item is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/widget_setting_seekbar_0".equals(tag)) {
          return new WidgetSettingSeekbarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_setting_seekbar is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/widget_setting_switch_0".equals(tag)) {
          return new WidgetSettingSwitchBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_setting_switch is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/widget_singapur_firmware_0".equals(tag)) {
          return new WidgetSingapurFirmwareBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_singapur_firmware is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/widget_sync_button_0".equals(tag)) {
          return new WidgetSyncButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_sync_button is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/widget_wifi_state_button_0".equals(tag)) {
          return new WidgetWifiStateButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_wifi_state_button is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/widget_wifi_state_button_with_battery_0".equals(tag)) {
          return new WidgetWifiStateButtonWithBatteryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_wifi_state_button_with_battery is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/widget_zeroing_profile_numerical_0".equals(tag)) {
          return new WidgetZeroingProfileNumericalBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for widget_zeroing_profile_numerical is invalid. Received: " + tag);
      }
      // The ids are contiguous. Adding a layout between existing entries shifts the later ids, so
      // every case after it has to move with them.
      case 575: {
        if ("layout/window_diary_marker_popup_0".equals(tag)) {
          return new WindowDiaryMarkerPopupBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for window_diary_marker_popup is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/window_poi_marker_popup_0".equals(tag)) {
          return new WindowPoiMarkerPopupBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for window_poi_marker_popup is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case above. Every handled case either returns a binding or
    // throws, so no handled id ends here.
    return null;
  }
}
