package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsZeroingProfilesItemBindingImpl;
import de.melledor.spo.hunting.databinding.SheetMediaTypePickerBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsActiveColorModesBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsAutoCalibrationBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsAutoOffTimerBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsCompassBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsDateTimeBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsHotTrackingBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsLanguageBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsLedBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsMovementAlertBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsPipBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsSceneModeBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsSmartStandbyBindingImpl;
import de.melledor.spo.hunting.databinding.SingapurProductSettingsZoomBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsActiveColorModesBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsAutoCalibrationBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsAutoOffTimerBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsDateTimeBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsIconModeBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsIconOptimizationBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsLanguageBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsMagnificationBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsSceneModeBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsSmartStandbyBindingImpl;
import de.melledor.spo.hunting.databinding.TokioProductSettingsZeroingProfilesBindingImpl;
import de.melledor.spo.hunting.databinding.ToolbarBindingImpl;
import de.melledor.spo.hunting.databinding.ViewAccordionBindingImpl;
import de.melledor.spo.hunting.databinding.ViewColorSchemeCircleButtonBindingImpl;
import de.melledor.spo.hunting.databinding.ViewColorSchemeGradientBindingImpl;
import de.melledor.spo.hunting.databinding.ViewHuntingGroundNameMarkerBindingImpl;
import de.melledor.spo.hunting.databinding.ViewProgressBarStepBindingImpl;
import de.melledor.spo.hunting.databinding.ViewUserThumbnailBindingImpl;
import de.melledor.spo.hunting.databinding.WebViewLayoutBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetAddCommentsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetAddCommentsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.WidgetBluetoothWifiStateButtonBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetCardButtonBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetCardButtonFlatBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetConnectedProductsBottomButtonsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetConnectedProductsBottomButtonsSentosaBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetConnectedProductsFirmwareBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetConnectedProductsSyncSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetConnectivityEmptyGalleryBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardCompassBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardConnectedProductsBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardDiaryBindingImpl;
import de.melledor.spo.hunting.databinding.WidgetDashboardDiaryHuntingGroundBindingImpl;

