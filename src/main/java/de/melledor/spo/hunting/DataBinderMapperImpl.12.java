package de.melledor.spo.hunting;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.databinding.ActivityBallisticProfileSearchBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityBaseToolbarBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsVictoryDisplayConfigurationBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityDelhiLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityDeviceMediaPickerBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityForecastNewLocationBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityForecastSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityLoginBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityMainBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityMultipleSearchBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityNewsFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.ActivitySentosaLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.ActivitySimpleWebViewBindingImpl;
import de.melledor.spo.hunting.databinding.ActivitySingleSearchBindingImpl;
import de.melledor.spo.hunting.databinding.ActivitySplashscreenBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityTutorialBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityWebViewBindingImpl;
import de.melledor.spo.hunting.databinding.ActivityWhatsnewBindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticle43BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidZ6BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz1000BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz5BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz600BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz7BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz800BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidz8BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleRapidzvarmintBindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZbiBindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZbr1BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZbr2BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZmoa1BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZmoa2BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZmoa4BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZmoaT30BindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZmriBindingImpl;
import de.melledor.spo.hunting.databinding.BallisticReticleZqarBindingImpl;
import de.melledor.spo.hunting.databinding.CpZeroingProfilesMainItemBindingImpl;
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsBrightnessBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsCalibrationBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsColorSchemeBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsGpsBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsMicrophoneBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsSceneModeBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsStatusLedBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsTouchlessStandbyBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiGeneralSettingsZoomBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiLivestreamZoomBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiSettingSeekbarBindingImpl;
import de.melledor.spo.hunting.databinding.DelhiSettingSwitchBindingImpl;
import de.melledor.spo.hunting.databinding.DialogAdjustableAltBindingImpl;
import de.melledor.spo.hunting.databinding.DialogAdjustableAutoDismissBindingImpl;
import de.melledor.spo.hunting.databinding.DialogAdjustableBindingImpl;
import de.melledor.spo.hunting.databinding.DialogBallisticSearchableAddNewItemBindingImpl;
import de.melledor.spo.hunting.databinding.DialogBase2ButtonsShanghaiZeroingProfilesBindingImpl;
import de.melledor.spo.hunting.databinding.DialogCalibrationInfoDelhiBindingImpl;
import de.melledor.spo.hunting.databinding.DialogCheckboxBindingImpl;
import de.melledor.spo.hunting.databinding.DialogConfirmationBindingImpl;
import de.melledor.spo.hunting.databinding.DialogConfirmationLargeTitleBindingImpl;
import de.melledor.spo.hunting.databinding.DialogConfirmationLargeTitleBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.DialogConnConnectionTimeoutBindingImpl;
import de.melledor.spo.hunting.databinding.DialogConnManualBindingImpl;
import de.melledor.spo.hunting.databinding.DialogConnManualSentosaBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiFactoryResetLoadingBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiFirmwareSuccessBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiFirmwareUpdateBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiFormatMemoryLoadingBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiGeneralSettingsSaveAsProfileBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiNumberPickerBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDelhiSyncLoaderBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDti4FirmwareProgressBindingImpl;
import de.melledor.spo.hunting.databinding.DialogDti4FirmwareReconnectBindingImpl;
import de.melledor.spo.hunting.databinding.DialogEditFieldBindingImpl;
import de.melledor.spo.hunting.databinding.DialogFirmwareUpdateBindingImpl;
import de.melledor.spo.hunting.databinding.DialogFirmwareUpdateQuestionBindingImpl;
import de.melledor.spo.hunting.databinding.DialogHuntingGroundAddNewBindingImpl;
import de.melledor.spo.hunting.databinding.DialogHuntingGroundNeededAtLeastThreePointsBindingImpl;
import de.melledor.spo.hunting.databinding.DialogHuntingGroundTransferBindingImpl;
import de.melledor.spo.hunting.databinding.DialogInfoAltBindingImpl;
import de.melledor.spo.hunting.databinding.DialogInfoBindingImpl;
import de.melledor.spo.hunting.databinding.DialogInfoLargeTitleBindingImpl;
import de.melledor.spo.hunting.databinding.DialogInformationBindingImpl;
import de.melledor.spo.hunting.databinding.DialogLoaderBindingImpl;
import de.melledor.spo.hunting.databinding.DialogMyProfileAddFriendBindingImpl;
import de.melledor.spo.hunting.databinding.DialogQuestionBindingImpl;
import de.melledor.spo.hunting.databinding.DialogRatingBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSentosaFirmwareProgressBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiFactoryResetLoadingBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiFirmwareProgressBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionFailBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionSuccessBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairOverviewHelpBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfileApplyBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfilesLoadingBindingImpl;
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfilesOverviewHelpBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareProgressBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareProgressNewFlowBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareReconnectBindingImpl;
import de.melledor.spo.hunting.databinding.DialogSingleSelectableListItemBindingImpl;

