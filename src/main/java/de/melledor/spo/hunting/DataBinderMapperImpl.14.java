package de.melledor.spo.hunting;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * This type holds no instance fields; everything it adds here is the static name-to-id table in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * sKeys is a public, static, unsynchronized HashMap. Fill it before any concurrent reads,
   * because a HashMap being written while another thread reads it can give wrong lookups. Its
   * initial capacity of 640 rounds up to a table of 1024 slots. At the default load factor of
   * 0.75, that table holds 768 entries before its first resize.
   */
  public static class InnerLayoutIdLookup {
    // Maps layout resource names to their generated layout ids.
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(640);

    // Adds this range of layout name/id pairs to sKeys; layouts with a qualified variant share one id.
    public static void putLayoutKeys() {
      // Ids this large are boxed into a new Integer each time, since Integer.valueOf caches only
      // -128 to 127. Holding the box in a local lets both keys of a layout share one object.
      // Lookups compare Integers with equals, so sharing the object only saves an allocation and
      // does not change results.
      Integer ballisticProfileSearchId = 2131623964;
      // This local alias points at the same static map, so every put below changes sKeys itself.
      HashMap<String, Integer> keys = sKeys;
      // HashMap.put replaces the value for an existing key and the old value is dropped. Running
      // this method again writes the same key and id pairs, so the map's contents end up the same.
      keys.put("layout/activity_ballistic_profile_search_0", ballisticProfileSearchId);
      keys.put("layout/activity_base_toolbar_0", 2131623965);
      keys.put("layout/activity_connected_products_livestream_0", 2131623966);
      // The helper is given the same map. Its arguments alternate an id and then the key name that
      // follows it, four pairs per call. Here that gives 2131623967 with the victory display
      // configuration layout, and so on through 2131623970.
      androidx.work.impl.model.a_2.o(2131623967, keys, "layout/activity_connected_products_victory_display_configuration_0", 2131623968, "layout/activity_delhi_livestream_0", 2131623969, "layout/activity_device_media_picker_0", 2131623970, "layout/activity_forecast_new_location_0");
      androidx.work.impl.model.a_2.o(2131623971, keys, "layout/activity_forecast_settings_0", 2131623972, "layout/activity_login_0", 2131623973, "layout/activity_main_0", 2131623974, "layout/activity_multiple_search_0");
      androidx.work.impl.model.a_2.o(2131623975, keys, "layout/activity_news_filters_0", 2131623976, "layout/activity_sentosa_livestream_0", 2131623977, "layout/activity_simple_web_view_0", 2131623978, "layout/activity_single_search_0");
      androidx.work.impl.model.a_2.o(2131623979, keys, "layout/activity_splashscreen_0", 2131623980, "layout/activity_tutorial_0", 2131623981, "layout/activity_web_view_0", 2131623982, "layout/activity_whatsnew_0");
      // The ids skip from 2131623982 to 2131623986, and gaps like this recur further down. A
      // layout's id therefore can't be worked out from its position in this list. Each key must
      // carry its literal id.
      androidx.work.impl.model.a_2.o(2131623986, keys, "layout/ballistic_reticle_43_0", 2131623987, "layout/ballistic_reticle_rapid_z6_0", 2131623988, "layout/ballistic_reticle_rapidz1000_0", 2131623989, "layout/ballistic_reticle_rapidz5_0");
      androidx.work.impl.model.a_2.o(2131623990, keys, "layout/ballistic_reticle_rapidz600_0", 2131623991, "layout/ballistic_reticle_rapidz7_0", 2131623992, "layout/ballistic_reticle_rapidz8_0", 2131623993, "layout/ballistic_reticle_rapidz800_0");
      androidx.work.impl.model.a_2.o(2131623994, keys, "layout/ballistic_reticle_rapidzvarmint_0", 2131623995, "layout/ballistic_reticle_zbi_0", 2131623996, "layout/ballistic_reticle_zbr1_0", 2131623997, "layout/ballistic_reticle_zbr2_0");
      androidx.work.impl.model.a_2.o(2131623998, keys, "layout/ballistic_reticle_zmoa1_0", 2131623999, "layout/ballistic_reticle_zmoa2_0", 2131624000, "layout/ballistic_reticle_zmoa4_0", 2131624001, "layout/ballistic_reticle_zmoa_t30_0");
      // The ids in this group jump from 2131624003 to 2131624006, and then to 2131624008. Keep
      // each name next to its own id when moving entries between calls.
      androidx.work.impl.model.a_2.o(2131624002, keys, "layout/ballistic_reticle_zmri_0", 2131624003, "layout/ballistic_reticle_zqar_0", 2131624006, "layout/cp_zeroing_profiles_main_item_0", 2131624008, "layout/customview_connectivity_gallery_tab_0");
      androidx.work.impl.model.a_2.o(2131624009, keys, "layout/delhi_general_settings_brightness_0", 2131624010, "layout/delhi_general_settings_calibration_0", 2131624011, "layout/delhi_general_settings_color_scheme_0", 2131624012, "layout/delhi_general_settings_gps_0");
      androidx.work.impl.model.a_2.o(2131624013, keys, "layout/delhi_general_settings_microphone_0", 2131624014, "layout/delhi_general_settings_scene_mode_0", 2131624015, "layout/delhi_general_settings_status_led_0", 2131624016, "layout/delhi_general_settings_touchless_standby_0");
      androidx.work.impl.model.a_2.o(2131624017, keys, "layout/delhi_general_settings_zoom_0", 2131624018, "layout/delhi_livestream_zoom_0", 2131624019, "layout/delhi_setting_seekbar_0", 2131624020, "layout/delhi_setting_switch_0");
      // The ids jump from 2131624020 to 2131624036. The dialog group starts here with its own
      // literal ids.
      androidx.work.impl.model.a_2.o(2131624036, keys, "layout/dialog_adjustable_0", 2131624037, "layout/dialog_adjustable_alt_0", 2131624038, "layout/dialog_adjustable_auto_dismiss_0", 2131624039, "layout/dialog_ballistic_searchable_add_new_item_0");
      androidx.work.impl.model.a_2.o(2131624040, keys, "layout/dialog_base_2_buttons_shanghai_zeroing_profiles_0", 2131624041, "layout/dialog_calibration_info_delhi_0", 2131624042, "layout/dialog_checkbox_0", 2131624043, "layout/dialog_confirmation_0");
      // This layout also exists in a layout-sw600dp folder. Android gives a resource one id across
      // all its qualifier folders, so both keys below must map to the same value.
      Integer confirmationLargeTitleId = 2131624044;
      keys.put("layout/dialog_confirmation_large_title_0", confirmationLargeTitleId);
      // Keys include the folder prefix. A lookup must use the exact folder string, because
      // "layout/x_0" and "layout-sw600dp/x_0" are different HashMap keys.
      keys.put("layout-sw600dp/dialog_confirmation_large_title_0", confirmationLargeTitleId);
      keys.put("layout/dialog_conn_connection_timeout_0", 2131624045);
      keys.put("layout/dialog_conn_manual_0", 2131624046);
      androidx.work.impl.model.a_2.o(2131624047, keys, "layout/dialog_conn_manual_sentosa_0", 2131624048, "layout/dialog_delhi_factory_reset_loading_0", 2131624049, "layout/dialog_delhi_firmware_success_0", 2131624050, "layout/dialog_delhi_firmware_update_0");
      androidx.work.impl.model.a_2.o(2131624051, keys, "layout/dialog_delhi_format_memory_loading_0", 2131624052, "layout/dialog_delhi_general_settings_save_as_profile_0", 2131624053, "layout/dialog_delhi_number_picker_0", 2131624054, "layout/dialog_delhi_sync_loader_0");
      androidx.work.impl.model.a_2.o(2131624056, keys, "layout/dialog_dti4_firmware_progress_0", 2131624057, "layout/dialog_dti4_firmware_reconnect_0", 2131624058, "layout/dialog_edit_field_0", 2131624059, "layout/dialog_firmware_update_0");
      androidx.work.impl.model.a_2.o(2131624060, keys, "layout/dialog_firmware_update_question_0", 2131624061, "layout/dialog_hunting_ground_add_new_0", 2131624062, "layout/dialog_hunting_ground_needed_at_least_three_points_0", 2131624063, "layout/dialog_hunting_ground_transfer_0");
      androidx.work.impl.model.a_2.o(2131624064, keys, "layout/dialog_info_0", 2131624065, "layout/dialog_info_alt_0", 2131624066, "layout/dialog_info_large_title_0", 2131624067, "layout/dialog_information_0");
      androidx.work.impl.model.a_2.o(2131624068, keys, "layout/dialog_loader_0", 2131624069, "layout/dialog_my_profile_add_friend_0", 2131624070, "layout/dialog_question_0", 2131624071, "layout/dialog_rating_0");
      androidx.work.impl.model.a_2.o(2131624072, keys, "layout/dialog_sentosa_firmware_progress_0", 2131624073, "layout/dialog_shanghai_factory_reset_loading_0", 2131624074, "layout/dialog_shanghai_firmware_progress_0", 2131624075, "layout/dialog_shanghai_pixel_repair_completion_0");
      androidx.work.impl.model.a_2.o(2131624076, keys, "layout/dialog_shanghai_pixel_repair_completion_fail_0", 2131624077, "layout/dialog_shanghai_pixel_repair_completion_success_0", 2131624078, "layout/dialog_shanghai_pixel_repair_overview_help_0", 2131624079, "layout/dialog_shanghai_zeroing_profile_apply_0");
      androidx.work.impl.model.a_2.o(2131624080, keys, "layout/dialog_shanghai_zeroing_profiles_loading_0", 2131624081, "layout/dialog_shanghai_zeroing_profiles_overview_help_0", 2131624083, "layout/dialog_singapur_firmware_progress_0", 2131624084, "layout/dialog_singapur_firmware_progress_new_flow_0");
      androidx.work.impl.model.a_2.o(2131624085, keys, "layout/dialog_singapur_firmware_reconnect_0", 2131624087, "layout/dialog_single_selectable_list_item_0", 2131624088, "layout/dialog_sync_0", 2131624089, "layout/dialog_sync_ballistic_changes_0");
      androidx.work.impl.model.a_2.o(2131624090, keys, "layout/dialog_tokio_scope_alignment_0", 2131624091, "layout/dialog_tokio_zeroing_profile_apply_0", 2131624092, "layout/dialog_tokio_zeroing_profiles_overview_help_0", 2131624096, "layout/drawer_view_0");
      androidx.work.impl.model.a_2.o(2131624098, keys, "layout/drawer_view_item_0", 2131624099, "layout/drawer_view_separator_0", 2131624100, "layout/dti4_livestream_zoom_0", 2131624101, "layout/dti4_product_settings_active_color_modes_0");
      androidx.work.impl.model.a_2.o(2131624102, keys, "layout/dti4_product_settings_auto_calibration_0", 2131624103, "layout/dti4_product_settings_auto_off_timer_0", 2131624104, "layout/dti4_product_settings_compass_0", 2131624105, "layout/dti4_product_settings_date_time_0");
      androidx.work.impl.model.a_2.o(2131624106, keys, "layout/dti4_product_settings_display_0", 2131624107, "layout/dti4_product_settings_hot_tracking_0", 2131624108, "layout/dti4_product_settings_language_0", 2131624109, "layout/dti4_product_settings_led_0");
      androidx.work.impl.model.a_2.o(2131624110, keys, "layout/dti4_product_settings_movement_alert_0", 2131624111, "layout/dti4_product_settings_pip_0", 2131624112, "layout/dti4_product_settings_scene_mode_0", 2131624113, "layout/dti4_product_settings_smart_standby_0");
      androidx.work.impl.model.a_2.o(2131624114, keys, "layout/dti4_product_settings_zoom_0", 2131624115, "layout/element_nav_dashboard_arrows_0", 2131624116, "layout/element_widget_ballistic_body_no_entries_0", 2131624117, "layout/element_widget_buttons_0");
      androidx.work.impl.model.a_2.o(2131624118, keys, "layout/element_widget_connected_products_body_0", 2131624126, "layout/element_widget_diary_body_no_entry_0", 2131624127, "layout/element_widget_hunting_ground_body_no_entry_0", 2131624128, "layout/element_widget_my_products_body_no_entry_0");
      // The ids jump from 2131624128 to 2131624140. This layout has no qualified variant, so it
      // gets a single key.
      keys.put("layout/expandable_settings_0", 2131624140);
      // The sw600dp key is put before the plain one here. Order does not matter, because the two
      // keys are distinct and hold the same id.
      Integer ballisticId = 2131624141;
      keys.put("layout-sw600dp/fragment_ballistic_0", ballisticId);
      keys.put("layout/fragment_ballistic_0", ballisticId);
      keys.put("layout/fragment_ballistic_add_photo_0", 2131624142);
      androidx.work.impl.model.a_2.o(2131624143, keys, "layout/fragment_ballistic_advertisement_0", 2131624144, "layout/fragment_ballistic_asv_0", 2131624145, "layout/fragment_ballistic_asv_chart_0", 2131624146, "layout/fragment_ballistic_bullet_chart_0");
      androidx.work.impl.model.a_2.o(2131624147, keys, "layout/fragment_ballistic_calculation_sid_0", 2131624148, "layout/fragment_ballistic_coefficiency_edit_0", 2131624149, "layout/fragment_ballistic_conditions_0", 2131624150, "layout/fragment_ballistic_conditions_placeholder_0");
      // The wind-direction layout and its sw600dp variant share one id, in the same way as the
      // other qualified pairs.
      Integer windDirectionId = 2131624151;
      keys.put("layout/fragment_ballistic_conditions_wind_direction_0", windDirectionId);
      keys.put("layout-sw600dp/fragment_ballistic_conditions_wind_direction_0", windDirectionId);
      // The next two layouts each need a plain key and an sw600dp key with one shared id. Changing
      // only one of the two puts would make the two folder strings resolve to different ids.
      Integer ballisticEntriesId = 2131624152;
      keys.put("layout-sw600dp/fragment_ballistic_entries_0", ballisticEntriesId);
      keys.put("layout/fragment_ballistic_entries_0", ballisticEntriesId);
      Integer ballisticGroupsId = 2131624153;
      keys.put("layout-sw600dp/fragment_ballistic_groups_0", ballisticGroupsId);
      keys.put("layout/fragment_ballistic_groups_0", ballisticGroupsId);
      keys.put("layout/fragment_ballistic_profile_edit_0", 2131624154);
      keys.put("layout/fragment_ballistic_reticle_0", 2131624155);
      androidx.work.impl.model.a_2.o(2131624156, keys, "layout/fragment_ballistic_shot_pictures_0", 2131624157, "layout/fragment_ballistic_tab_setup_tablet_0", 2131624158, "layout/fragment_ballistic_table_0", 2131624159, "layout/fragment_ballistic_tablet_background_0");
      keys.put("layout/fragment_ballistic_tabs_0", 2131624160);
      keys.put("layout/fragment_big_image_0", 2131624161);
      keys.put("layout/fragment_color_scheme_0", 2131624162);
      // Each connected product card below has a plain and an sw600dp key. Every pair shares one
      // local so the two ids cannot drift apart.
      Integer cardDelhiId = 2131624163;
      keys.put("layout/fragment_connected_product_card_delhi_0", cardDelhiId);
      keys.put("layout-sw600dp/fragment_connected_product_card_delhi_0", cardDelhiId);
      Integer cardDti4Id = 2131624164;
      keys.put("layout/fragment_connected_product_card_dti4_0", cardDti4Id);
      keys.put("layout-sw600dp/fragment_connected_product_card_dti4_0", cardDti4Id);
      Integer cardSentosaId = 2131624165;
      keys.put("layout/fragment_connected_product_card_sentosa_0", cardSentosaId);
      keys.put("layout-sw600dp/fragment_connected_product_card_sentosa_0", cardSentosaId);
      Integer cardShanghaiId = 2131624166;
      keys.put("layout-sw600dp/fragment_connected_product_card_shanghai_0", cardShanghaiId);
      keys.put("layout/fragment_connected_product_card_shanghai_0", cardShanghaiId);
      Integer cardSingapurId = 2131624167;
      keys.put("layout/fragment_connected_product_card_singapur_0", cardSingapurId);
      keys.put("layout-sw600dp/fragment_connected_product_card_singapur_0", cardSingapurId);
      Integer cardTokioId = 2131624168;
      keys.put("layout/fragment_connected_product_card_tokio_0", cardTokioId);
      keys.put("layout-sw600dp/fragment_connected_product_card_tokio_0", cardTokioId);
      Integer cardVictoryRfId = 2131624169;
      keys.put("layout/fragment_connected_product_card_victory_rf_0", cardVictoryRfId);
      keys.put("layout-sw600dp/fragment_connected_product_card_victory_rf_0", cardVictoryRfId);
      // The connected products screen and its cards screen each have a tablet variant. Both keys
      // of each pair take the local declared just before them.
      Integer connectedProductsId = 2131624170;
      keys.put("layout-sw600dp/fragment_connected_products_0", connectedProductsId);
      keys.put("layout/fragment_connected_products_0", connectedProductsId);
      keys.put("layout/fragment_connected_products_base_error_dialog_0", 2131624171);
      Integer connectedProductsCardsId = 2131624172;
      keys.put("layout-sw600dp/fragment_connected_products_cards_0", connectedProductsCardsId);
      keys.put("layout/fragment_connected_products_cards_0", connectedProductsCardsId);
      keys.put("layout/fragment_connected_products_change_password_dti4_0", 2131624173);
      androidx.work.impl.model.a_2.o(2131624174, keys, "layout/fragment_connected_products_change_password_havanna_0", 2131624175, "layout/fragment_connected_products_change_password_tokio_0", 2131624176, "layout/fragment_connected_products_connecting_delhi_0", 2131624177, "layout/fragment_connected_products_connecting_delhi_gallery_0");
      androidx.work.impl.model.a_2.o(2131624178, keys, "layout/fragment_connected_products_connecting_dti4_0", 2131624179, "layout/fragment_connected_products_connecting_sentosa_0", 2131624180, "layout/fragment_connected_products_connecting_shanghai_0", 2131624181, "layout/fragment_connected_products_connecting_singapur_0");
      androidx.work.impl.model.a_2.o(2131624182, keys, "layout/fragment_connected_products_connecting_tokio_0", 2131624183, "layout/fragment_connected_products_delhi_connectivity_settings_0", 2131624184, "layout/fragment_connected_products_delhi_data_0", 2131624185, "layout/fragment_connected_products_delhi_display_settings_0");
      androidx.work.impl.model.a_2.o(2131624186, keys, "layout/fragment_connected_products_delhi_error_0", 2131624187, "layout/fragment_connected_products_delhi_format_error_0", 2131624188, "layout/fragment_connected_products_delhi_format_success_0", 2131624189, "layout/fragment_connected_products_delhi_gallery_disconnected_0");
      androidx.work.impl.model.a_2.o(2131624190, keys, "layout/fragment_connected_products_delhi_gallery_filters_0", 2131624191, "layout/fragment_connected_products_delhi_gallery_local_0", 2131624192, "layout/fragment_connected_products_delhi_gallery_product_0", 2131624193, "layout/fragment_connected_products_delhi_general_settings_0");
      androidx.work.impl.model.a_2.o(2131624194, keys, "layout/fragment_connected_products_delhi_livestream_0", 2131624195, "layout/fragment_connected_products_delhi_overview_0", 2131624196, "layout/fragment_connected_products_delhi_product_settings_0", 2131624197, "layout/fragment_connected_products_delhi_profile_0");
      androidx.work.impl.model.a_2.o(2131624198, keys, "layout/fragment_connected_products_delhi_reset_success_0", 2131624199, "layout/fragment_connected_products_delhi_settings_0", 2131624200, "layout/fragment_connected_products_demo_notice_0", 2131624201, "layout/fragment_connected_products_dti4_data_0");
      androidx.work.impl.model.a_2.o(2131624202, keys, "layout/fragment_connected_products_dti4_firmware_error_0", 2131624203, "layout/fragment_connected_products_dti4_gallery_disconnected_0", 2131624204, "layout/fragment_connected_products_dti4_gallery_local_0", 2131624205, "layout/fragment_connected_products_dti4_gallery_product_0");
      androidx.work.impl.model.a_2.o(2131624206, keys, "layout/fragment_connected_products_dti4_livestream_0", 2131624207, "layout/fragment_connected_products_dti4_overview_0", 2131624208, "layout/fragment_connected_products_dti4_product_settings_0", 2131624209, "layout/fragment_connected_products_dti4_settings_0");
      androidx.work.impl.model.a_2.o(2131624210, keys, "layout/fragment_connected_products_gallery_0", 2131624211, "layout/fragment_connected_products_gallery_preview_0", 2131624212, "layout/fragment_connected_products_gallery_preview_image_0", 2131624213, "layout/fragment_connected_products_gallery_video_player_0");
      androidx.work.impl.model.a_2.o(2131624214, keys, "layout/fragment_connected_products_how_to_conn_delhi_0", 2131624215, "layout/fragment_connected_products_how_to_conn_dti4_0", 2131624216, "layout/fragment_connected_products_how_to_conn_sentosa_0", 2131624217, "layout/fragment_connected_products_how_to_conn_shanghai_0");
      // These three layouts have only a plain folder key, each with its own id.
      keys.put("layout/fragment_connected_products_how_to_conn_singapur_0", 2131624218);
      keys.put("layout/fragment_connected_products_how_to_conn_tokio_0", 2131624219);
      keys.put("layout/fragment_connected_products_how_to_conn_victory_0", 2131624220);
      // The init screen has an sw600dp variant, so both keys take connectedProductsInitId.
      Integer connectedProductsInitId = 2131624221;
      keys.put("layout/fragment_connected_products_init_0", connectedProductsInitId);
      keys.put("layout-sw600dp/fragment_connected_products_init_0", connectedProductsInitId);
      keys.put("layout/fragment_connected_products_sentosa_data_0", 2131624222);
      keys.put("layout/fragment_connected_products_sentosa_gallery_disconnected_0", 2131624223);
      androidx.work.impl.model.a_2.o(2131624224, keys, "layout/fragment_connected_products_sentosa_gallery_filters_0", 2131624225, "layout/fragment_connected_products_sentosa_gallery_local_0", 2131624226, "layout/fragment_connected_products_sentosa_gallery_preview_image_0", 2131624227, "layout/fragment_connected_products_sentosa_gallery_product_0");
      androidx.work.impl.model.a_2.o(2131624228, keys, "layout/fragment_connected_products_sentosa_livestream_0", 2131624229, "layout/fragment_connected_products_sentosa_overview_0", 2131624230, "layout/fragment_connected_products_sentosa_password_input_0", 2131624231, "layout/fragment_connected_products_sentosa_settings_0");
      androidx.work.impl.model.a_2.o(2131624232, keys, "layout/fragment_connected_products_shanghai_data_0", 2131624233, "layout/fragment_connected_products_shanghai_firmware_confirmation_error_0", 2131624234, "layout/fragment_connected_products_shanghai_firmware_error_0", 2131624235, "layout/fragment_connected_products_shanghai_firmware_success_0");
      androidx.work.impl.model.a_2.o(2131624236, keys, "layout/fragment_connected_products_shanghai_overview_0", 2131624237, "layout/fragment_connected_products_shanghai_remote_control_0", 2131624238, "layout/fragment_connected_products_shanghai_settings_0", 2131624239, "layout/fragment_connected_products_shanghai_zeroing_profiles_0");
      androidx.work.impl.model.a_2.o(2131624240, keys, "layout/fragment_connected_products_shanghai_zeroing_profiles_rename_0", 2131624241, "layout/fragment_connected_products_singapur_data_0", 2131624242, "layout/fragment_connected_products_singapur_firmware_error_0", 2131624243, "layout/fragment_connected_products_singapur_gallery_disconnected_0");
      androidx.work.impl.model.a_2.o(2131624244, keys, "layout/fragment_connected_products_singapur_gallery_local_0", 2131624245, "layout/fragment_connected_products_singapur_gallery_product_0", 2131624246, "layout/fragment_connected_products_singapur_livestream_0", 2131624247, "layout/fragment_connected_products_singapur_overview_0");
      androidx.work.impl.model.a_2.o(2131624248, keys, "layout/fragment_connected_products_singapur_product_settings_0", 2131624249, "layout/fragment_connected_products_singapur_settings_0", 2131624250, "layout/fragment_connected_products_tokio_data_0", 2131624251, "layout/fragment_connected_products_tokio_gallery_disconnected_0");
      androidx.work.impl.model.a_2.o(2131624252, keys, "layout/fragment_connected_products_tokio_gallery_local_0", 2131624253, "layout/fragment_connected_products_tokio_gallery_product_0", 2131624254, "layout/fragment_connected_products_tokio_livestream_0", 2131624255, "layout/fragment_connected_products_tokio_overview_0");
      androidx.work.impl.model.a_2.o(2131624256, keys, "layout/fragment_connected_products_tokio_product_settings_0", 2131624257, "layout/fragment_connected_products_tokio_remote_control_0", 2131624258, "layout/fragment_connected_products_tokio_settings_0", 2131624259, "layout/fragment_connected_products_tokio_zeroing_profiles_0");
      // 2131624261 appears twice in this call, once for the plain types layout and once for its
      // sw600dp variant. A shared id inside a helper call is written out twice, not held in a
      // local.
      androidx.work.impl.model.a_2.o(2131624260, keys, "layout/fragment_connected_products_tokio_zeroing_profiles_rename_0", 2131624261, "layout/fragment_connected_products_types_0", 2131624261, "layout-sw600dp/fragment_connected_products_types_0", 2131624262, "layout/fragment_connected_products_victory_ballistic_0");
      androidx.work.impl.model.a_2.o(2131624263, keys, "layout/fragment_connected_products_victory_menu_settings_0", 2131624264, "layout/fragment_connected_products_victory_overview_0", 2131624265, "layout/fragment_connected_products_victory_result_display_0", 2131624266, "layout/fragment_connected_products_victory_usage_data_0");
      androidx.work.impl.model.a_2.o(2131624267, keys, "layout/fragment_connectivity_disconnect_dialog_0", 2131624268, "layout/fragment_connectivity_disconnect_failed_dialog_0", 2131624269, "layout/fragment_container_0", 2131624270, "layout/fragment_cp_gallery_product_preview_0");
      // The sw600dp dashboard key comes before the plain one, and both carry 2131624273.
      androidx.work.impl.model.a_2.o(2131624271, keys, "layout/fragment_cp_shanghai_zeroing_profile_0", 2131624272, "layout/fragment_cp_tokio_zeroing_profile_0", 2131624273, "layout-sw600dp/fragment_dashboard_0", 2131624273, "layout/fragment_dashboard_0");
      androidx.work.impl.model.a_2.o(2131624274, keys, "layout/fragment_dashboard_settings_0", 2131624275, "layout/fragment_delhi_profile_settings_0", 2131624276, "layout/fragment_dialog_shanghai_settings_language_0", 2131624277, "layout/fragment_diary_ammunition_0");
      // Same-id pairs inside a call sit next to each other. Here both fragment_diary_entries keys
      // use 2131624279.
      androidx.work.impl.model.a_2.o(2131624278, keys, "layout/fragment_diary_big_image_0", 2131624279, "layout-sw600dp/fragment_diary_entries_0", 2131624279, "layout/fragment_diary_entries_0", 2131624280, "layout/fragment_diary_entry_0");
      androidx.work.impl.model.a_2.o(2131624281, keys, "layout/fragment_diary_entry_edit_0", 2131624281, "layout-sw600dp/fragment_diary_entry_edit_0", 2131624282, "layout/fragment_diary_filter_0", 2131624283, "layout/fragment_diary_gallery_0");
      androidx.work.impl.model.a_2.o(2131624284, keys, "layout-sw600dp/fragment_diary_groups_0", 2131624284, "layout/fragment_diary_groups_0", 2131624285, "layout/fragment_diary_hunting_grounds_0", 2131624286, "layout/fragment_diary_preview_image_0");
      androidx.work.impl.model.a_2.o(2131624287, keys, "layout/fragment_diary_tabs_0", 2131624287, "layout-sw600dp/fragment_diary_tabs_0", 2131624288, "layout/fragment_diary_video_player_0", 2131624289, "layout/fragment_divided_container_0");
      androidx.work.impl.model.a_2.o(2131624290, keys, "layout/fragment_dti4_gallery_filters_0", 2131624291, "layout/fragment_forecast_compas_0", 2131624292, "layout/fragment_forecast_five_days_0", 2131624293, "layout/fragment_forecast_header_location_0");
      androidx.work.impl.model.a_2.o(2131624294, keys, "layout/fragment_forecast_one_day_0", 2131624295, "layout/fragment_forecast_tabs_0", 2131624296, "layout-sw600dp/fragment_group_header_0", 2131624296, "layout/fragment_group_header_0");
      // layout-w600dp and layout-sw600dp are different Android qualifiers: available width and
      // smallest width. Each is its own key, but both share the id of the plain layout.
      androidx.work.impl.model.a_2.o(2131624297, keys, "layout-sw600dp/fragment_hunting_ground_create_message_0", 2131624297, "layout/fragment_hunting_ground_create_message_0", 2131624298, "layout-w600dp/fragment_hunting_ground_details_info_0", 2131624298, "layout/fragment_hunting_ground_details_info_0");
      androidx.work.impl.model.a_2.o(2131624299, keys, "layout/fragment_hunting_ground_details_map_0", 2131624300, "layout-sw600dp/fragment_hunting_ground_details_poi_0", 2131624300, "layout/fragment_hunting_ground_details_poi_0", 2131624301, "layout/fragment_hunting_ground_entry_tabs_0");
      androidx.work.impl.model.a_2.o(2131624302, keys, "layout-w600dp/fragment_hunting_ground_info_edit_0", 2131624302, "layout/fragment_hunting_ground_info_edit_0", 2131624303, "layout/fragment_hunting_ground_map_create_area_0", 2131624304, "layout/fragment_hunting_ground_map_edit_area_0");
      // The sw600dp messages key ends this call with 2131624307. Its plain counterpart opens the
      // next call with the same id.
      androidx.work.impl.model.a_2.o(2131624305, keys, "layout/fragment_hunting_ground_map_filter_0", 2131624306, "layout/fragment_hunting_ground_members_edit_0", 2131624306, "layout-sw600dp/fragment_hunting_ground_members_edit_0", 2131624307, "layout-sw600dp/fragment_hunting_ground_messages_0");
      // This call starts with the second half of the pair begun in the call above. If the calls
      // are regrouped, both keys must keep 2131624307.
      androidx.work.impl.model.a_2.o(2131624307, keys, "layout/fragment_hunting_ground_messages_0", 2131624308, "layout-sw600dp/fragment_hunting_ground_poi_edit_0", 2131624308, "layout/fragment_hunting_ground_poi_edit_0", 2131624309, "layout-sw600dp/fragment_hunting_ground_tabs_0");
      // The entries pair shares 2131624310 inside this call, in the same way as the tabs pair that
      // straddles the previous call.
      androidx.work.impl.model.a_2.o(2131624309, keys, "layout/fragment_hunting_ground_tabs_0", 2131624310, "layout/fragment_hunting_grounds_entries_0", 2131624310, "layout-sw600dp/fragment_hunting_grounds_entries_0", 2131624311, "layout/fragment_hunting_grounds_map_0");
      androidx.work.impl.model.a_2.o(2131624312, keys, "layout-sw600dp/fragment_hunting_grounds_shared_entries_0", 2131624312, "layout/fragment_hunting_grounds_shared_entries_0", 2131624313, "layout/fragment_licenses_0", 2131624314, "layout/fragment_loader_0");
      androidx.work.impl.model.a_2.o(2131624315, keys, "layout/fragment_login_0", 2131624316, "layout/fragment_login_why_register_reminder_0", 2131624317, "layout-sw600dp/fragment_my_products_0", 2131624317, "layout/fragment_my_products_0");
      androidx.work.impl.model.a_2.o(2131624318, keys, "layout/fragment_my_products_big_image_0", 2131624319, "layout/fragment_my_products_category_0", 2131624320, "layout-sw600dp/fragment_my_products_edit_0", 2131624320, "layout/fragment_my_products_edit_0");
      // This call ends with the plain fragment_my_profile key at 2131624324. The next call opens
      // with its sw600dp key at the same id.
      androidx.work.impl.model.a_2.o(2131624321, keys, "layout/fragment_my_products_filter_0", 2131624322, "layout/fragment_my_products_overview_0", 2131624323, "layout/fragment_my_products_preview_image_0", 2131624324, "layout/fragment_my_profile_0");
      // The first pair here finishes the my_profile split from the call above. The edit pair that
      // follows shares 2131624325.
      androidx.work.impl.model.a_2.o(2131624324, keys, "layout-sw600dp/fragment_my_profile_0", 2131624325, "layout-sw600dp/fragment_my_profile_edit_0", 2131624325, "layout/fragment_my_profile_edit_0", 2131624326, "layout/fragment_my_profile_error_0");
      androidx.work.impl.model.a_2.o(2131624327, keys, "layout/fragment_my_profile_first_time_0", 2131624327, "layout-sw600dp/fragment_my_profile_first_time_0", 2131624328, "layout/fragment_my_profile_friends_0", 2131624328, "layout-sw600dp/fragment_my_profile_friends_0");
      // The call ends with the sw600dp news key at 2131624331. The plain key with the same id
      // opens the next call.
      androidx.work.impl.model.a_2.o(2131624329, keys, "layout/fragment_my_profile_friends_edit_0", 2131624329, "layout-sw600dp/fragment_my_profile_friends_edit_0", 2131624330, "layout/fragment_my_profile_friends_no_entries_0", 2131624331, "layout-sw600dp/fragment_news_0");
      androidx.work.impl.model.a_2.o(2131624331, keys, "layout/fragment_news_0", 2131624332, "layout/fragment_news_comment_0", 2131624332, "layout-sw600dp/fragment_news_comment_0", 2131624333, "layout/fragment_news_image_0");
      androidx.work.impl.model.a_2.o(2131624334, keys, "layout/fragment_profile_tabs_0", 2131624335, "layout/fragment_settings_0", 2131624336, "layout/fragment_shanghai_sync_0", 2131624337, "layout/fragment_sharing_0");
      // The first pair finishes the fragment_sharing split from the call above and repeats
      // 2131624337.
      androidx.work.impl.model.a_2.o(2131624337, keys, "layout-sw600dp/fragment_sharing_0", 2131624338, "layout/fragment_singapur_gallery_filters_0", 2131624339, "layout/fragment_terms_and_privacy_0", 2131624340, "layout/fragment_tokio_gallery_filters_0");
      // A layout-v21 key has its own folder prefix. A lookup must use that exact string to find
      // the id.
      androidx.work.impl.model.a_2.o(2131624341, keys, "layout-v21/fragment_tutorial_0", 2131624342, "layout-sw600dp/fragment_tutorial_page_0", 2131624342, "layout/fragment_tutorial_page_0", 2131624343, "layout/fragment_tutorial_summary_0");
      // The whatsnew intro layout is split across this call and the next, and both keys use
      // 2131624346.
      androidx.work.impl.model.a_2.o(2131624343, keys, "layout-sw600dp/fragment_tutorial_summary_0", 2131624344, "layout/fragment_welcome_0", 2131624345, "layout-v21/fragment_whatsnew_0", 2131624346, "layout-sw600dp/fragment_whatsnew_intro_0");
      // The whatsnew page pair shares 2131624347 inside this call. The summary pair straddles into
      // the next call with 2131624348.
      androidx.work.impl.model.a_2.o(2131624346, keys, "layout/fragment_whatsnew_intro_0", 2131624347, "layout-sw600dp/fragment_whatsnew_page_0", 2131624347, "layout/fragment_whatsnew_page_0", 2131624348, "layout-sw600dp/fragment_whatsnew_summary_0");
      androidx.work.impl.model.a_2.o(2131624348, keys, "layout/fragment_whatsnew_summary_0", 2131624349, "layout/general_settings_pickable_item_0", 2131624350, "layout/group_row_0", 2131624351, "layout/groups_ballistic_part_0");
      // The ids jump from 2131624352 to 2131624354 here.
      androidx.work.impl.model.a_2.o(2131624352, keys, "layout/groups_diary_part_0", 2131624354, "layout/item_zeroing_profiles_backup_0", 2131624355, "layout/item_zeroing_profiles_backup_tokio_0", 2131624356, "layout/layout_ballistic_no_photos_0");
      androidx.work.impl.model.a_2.o(2131624357, keys, "layout/layout_ballistic_no_profile_0", 2131624358, "layout/layout_ballistic_tab_0", 2131624359, "layout/layout_connected_products_loading_0", 2131624360, "layout/layout_diary_no_entries_0");
      androidx.work.impl.model.a_2.o(2131624361, keys, "layout/layout_edit_my_profile_0", 2131624362, "layout/layout_forecast_five_days_header_0", 2131624363, "layout/layout_forecast_five_days_header_cell_0", 2131624364, "layout/layout_gallery_list_with_select_all_0");
      androidx.work.impl.model.a_2.o(2131624365, keys, "layout/layout_hunting_ground_members_0", 2131624366, "layout/layout_hunting_ground_members_avatars_0", 2131624367, "layout/layout_hunting_ground_members_edit_0", 2131624368, "layout/layout_hunting_ground_messages_no_entries_0");
      // The shared-entries placeholder has a tablet variant that repeats 2131624371 within this
      // call.
      androidx.work.impl.model.a_2.o(2131624369, keys, "layout/layout_hunting_ground_no_entries_0", 2131624370, "layout/layout_hunting_ground_poi_no_entries_0", 2131624371, "layout/layout_hunting_grounds_shared_no_entries_0", 2131624371, "layout-sw600dp/layout_hunting_grounds_shared_no_entries_0");
      androidx.work.impl.model.a_2.o(2131624372, keys, "layout/layout_my_products_no_entries_0", 2131624373, "layout/layout_my_profile_0", 2131624374, "layout/layout_my_profile_avatar_placeholder_0", 2131624375, "layout/layout_my_profile_first_time_0");
      androidx.work.impl.model.a_2.o(2131624376, keys, "layout/layout_notifiable_tab_0", 2131624377, "layout/layout_validation_error_0", 2131624378, "layout/layout_validation_error_without_cross_0", 2131624379, "layout/layout_validation_field_error_0");
      androidx.work.impl.model.a_2.o(2131624380, keys, "layout/layout_weather_conditions_0", 2131624381, "layout/list_item_zeroing_profiles_rename_0", 2131624382, "layout/listview_ballistic_0", 2131624383, "layout/listview_ballistic_advertisement_item_0");
      androidx.work.impl.model.a_2.o(2131624384, keys, "layout/listview_ballistic_asv_linear_0", 2131624385, "layout/listview_ballistic_asv_regular_0", 2131624386, "layout/listview_ballistic_asv_reticle_0", 2131624387, "layout/listview_ballistic_bullet_0");
      // The ids jump from 2131624389 to 2131624391 here.
      androidx.work.impl.model.a_2.o(2131624388, keys, "layout/listview_ballistic_edit_products_0", 2131624389, "layout/listview_ballistic_groups_search_profile_0", 2131624391, "layout/listview_ballistic_riflescope_0", 2131624392, "layout/listview_ballistic_table_sticky_header_0");
      androidx.work.impl.model.a_2.o(2131624393, keys, "layout/listview_ballistic_tables_header_0", 2131624394, "layout/listview_ballistic_tables_row_0", 2131624395, "layout/listview_conn_standard_ballistic_0", 2131624396, "layout/listview_conn_standard_display_0");
      androidx.work.impl.model.a_2.o(2131624397, keys, "layout/listview_conn_table_sticky_header_0", 2131624398, "layout/listview_conn_user_ballistic_0", 2131624399, "layout/listview_conn_user_display_0", 2131624400, "layout/listview_connected_devices_media_0");
      androidx.work.impl.model.a_2.o(2131624401, keys, "layout/listview_connected_product_type_0", 2131624402, "layout/listview_connected_products_0", 2131624403, "layout/listview_connected_products_dashboard_0", 2131624404, "layout/listview_connected_products_media_item_0");
      androidx.work.impl.model.a_2.o(2131624405, keys, "layout/listview_connected_products_overview_gallery_item_grid_0", 2131624406, "layout/listview_connected_products_overview_gallery_item_list_0", 2131624407, "layout/listview_connected_products_overview_gallery_item_list_layout_0", 2131624408, "layout/listview_connected_products_overview_gallery_product_item_grid_layout_0");
      androidx.work.impl.model.a_2.o(2131624409, keys, "layout/listview_connected_products_overview_gallery_section_0", 2131624410, "layout/listview_connected_products_sentosa_overview_gallery_item_grid_0", 2131624411, "layout/listview_connected_products_sentosa_overview_gallery_item_list_0", 2131624412, "layout/listview_connected_products_sentosa_overview_gallery_item_list_layout_0");
      androidx.work.impl.model.a_2.o(2131624413, keys, "layout/listview_connected_products_sentosa_overview_gallery_product_item_grid_layout_0", 2131624414, "layout/listview_connected_products_sentosa_overview_gallery_section_0", 2131624415, "layout/listview_dashboard_news_0", 2131624416, "layout/listview_dashboard_settings_item_0");
      androidx.work.impl.model.a_2.o(2131624417, keys, "layout/listview_delhi_general_profiles_0", 2131624418, "layout/listview_delhi_general_settings_profiles_0", 2131624419, "layout/listview_dialog_message_0", 2131624420, "layout/listview_diary_0");
      androidx.work.impl.model.a_2.o(2131624421, keys, "layout/listview_diary_edit_my_products_0", 2131624422, "layout/listview_diary_edit_pois_0", 2131624423, "layout/listview_diary_entry_group_0", 2131624424, "layout/listview_diary_grups_search_diary_0");
      androidx.work.impl.model.a_2.o(2131624425, keys, "layout/listview_diary_my_products_0", 2131624426, "layout/listview_diary_pois_0", 2131624427, "layout/listview_diary_search_my_products_0", 2131624428, "layout/listview_diary_search_my_products_single_0");
      androidx.work.impl.model.a_2.o(2131624429, keys, "layout/listview_diary_search_pois_0", 2131624430, "layout/listview_forecast_five_temperature_0", 2131624431, "layout/listview_forecast_moon_0", 2131624432, "layout/listview_forecast_search_location_0");
      androidx.work.impl.model.a_2.o(2131624433, keys, "layout/listview_forecast_settings_location_0", 2131624434, "layout/listview_forecast_sun_0", 2131624435, "layout/listview_forecast_temperature_0", 2131624436, "layout/listview_forecast_temperature_header_0");
      // The member list item and its sw600dp variant both carry 2131624439.
      androidx.work.impl.model.a_2.o(2131624437, keys, "layout/listview_forecast_wind_0", 2131624438, "layout/listview_hunting_ground_0", 2131624439, "layout/listview_hunting_ground_member_0", 2131624439, "layout-sw600dp/listview_hunting_ground_member_0");
      androidx.work.impl.model.a_2.o(2131624440, keys, "layout-sw600dp/listview_hunting_ground_member_edit_0", 2131624440, "layout/listview_hunting_ground_member_edit_0", 2131624441, "layout/listview_hunting_ground_member_remove_0", 2131624442, "layout/listview_hunting_ground_message_0");
      androidx.work.impl.model.a_2.o(2131624443, keys, "layout/listview_hunting_ground_poi_0", 2131624444, "layout/listview_my_product_0", 2131624445, "layout/listview_my_product_category_0", 2131624446, "layout/listview_my_product_category_filter_0");
      androidx.work.impl.model.a_2.o(2131624447, keys, "layout/listview_my_product_readonly_0", 2131624448, "layout/listview_my_profile_friend_0", 2131624449, "layout/listview_my_profile_friend_edit_0", 2131624450, "layout/listview_my_profile_friend_invitation_0");
      // The news comment item and its sw600dp variant both carry 2131624453.
      androidx.work.impl.model.a_2.o(2131624451, keys, "layout/listview_my_profile_friend_request_0", 2131624452, "layout/listview_news_0", 2131624453, "layout/listview_news_comment_0", 2131624453, "layout-sw600dp/listview_news_comment_0");
      androidx.work.impl.model.a_2.o(2131624454, keys, "layout/listview_search_groups_0", 2131624455, "layout/listview_sharing_0", 2131624455, "layout-sw600dp/listview_sharing_0", 2131624456, "layout/listview_usage_data_header_0");
      // The last layouts have no qualified variant, so they are put one at a time and not through
      // the four-pair helper.
      keys.put("layout/listview_usage_data_row_0", 2131624457);
      keys.put("layout/listview_usage_data_sticky_header_0", 2131624458);
      // The ids jump from 2131624458 to 2131624464. This is the highest id the method adds.
      keys.put("layout/map_entry_info_window_0", 2131624464);
    }
  }
}