/**
 * Maps a numeric layout key plus the root view's tag to the matching binding class for fifty
 * layouts. The key alone picks the layout. The tag then confirms which resource file the view came
 * from, and for one layout it also picks between two binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The keys run without gaps from 501 to 550, one per layout, in alphabetical order of layout
   * name. Each must be a compile-time constant because it is used as a case label. Each must also
   * be distinct, since a duplicate value would be a duplicate case label and would not compile. A
   * key outside 501..550, such as 500 or 551, reaches the default branch and yields null.
   */
  private static final int LAYOUT_SHANGHAISETTINGSZEROINGPROFILESITEM = 501;

  /**
   * These constants are private, so anyone calling createBinding has to pass the same plain
   * numbers. Renumbering a constant here changes which layout a given int selects, with no compile
   * error anywhere else.
   */
  private static final int LAYOUT_SHEETMEDIATYPEPICKER = 502;

  /**
   * The Singapur and Tokio settings layouts have separate keys and separate binding classes, even
   * where the setting names match, such as display or language. A Tokio view passed with a
   * Singapur key fails the tag check and throws; it is never bound to the wrong class.
   */
  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSACTIVECOLORMODES = 503;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSAUTOCALIBRATION = 504;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSAUTOOFFTIMER = 505;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSCOMPASS = 506;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSDATETIME = 507;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSDISPLAY = 508;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSHOTTRACKING = 509;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSLANGUAGE = 510;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSLED = 511;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSMOVEMENTALERT = 512;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSPIP = 513;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSSCENEMODE = 514;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSSMARTSTANDBY = 515;

  private static final int LAYOUT_SINGAPURPRODUCTSETTINGSZOOM = 516;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSACTIVECOLORMODES = 517;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSAUTOCALIBRATION = 518;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSAUTOOFFTIMER = 519;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSDATETIME = 520;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSDISPLAY = 521;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSICONMODE = 522;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSICONOPTIMIZATION = 523;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSLANGUAGE = 524;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSMAGNIFICATION = 525;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSSCENEMODE = 526;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSSMARTSTANDBY = 527;

  private static final int LAYOUT_TOKIOPRODUCTSETTINGSZEROINGPROFILES = 528;

  private static final int LAYOUT_TOOLBAR = 529;

  private static final int LAYOUT_VIEWACCORDION = 530;

  private static final int LAYOUT_VIEWCOLORSCHEMECIRCLEBUTTON = 531;

  private static final int LAYOUT_VIEWCOLORSCHEMEGRADIENT = 532;

  private static final int LAYOUT_VIEWHUNTINGGROUNDNAMEMARKER = 533;

  private static final int LAYOUT_VIEWPROGRESSBARSTEP = 534;

  private static final int LAYOUT_VIEWUSERTHUMBNAIL = 535;

  private static final int LAYOUT_WEBVIEWLAYOUT = 536;

  /**
   * widget_add_comments exists as two resource variants, plain and sw600dp, that share this single
   * key 537. Only the tag tells them apart.
   */
  private static final int LAYOUT_WIDGETADDCOMMENTS = 537;

  private static final int LAYOUT_WIDGETBLUETOOTHWIFISTATEBUTTON = 538;

  private static final int LAYOUT_WIDGETCARDBUTTON = 539;

  private static final int LAYOUT_WIDGETCARDBUTTONFLAT = 540;

  private static final int LAYOUT_WIDGETCONNECTEDPRODUCTSBOTTOMBUTTONS = 541;

  private static final int LAYOUT_WIDGETCONNECTEDPRODUCTSBOTTOMBUTTONSSENTOSA = 542;

  private static final int LAYOUT_WIDGETCONNECTEDPRODUCTSFIRMWARE = 543;

  private static final int LAYOUT_WIDGETCONNECTEDPRODUCTSSYNCSETTINGS = 544;

  private static final int LAYOUT_WIDGETCONNECTIVITYEMPTYGALLERY = 545;

  private static final int LAYOUT_WIDGETDASHBOARDBALLISTIC = 546;

  private static final int LAYOUT_WIDGETDASHBOARDCOMPASS = 547;

  private static final int LAYOUT_WIDGETDASHBOARDCONNECTEDPRODUCTS = 548;

  private static final int LAYOUT_WIDGETDASHBOARDDIARY = 549;

  /**
   * Adding a layout needs a new constant, import and case together. A constant without a case
   * falls to default and silently returns null.
   */
  private static final int LAYOUT_WIDGETDASHBOARDDIARYHUNTINGGROUND = 550;

  // Creates the binding for layouts 501..550 after checking the view's tag; null for other ids.
  public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case can fall through into the next
    // one, even though none ends with break. A new case must keep that shape. Otherwise a tag
    // mismatch would go on to run the next layout's check instead of failing.
    switch(localizedLayoutId) {
      // The literal is the receiver of equals, so a null tag gives false instead of a
      // NullPointerException and ends in the exception below. The tag must match exactly,
      // including the folder prefix and the trailing "_0". For example,
      // "layout/shanghai_settings_zeroing_profiles_item" without the suffix is rejected, as is
      // "layout-sw600dp/shanghai_settings_zeroing_profiles_item_0".
      case  LAYOUT_SHANGHAISETTINGSZEROINGPROFILESITEM: {
        if ("layout/shanghai_settings_zeroing_profiles_item_0".equals(tag)) {
          return new ShanghaiSettingsZeroingProfilesItemBindingImpl(view, bindingComponent);
        }
        // A known key with a wrong tag throws, unlike an unknown key, which returns null. The
        // received tag goes into the message so the mismatching value can be seen.
        throw new IllegalArgumentException(StringHelpers.concat("The tag for shanghai_settings_zeroing_profiles_item is invalid. Received: ", tag));
      }
      case  LAYOUT_SHEETMEDIATYPEPICKER: {
        if ("layout/sheet_media_type_picker_0".equals(tag)) {
          return new SheetMediaTypePickerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for sheet_media_type_picker is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSACTIVECOLORMODES: {
        if ("layout/singapur_product_settings_active_color_modes_0".equals(tag)) {
          return new SingapurProductSettingsActiveColorModesBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_active_color_modes is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSAUTOCALIBRATION: {
        if ("layout/singapur_product_settings_auto_calibration_0".equals(tag)) {
          return new SingapurProductSettingsAutoCalibrationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_auto_calibration is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSAUTOOFFTIMER: {
        if ("layout/singapur_product_settings_auto_off_timer_0".equals(tag)) {
          return new SingapurProductSettingsAutoOffTimerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_auto_off_timer is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSCOMPASS: {
        if ("layout/singapur_product_settings_compass_0".equals(tag)) {
          return new SingapurProductSettingsCompassBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_compass is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSDATETIME: {
        if ("layout/singapur_product_settings_date_time_0".equals(tag)) {
          return new SingapurProductSettingsDateTimeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_date_time is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSDISPLAY: {
        if ("layout/singapur_product_settings_display_0".equals(tag)) {
          return new SingapurProductSettingsDisplayBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_display is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSHOTTRACKING: {
        if ("layout/singapur_product_settings_hot_tracking_0".equals(tag)) {
          return new SingapurProductSettingsHotTrackingBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_hot_tracking is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSLANGUAGE: {
        if ("layout/singapur_product_settings_language_0".equals(tag)) {
          return new SingapurProductSettingsLanguageBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_language is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSLED: {
        if ("layout/singapur_product_settings_led_0".equals(tag)) {
          return new SingapurProductSettingsLedBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_led is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSMOVEMENTALERT: {
        if ("layout/singapur_product_settings_movement_alert_0".equals(tag)) {
          return new SingapurProductSettingsMovementAlertBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_movement_alert is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSPIP: {
        if ("layout/singapur_product_settings_pip_0".equals(tag)) {
          return new SingapurProductSettingsPipBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_pip is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSSCENEMODE: {
        if ("layout/singapur_product_settings_scene_mode_0".equals(tag)) {
          return new SingapurProductSettingsSceneModeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_scene_mode is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSSMARTSTANDBY: {
        if ("layout/singapur_product_settings_smart_standby_0".equals(tag)) {
          return new SingapurProductSettingsSmartStandbyBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_smart_standby is invalid. Received: ", tag));
      }
      case  LAYOUT_SINGAPURPRODUCTSETTINGSZOOM: {
        if ("layout/singapur_product_settings_zoom_0".equals(tag)) {
          return new SingapurProductSettingsZoomBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for singapur_product_settings_zoom is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSACTIVECOLORMODES: {
        if ("layout/tokio_product_settings_active_color_modes_0".equals(tag)) {
          return new TokioProductSettingsActiveColorModesBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_active_color_modes is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSAUTOCALIBRATION: {
        if ("layout/tokio_product_settings_auto_calibration_0".equals(tag)) {
          return new TokioProductSettingsAutoCalibrationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_auto_calibration is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSAUTOOFFTIMER: {
        if ("layout/tokio_product_settings_auto_off_timer_0".equals(tag)) {
          return new TokioProductSettingsAutoOffTimerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_auto_off_timer is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSDATETIME: {
        if ("layout/tokio_product_settings_date_time_0".equals(tag)) {
          return new TokioProductSettingsDateTimeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_date_time is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSDISPLAY: {
        if ("layout/tokio_product_settings_display_0".equals(tag)) {
          return new TokioProductSettingsDisplayBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_display is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSICONMODE: {
        if ("layout/tokio_product_settings_icon_mode_0".equals(tag)) {
          return new TokioProductSettingsIconModeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_icon_mode is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSICONOPTIMIZATION: {
        if ("layout/tokio_product_settings_icon_optimization_0".equals(tag)) {
          return new TokioProductSettingsIconOptimizationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_icon_optimization is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSLANGUAGE: {
        if ("layout/tokio_product_settings_language_0".equals(tag)) {
          return new TokioProductSettingsLanguageBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_language is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSMAGNIFICATION: {
        if ("layout/tokio_product_settings_magnification_0".equals(tag)) {
          return new TokioProductSettingsMagnificationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_magnification is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSSCENEMODE: {
        if ("layout/tokio_product_settings_scene_mode_0".equals(tag)) {
          return new TokioProductSettingsSceneModeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_scene_mode is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSSMARTSTANDBY: {
        if ("layout/tokio_product_settings_smart_standby_0".equals(tag)) {
          return new TokioProductSettingsSmartStandbyBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_smart_standby is invalid. Received: ", tag));
      }
      case  LAYOUT_TOKIOPRODUCTSETTINGSZEROINGPROFILES: {
        if ("layout/tokio_product_settings_zeroing_profiles_0".equals(tag)) {
          return new TokioProductSettingsZeroingProfilesBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for tokio_product_settings_zeroing_profiles is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWACCORDION: {
        if ("layout/view_accordion_0".equals(tag)) {
          return new ViewAccordionBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_accordion is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOLORSCHEMECIRCLEBUTTON: {
        if ("layout/view_color_scheme_circle_button_0".equals(tag)) {
          return new ViewColorSchemeCircleButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_color_scheme_circle_button is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOLORSCHEMEGRADIENT: {
        if ("layout/view_color_scheme_gradient_0".equals(tag)) {
          return new ViewColorSchemeGradientBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_color_scheme_gradient is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWHUNTINGGROUNDNAMEMARKER: {
        if ("layout/view_hunting_ground_name_marker_0".equals(tag)) {
          return new ViewHuntingGroundNameMarkerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_hunting_ground_name_marker is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWPROGRESSBARSTEP: {
        if ("layout/view_progress_bar_step_0".equals(tag)) {
          return new ViewProgressBarStepBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_progress_bar_step is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERTHUMBNAIL: {
        if ("layout/view_user_thumbnail_0".equals(tag)) {
          return new ViewUserThumbnailBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for view_user_thumbnail is invalid. Received: ", tag));
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/web_view_layout_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for web_view_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETADDCOMMENTS: {
        // Both tags are accepted because key 537 covers two files. A view tagged
        // "layout-sw600dp/widget_add_comments_0" gets WidgetAddCommentsBindingSw600dpImpl, and one
        // tagged "layout/widget_add_comments_0" gets WidgetAddCommentsBindingImpl. The two strings
        // differ, so swapping the order of these checks would not change the result. A third
        // variant would need its own check here, before the throw.
        if ("layout-sw600dp/widget_add_comments_0".equals(tag)) {
          return new WidgetAddCommentsBindingSw600dpImpl(view, bindingComponent);
        }
        if ("layout/widget_add_comments_0".equals(tag)) {
          return new WidgetAddCommentsBindingImpl(view, bindingComponent);
        }
        // This is the only case with two accepted tags. The message reports the received tag but
        // not which of the two variants were expected.
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_add_comments is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETBLUETOOTHWIFISTATEBUTTON: {
        if ("layout/widget_bluetooth_wifi_state_button_0".equals(tag)) {
          return new WidgetBluetoothWifiStateButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_bluetooth_wifi_state_button is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCARDBUTTON: {
        if ("layout/widget_card_button_0".equals(tag)) {
          return new WidgetCardButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_card_button is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCARDBUTTONFLAT: {
        if ("layout/widget_card_button_flat_0".equals(tag)) {
          return new WidgetCardButtonFlatBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_card_button_flat is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCONNECTEDPRODUCTSBOTTOMBUTTONS: {
        if ("layout/widget_connected_products_bottom_buttons_0".equals(tag)) {
          return new WidgetConnectedProductsBottomButtonsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_connected_products_bottom_buttons is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCONNECTEDPRODUCTSBOTTOMBUTTONSSENTOSA: {
        if ("layout/widget_connected_products_bottom_buttons_sentosa_0".equals(tag)) {
          return new WidgetConnectedProductsBottomButtonsSentosaBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_connected_products_bottom_buttons_sentosa is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCONNECTEDPRODUCTSFIRMWARE: {
        if ("layout/widget_connected_products_firmware_0".equals(tag)) {
          return new WidgetConnectedProductsFirmwareBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_connected_products_firmware is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCONNECTEDPRODUCTSSYNCSETTINGS: {
        if ("layout/widget_connected_products_sync_settings_0".equals(tag)) {
          return new WidgetConnectedProductsSyncSettingsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_connected_products_sync_settings is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETCONNECTIVITYEMPTYGALLERY: {
        if ("layout/widget_connectivity_empty_gallery_0".equals(tag)) {
          return new WidgetConnectivityEmptyGalleryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_connectivity_empty_gallery is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETDASHBOARDBALLISTIC: {
        if ("layout/widget_dashboard_ballistic_0".equals(tag)) {
          return new WidgetDashboardBallisticBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_dashboard_ballistic is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETDASHBOARDCOMPASS: {
        if ("layout/widget_dashboard_compass_0".equals(tag)) {
          return new WidgetDashboardCompassBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_dashboard_compass is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETDASHBOARDCONNECTEDPRODUCTS: {
        if ("layout/widget_dashboard_connected_products_0".equals(tag)) {
          return new WidgetDashboardConnectedProductsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_dashboard_connected_products is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETDASHBOARDDIARY: {
        if ("layout/widget_dashboard_diary_0".equals(tag)) {
          return new WidgetDashboardDiaryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_dashboard_diary is invalid. Received: ", tag));
      }
      case  LAYOUT_WIDGETDASHBOARDDIARYHUNTINGGROUND: {
        if ("layout/widget_dashboard_diary_hunting_ground_0".equals(tag)) {
          return new WidgetDashboardDiaryHuntingGroundBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(StringHelpers.concat("The tag for widget_dashboard_diary_hunting_ground is invalid. Received: ", tag));
      }
      // Unknown keys return null instead of throwing. An int that is not a layout of this mapper
      // is not an error here, while the right layout with the wrong view is.
      default:
        return null;
    }
  }
}