/**
 * Chooses the ViewDataBinding class for an inflated view. Layout resource ids go through
 * layoutBindingIds to a 1-based index, and the index picks a case. The view's tag must then name
 * the same layout, or the lookup throws instead of building a binding for another layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the 1-based indices that the switch below expects.
   * 576 is only the starting capacity, because SparseIntArray grows on demand. The field is
   * public, static and mutable, so any put on it changes the dispatch for every caller in the
   * process.
   */
  public static final SparseIntArray layoutBindingIds = new SparseIntArray(576);

  /**
   * Returns null when layoutId has no entry or its index is past the last block. Throws
   * RuntimeException when a known layout's view has no tag, and IllegalArgumentException when the
   * tag names another layout or resource variant. Callers that catch only IllegalArgumentException
   * will not catch the missing-tag case. bindingComponent goes unchanged into every binding
   * constructor and helper.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so 0 is kept to mean "unknown layout". That
    // is why the indices start at 1.
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    // Zero and negative values skip all tag checks and go straight to the null return. A view from
    // a layout outside the table may therefore have no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to every branch and helper. It has to carry the resource
      // folder and layout name, so the tag alone decides which class is built.
      final Object tag = view.getTag();
      // The null check comes before the switch, so no case or delegated helper needs its own null
      // guard.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50; blocks beyond the second are delegated.
      switch((localizedLayoutId - 1) / 50) {
        // Worked block numbers: indices 1 to 50 give (i-1)/50 = 0, 51 to 100 give 1, and 101 gives
        // 2. 600 gives 11, the last block with a case. 601 or more gives 12, which has no case, so
        // it falls through to the null return.
        case 0: {
          switch(localizedLayoutId) {
            // Each case follows the same pattern. The literal is compared by calling equals on it,
            // so a tag that is not a String fails the match and throws IllegalArgumentException,
            // not ClassCastException. The message carries the tag that was received, so a wrong
            // table entry shows up in the error.
            case 1: {
              // The "_0" suffix is part of the expected tag and must match exactly. A tag with any
              // other suffix throws even when the layout name is right.
              if ("layout/activity_ballistic_profile_search_0".equals(tag)) {
                return new ActivityBallisticProfileSearchBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_ballistic_profile_search is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_base_toolbar_0".equals(tag)) {
                return new ActivityBaseToolbarBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/activity_connected_products_livestream_0".equals(tag)) {
                return new ActivityConnectedProductsLivestreamBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_connected_products_livestream is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/activity_connected_products_victory_display_configuration_0".equals(tag)) {
                return new ActivityConnectedProductsVictoryDisplayConfigurationBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_connected_products_victory_display_configuration is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_delhi_livestream_0".equals(tag)) {
                return new ActivityDelhiLivestreamBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_delhi_livestream is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_device_media_picker_0".equals(tag)) {
                return new ActivityDeviceMediaPickerBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_device_media_picker is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_forecast_new_location_0".equals(tag)) {
                return new ActivityForecastNewLocationBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_forecast_new_location is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_forecast_settings_0".equals(tag)) {
                return new ActivityForecastSettingsBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_forecast_settings is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 11: {
              if ("layout/activity_multiple_search_0".equals(tag)) {
                return new ActivityMultipleSearchBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_multiple_search is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/activity_news_filters_0".equals(tag)) {
                return new ActivityNewsFiltersBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_news_filters is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/activity_sentosa_livestream_0".equals(tag)) {
                return new ActivitySentosaLivestreamBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_sentosa_livestream is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/activity_simple_web_view_0".equals(tag)) {
                return new ActivitySimpleWebViewBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_simple_web_view is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/activity_single_search_0".equals(tag)) {
                return new ActivitySingleSearchBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_single_search is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/activity_splashscreen_0".equals(tag)) {
                return new ActivitySplashscreenBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/activity_tutorial_0".equals(tag)) {
                return new ActivityTutorialBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/activity_web_view_0".equals(tag)) {
                return new ActivityWebViewBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/activity_whatsnew_0".equals(tag)) {
                return new ActivityWhatsnewBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for activity_whatsnew is invalid. Received: " + tag);
            }
            // From here the indices follow layout name order. ballistic_reticle_rapid_z6 (21)
            // comes before ballistic_reticle_rapidz1000 (22) because '_' sorts below 'z'.
            // ballistic_reticle_rapidz600 (24) comes before ballistic_reticle_rapidz7 (25) because
            // '6' sorts below '7'.
            case 20: {
              if ("layout/ballistic_reticle_43_0".equals(tag)) {
                return new BallisticReticle43BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_43 is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/ballistic_reticle_rapid_z6_0".equals(tag)) {
                return new BallisticReticleRapidZ6BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapid_z6 is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/ballistic_reticle_rapidz1000_0".equals(tag)) {
                return new BallisticReticleRapidz1000BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz1000 is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/ballistic_reticle_rapidz5_0".equals(tag)) {
                return new BallisticReticleRapidz5BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz5 is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/ballistic_reticle_rapidz600_0".equals(tag)) {
                return new BallisticReticleRapidz600BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz600 is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/ballistic_reticle_rapidz7_0".equals(tag)) {
                return new BallisticReticleRapidz7BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz7 is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/ballistic_reticle_rapidz8_0".equals(tag)) {
                return new BallisticReticleRapidz8BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz8 is invalid. Received: " + tag);
            }
            // ballistic_reticle_rapidz800 follows ballistic_reticle_rapidz8 (26) because the
            // shorter name sorts first. If the numbers in layoutBindingIds stop agreeing with
            // these cases, the tag check throws; it does not build the neighbouring layout's
            // binding.
            case 27: {
              if ("layout/ballistic_reticle_rapidz800_0".equals(tag)) {
                return new BallisticReticleRapidz800BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidz800 is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/ballistic_reticle_rapidzvarmint_0".equals(tag)) {
                return new BallisticReticleRapidzvarmintBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_rapidzvarmint is invalid. Received: " + tag);
            }
            case 29: {
              if ("layout/ballistic_reticle_zbi_0".equals(tag)) {
                return new BallisticReticleZbiBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zbi is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/ballistic_reticle_zbr1_0".equals(tag)) {
                return new BallisticReticleZbr1BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zbr1 is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/ballistic_reticle_zbr2_0".equals(tag)) {
                return new BallisticReticleZbr2BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zbr2 is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/ballistic_reticle_zmoa1_0".equals(tag)) {
                return new BallisticReticleZmoa1BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zmoa1 is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/ballistic_reticle_zmoa2_0".equals(tag)) {
                return new BallisticReticleZmoa2BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zmoa2 is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/ballistic_reticle_zmoa4_0".equals(tag)) {
                return new BallisticReticleZmoa4BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zmoa4 is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/ballistic_reticle_zmoa_t30_0".equals(tag)) {
                return new BallisticReticleZmoaT30BindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zmoa_t30 is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/ballistic_reticle_zmri_0".equals(tag)) {
                return new BallisticReticleZmriBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zmri is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/ballistic_reticle_zqar_0".equals(tag)) {
                return new BallisticReticleZqarBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for ballistic_reticle_zqar is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/cp_zeroing_profiles_main_item_0".equals(tag)) {
                return new CpZeroingProfilesMainItemBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for cp_zeroing_profiles_main_item is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/customview_connectivity_gallery_tab_0".equals(tag)) {
                return new CustomviewConnectivityGalleryTabBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for customview_connectivity_gallery_tab is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/delhi_general_settings_brightness_0".equals(tag)) {
                return new DelhiGeneralSettingsBrightnessBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_brightness is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/delhi_general_settings_calibration_0".equals(tag)) {
                return new DelhiGeneralSettingsCalibrationBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_calibration is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/delhi_general_settings_color_scheme_0".equals(tag)) {
                return new DelhiGeneralSettingsColorSchemeBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_color_scheme is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/delhi_general_settings_gps_0".equals(tag)) {
                return new DelhiGeneralSettingsGpsBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_gps is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/delhi_general_settings_microphone_0".equals(tag)) {
                return new DelhiGeneralSettingsMicrophoneBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_microphone is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/delhi_general_settings_scene_mode_0".equals(tag)) {
                return new DelhiGeneralSettingsSceneModeBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_scene_mode is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/delhi_general_settings_status_led_0".equals(tag)) {
                return new DelhiGeneralSettingsStatusLedBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_status_led is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/delhi_general_settings_touchless_standby_0".equals(tag)) {
                return new DelhiGeneralSettingsTouchlessStandbyBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_touchless_standby is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/delhi_general_settings_zoom_0".equals(tag)) {
                return new DelhiGeneralSettingsZoomBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_general_settings_zoom is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/delhi_livestream_zoom_0".equals(tag)) {
                return new DelhiLivestreamZoomBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_livestream_zoom is invalid. Received: " + tag);
            }
            // 50 is the last index of block 0: (50-1)/50 = 0. Index 51 already belongs to the next
            // block.
            case 50: {
              if ("layout/delhi_setting_seekbar_0".equals(tag)) {
                return new DelhiSettingSeekbarBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_setting_seekbar is invalid. Received: " + tag);
            }
          }
          break;
        }
        case 1: {
          switch(localizedLayoutId) {
            // 51 is the first index of block 1: (51-1)/50 = 1. Only indices 51 to 100 reach this
            // inner switch.
            case 51: {
              if ("layout/delhi_setting_switch_0".equals(tag)) {
                return new DelhiSettingSwitchBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for delhi_setting_switch is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/dialog_adjustable_0".equals(tag)) {
                return new DialogAdjustableBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_adjustable is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/dialog_adjustable_alt_0".equals(tag)) {
                return new DialogAdjustableAltBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_adjustable_alt is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/dialog_adjustable_auto_dismiss_0".equals(tag)) {
                return new DialogAdjustableAutoDismissBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_adjustable_auto_dismiss is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/dialog_ballistic_searchable_add_new_item_0".equals(tag)) {
                return new DialogBallisticSearchableAddNewItemBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_ballistic_searchable_add_new_item is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/dialog_base_2_buttons_shanghai_zeroing_profiles_0".equals(tag)) {
                return new DialogBase2ButtonsShanghaiZeroingProfilesBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_base_2_buttons_shanghai_zeroing_profiles is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/dialog_calibration_info_delhi_0".equals(tag)) {
                return new DialogCalibrationInfoDelhiBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_calibration_info_delhi is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/dialog_checkbox_0".equals(tag)) {
                return new DialogCheckboxBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_checkbox is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/dialog_confirmation_0".equals(tag)) {
                return new DialogConfirmationBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
            }
            // Here two resource variants share one index. The default layout and the sw600dp
            // layout each have their own binding class, and only the tag shows which file was
            // inflated.
            case 60: {
              // The default variant is checked first. The two tags differ in their folder prefix,
              // so the order does not change the result.
              if ("layout/dialog_confirmation_large_title_0".equals(tag)) {
                return new DialogConfirmationLargeTitleBindingImpl(view, bindingComponent);
              }
              // Matches only the sw600dp folder. A tag from any other qualified folder for this
              // layout falls to the throw below.
              if ("layout-sw600dp/dialog_confirmation_large_title_0".equals(tag)) {
                return new DialogConfirmationLargeTitleBindingSw600dpImpl(view, bindingComponent);
              }
              // Reached for any tag other than the two variants above. The message names the
              // shared layout, not the variant that was received.
              throw new IllegalArgumentException("The tag for dialog_confirmation_large_title is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/dialog_conn_connection_timeout_0".equals(tag)) {
                return new DialogConnConnectionTimeoutBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_conn_connection_timeout is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/dialog_conn_manual_0".equals(tag)) {
                return new DialogConnManualBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_conn_manual is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/dialog_conn_manual_sentosa_0".equals(tag)) {
                return new DialogConnManualSentosaBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_conn_manual_sentosa is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/dialog_delhi_factory_reset_loading_0".equals(tag)) {
                return new DialogDelhiFactoryResetLoadingBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_factory_reset_loading is invalid. Received: " + tag);
            }
            case 65: {
              if ("layout/dialog_delhi_firmware_success_0".equals(tag)) {
                return new DialogDelhiFirmwareSuccessBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_firmware_success is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/dialog_delhi_firmware_update_0".equals(tag)) {
                return new DialogDelhiFirmwareUpdateBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_firmware_update is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/dialog_delhi_format_memory_loading_0".equals(tag)) {
                return new DialogDelhiFormatMemoryLoadingBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_format_memory_loading is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/dialog_delhi_general_settings_save_as_profile_0".equals(tag)) {
                return new DialogDelhiGeneralSettingsSaveAsProfileBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_general_settings_save_as_profile is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/dialog_delhi_number_picker_0".equals(tag)) {
                return new DialogDelhiNumberPickerBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_number_picker is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/dialog_delhi_sync_loader_0".equals(tag)) {
                return new DialogDelhiSyncLoaderBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_delhi_sync_loader is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/dialog_dti4_firmware_progress_0".equals(tag)) {
                return new DialogDti4FirmwareProgressBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_dti4_firmware_progress is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/dialog_dti4_firmware_reconnect_0".equals(tag)) {
                return new DialogDti4FirmwareReconnectBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_dti4_firmware_reconnect is invalid. Received: " + tag);
            }
            case 73: {
              if ("layout/dialog_edit_field_0".equals(tag)) {
                return new DialogEditFieldBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_edit_field is invalid. Received: " + tag);
            }
            case 74: {
              if ("layout/dialog_firmware_update_0".equals(tag)) {
                return new DialogFirmwareUpdateBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_firmware_update is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/dialog_firmware_update_question_0".equals(tag)) {
                return new DialogFirmwareUpdateQuestionBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_firmware_update_question is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/dialog_hunting_ground_add_new_0".equals(tag)) {
                return new DialogHuntingGroundAddNewBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_hunting_ground_add_new is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/dialog_hunting_ground_needed_at_least_three_points_0".equals(tag)) {
                return new DialogHuntingGroundNeededAtLeastThreePointsBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_hunting_ground_needed_at_least_three_points is invalid. Received: " + tag);
            }
            case 78: {
              if ("layout/dialog_hunting_ground_transfer_0".equals(tag)) {
                return new DialogHuntingGroundTransferBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_hunting_ground_transfer is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/dialog_info_0".equals(tag)) {
                return new DialogInfoBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/dialog_info_alt_0".equals(tag)) {
                return new DialogInfoAltBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_info_alt is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/dialog_info_large_title_0".equals(tag)) {
                return new DialogInfoLargeTitleBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_info_large_title is invalid. Received: " + tag);
            }
            case 82: {
              if ("layout/dialog_information_0".equals(tag)) {
                return new DialogInformationBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
            }
            case 83: {
              if ("layout/dialog_loader_0".equals(tag)) {
                return new DialogLoaderBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/dialog_my_profile_add_friend_0".equals(tag)) {
                return new DialogMyProfileAddFriendBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_my_profile_add_friend is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/dialog_question_0".equals(tag)) {
                return new DialogQuestionBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/dialog_rating_0".equals(tag)) {
                return new DialogRatingBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
            }
            case 87: {
              if ("layout/dialog_sentosa_firmware_progress_0".equals(tag)) {
                return new DialogSentosaFirmwareProgressBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_sentosa_firmware_progress is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/dialog_shanghai_factory_reset_loading_0".equals(tag)) {
                return new DialogShanghaiFactoryResetLoadingBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_factory_reset_loading is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/dialog_shanghai_firmware_progress_0".equals(tag)) {
                return new DialogShanghaiFirmwareProgressBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_firmware_progress is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/dialog_shanghai_pixel_repair_completion_0".equals(tag)) {
                return new DialogShanghaiPixelRepairCompletionBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_pixel_repair_completion is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/dialog_shanghai_pixel_repair_completion_fail_0".equals(tag)) {
                return new DialogShanghaiPixelRepairCompletionFailBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_pixel_repair_completion_fail is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/dialog_shanghai_pixel_repair_completion_success_0".equals(tag)) {
                return new DialogShanghaiPixelRepairCompletionSuccessBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_pixel_repair_completion_success is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/dialog_shanghai_pixel_repair_overview_help_0".equals(tag)) {
                return new DialogShanghaiPixelRepairOverviewHelpBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_pixel_repair_overview_help is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/dialog_shanghai_zeroing_profile_apply_0".equals(tag)) {
                return new DialogShanghaiZeroingProfileApplyBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_zeroing_profile_apply is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/dialog_shanghai_zeroing_profiles_loading_0".equals(tag)) {
                return new DialogShanghaiZeroingProfilesLoadingBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_zeroing_profiles_loading is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/dialog_shanghai_zeroing_profiles_overview_help_0".equals(tag)) {
                return new DialogShanghaiZeroingProfilesOverviewHelpBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_shanghai_zeroing_profiles_overview_help is invalid. Received: " + tag);
            }
            case 97: {
              if ("layout/dialog_singapur_firmware_progress_0".equals(tag)) {
                return new DialogSingapurFirmwareProgressBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_singapur_firmware_progress is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/dialog_singapur_firmware_progress_new_flow_0".equals(tag)) {
                return new DialogSingapurFirmwareProgressNewFlowBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_singapur_firmware_progress_new_flow is invalid. Received: " + tag);
            }
            case 99: {
              if ("layout/dialog_singapur_firmware_reconnect_0".equals(tag)) {
                return new DialogSingapurFirmwareReconnectBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_singapur_firmware_reconnect is invalid. Received: " + tag);
            }
            // 100 is the last index handled here: (100-1)/50 = 1. Index 101 goes to block 2 and
            // its helper.
            case 100: {
              if ("layout/dialog_single_selectable_list_item_0".equals(tag)) {
                return new DialogSingleSelectableListItemBindingImpl(view, bindingComponent);
              }
              throw new IllegalArgumentException("The tag for dialog_single_selectable_list_item is invalid. Received: " + tag);
            }
          }
          break;
        }
        // Indices 101 to 150 are handled by createBindingForLayoutTag. The result is returned as
        // it is, null included, with no fallback to the null return below.
        case 2: {
          return createBindingForLayoutTag(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 151 to 200 go to createLayoutBinding.
        case 3: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 201 to 250 go to createLayoutBindingByTag.
        case 4: {
          return createLayoutBindingByTag(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 251 to 300 go to createBindingForLayoutTag2.
        case 5: {
          return createBindingForLayoutTag2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 301 to 350 go to createLayoutBinding2.
        case 6: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 351 to 400 go to createLayoutBinding3.
        case 7: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 401 to 450 go to createBinding3.
        case 8: {
          return createBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 451 to 500 go to bindLayoutByTag.
        case 9: {
          return bindLayoutByTag(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 501 to 550 go to createBinding.
        case 10: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 551 to 600 go to createBinding2. Each helper gets the index unchanged, not
        // reduced to its block, and gets the tag already checked as non-null.
        case 11: {
          return createBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id has no entry or its index is 601 or more. In both cases the view
    // and its tag are never examined.
    return null;
  }

}
