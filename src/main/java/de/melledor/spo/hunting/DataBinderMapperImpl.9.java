package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.LayoutEditMyProfileBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutForecastFiveDaysHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutForecastFiveDaysHeaderCellBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutGalleryListWithSelectAllBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundMembersAvatarsBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundMembersBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundMembersEditBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundMessagesNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutHuntingGroundPoiNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutSelteRiaSharedNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.LayoutMyProductsNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutMyProfileAvatarPlaceholderBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutMyProfileBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutMyProfileFirstTimeBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutNotifiableTabBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutValidationErrorBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutValidationErrorWithoutCrossBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutValidationFieldErrorBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutWeatherConditionsBindingImpl;
import de.melledor.spo.hunting.databinding.ListItemZeroingProfilesRenameBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticAdvertisementItemBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticAsvLinearBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticAsvRegularBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticAsvReticleBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticBulletBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticEditProductsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticGroupsSearchProfileBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticRiflescopeBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticTableStickyHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticTablesHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewBallisticTablesRowBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnStandardBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnStandardDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnTableStickyHeaderBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnUserBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnUserDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedDevicesMediaBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductTypeBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsDashboardBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsMediaItemBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGalleryItemGridBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGalleryItemListBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGalleryItemListLayoutBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGallerySectionBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGalleryItemGridBindingImpl;
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGalleryItemListBindingImpl;

/**
 * Binds each of fifty layouts to its binding class. The layouts have internal ids 351 to 400, and
 * each id comes with the tag strings its views must carry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run without gaps from 351 to 400, one per layout. They increase in the sort order of
   * the layout file names. Because the switch uses them as case labels, two constants with the
   * same value fail to compile. A value changed here must still equal the id the caller passes for
   * that layout, or the call lands in another case and throws, or returns null.
   */
  private static final int LAYOUT_LAYOUTEDITMYPROFILE = 351;

  private static final int LAYOUT_LAYOUTFORECASTFIVEDAYSHEADER = 352;

  private static final int LAYOUT_LAYOUTFORECASTFIVEDAYSHEADERCELL = 353;

  private static final int LAYOUT_LAYOUTGALLERYLISTWITHSELECTALL = 354;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDMEMBERS = 355;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDMEMBERSAVATARS = 356;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDMEMBERSEDIT = 357;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDMESSAGESNOENTRIES = 358;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDNOENTRIES = 359;

  private static final int LAYOUT_LAYOUTHUNTINGGROUNDPOINOENTRIES = 360;

  /**
   * This is the only constant whose case accepts two tags, one per layout folder. See the sw600dp
   * check in the switch.
   */
  private static final int LAYOUT_LAYOUTHUNTINGGROUNDSSHAREDNOENTRIES = 361;

  private static final int LAYOUT_LAYOUTMYPRODUCTSNOENTRIES = 362;

  private static final int LAYOUT_LAYOUTMYPROFILE = 363;

  private static final int LAYOUT_LAYOUTMYPROFILEAVATARPLACEHOLDER = 364;

  private static final int LAYOUT_LAYOUTMYPROFILEFIRSTTIME = 365;

  private static final int LAYOUT_LAYOUTNOTIFIABLETAB = 366;

  private static final int LAYOUT_LAYOUTVALIDATIONERROR = 367;

  private static final int LAYOUT_LAYOUTVALIDATIONERRORWITHOUTCROSS = 368;

  private static final int LAYOUT_LAYOUTVALIDATIONFIELDERROR = 369;

  private static final int LAYOUT_LAYOUTWEATHERCONDITIONS = 370;

  private static final int LAYOUT_LISTITEMZEROINGPROFILESRENAME = 371;

  /**
   * listview_ballistic (372) is a prefix of the names from 373 to 383. The exact-match check
   * keeps, for example, the listview_ballistic_bullet tag from being accepted here.
   */
  private static final int LAYOUT_LISTVIEWBALLISTIC = 372;

  private static final int LAYOUT_LISTVIEWBALLISTICADVERTISEMENTITEM = 373;

  private static final int LAYOUT_LISTVIEWBALLISTICASVLINEAR = 374;

  private static final int LAYOUT_LISTVIEWBALLISTICASVREGULAR = 375;

  private static final int LAYOUT_LISTVIEWBALLISTICASVRETICLE = 376;

  private static final int LAYOUT_LISTVIEWBALLISTICBULLET = 377;

  private static final int LAYOUT_LISTVIEWBALLISTICEDITPRODUCTS = 378;

  private static final int LAYOUT_LISTVIEWBALLISTICGROUPSSEARCHPROFILE = 379;

  private static final int LAYOUT_LISTVIEWBALLISTICRIFLESCOPE = 380;

  /**
   * Differs from the next constant only by TABLE versus TABLES. This one is
   * listview_ballistic_table_sticky_header (381) and the next is listview_ballistic_tables_header
   * (382). Swapping the two still compiles but throws at runtime, since each case checks its own
   * tag.
   */
  private static final int LAYOUT_LISTVIEWBALLISTICTABLESTICKYHEADER = 381;

  private static final int LAYOUT_LISTVIEWBALLISTICTABLESHEADER = 382;

  private static final int LAYOUT_LISTVIEWBALLISTICTABLESROW = 383;

  private static final int LAYOUT_LISTVIEWCONNSTANDARDBALLISTIC = 384;

  private static final int LAYOUT_LISTVIEWCONNSTANDARDDISPLAY = 385;

  private static final int LAYOUT_LISTVIEWCONNTABLESTICKYHEADER = 386;

  private static final int LAYOUT_LISTVIEWCONNUSERBALLISTIC = 387;

  private static final int LAYOUT_LISTVIEWCONNUSERDISPLAY = 388;

  /**
   * Example of the sort order: listview_conn_user_display gets 388 and
   * listview_connected_devices_media gets 389, because the underscore sorts before the letter e.
   * In the same way, layout_hunting_ground_poi_no_entries (360) comes before
   * layout_hunting_grounds_shared_no_entries (361).
   */
  private static final int LAYOUT_LISTVIEWCONNECTEDDEVICESMEDIA = 389;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTTYPE = 390;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTS = 391;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSDASHBOARD = 392;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSMEDIAITEM = 393;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMGRID = 394;

  /**
   * 395 is listview_connected_products_overview_gallery_item_list and 396 is the same name with a
   * _layout suffix. They are separate layouts with separate binding classes. The check for 395
   * rejects the 396 tag, because equals needs the whole string and not a prefix.
   */
  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMLIST = 395;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMLISTLAYOUT = 396;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYPRODUCTITEMGRIDLAYOUT = 397;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYSECTION = 398;

  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSSENTOSAOVERVIEWGALLERYITEMGRID = 399;

  /**
   * 400 is the highest id in this switch. A larger id returns null, as does any other value
   * outside 351 to 400.
   */
  private static final int LAYOUT_LISTVIEWCONNECTEDPRODUCTSSENTOSAOVERVIEWGALLERYITEMLIST = 400;

  // Maps an internal layout id and its tag to the matching generated binding.
  public static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case body ends in a return or a throw, so no case falls into the next one even though
    // there is no break. A new case that ends without a throw would fall through into whatever
    // case follows it and could build the wrong binding.
    switch(internalId) {
      case  LAYOUT_LAYOUTEDITMYPROFILE: {
        // The literal is the receiver of equals, so a null tag returns false and reaches the throw
        // instead of raising a NullPointerException. The tag is typed Object, so anything that is
        // not a String with exactly this text, case included, is rejected. Every tag checked in
        // this switch starts with a folder prefix and ends in _0, so a tag with any other prefix
        // or suffix also fails. The same pattern holds in every case below.
        if ("layout/layout_edit_my_profile_0".equals(tag)) {
          // view and component are passed on to the binding constructor without any check in this
          // method.
          return new LayoutEditMyProfileBindingImpl(view, component);
        }
        // A known id with an unexpected tag always ends in an exception, never in null. Callers
        // can therefore tell an id that this switch does not handle (the null at the end) from a
        // handled id whose view does not match (this throw). Each message names its own layout, so
        // keep the text in step if a layout is renamed.
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_edit_my_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFORECASTFIVEDAYSHEADER: {
        if ("layout/layout_forecast_five_days_header_0".equals(tag)) {
          return new LayoutForecastFiveDaysHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_forecast_five_days_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFORECASTFIVEDAYSHEADERCELL: {
        if ("layout/layout_forecast_five_days_header_cell_0".equals(tag)) {
          return new LayoutForecastFiveDaysHeaderCellBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_forecast_five_days_header_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTGALLERYLISTWITHSELECTALL: {
        if ("layout/layout_gallery_list_with_select_all_0".equals(tag)) {
          return new LayoutGalleryListWithSelectAllBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_gallery_list_with_select_all is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDMEMBERS: {
        if ("layout/layout_hunting_ground_members_0".equals(tag)) {
          return new LayoutHuntingGroundMembersBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_members is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDMEMBERSAVATARS: {
        if ("layout/layout_hunting_ground_members_avatars_0".equals(tag)) {
          return new LayoutHuntingGroundMembersAvatarsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_members_avatars is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDMEMBERSEDIT: {
        if ("layout/layout_hunting_ground_members_edit_0".equals(tag)) {
          return new LayoutHuntingGroundMembersEditBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_members_edit is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDMESSAGESNOENTRIES: {
        if ("layout/layout_hunting_ground_messages_no_entries_0".equals(tag)) {
          return new LayoutHuntingGroundMessagesNoEntriesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_messages_no_entries is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDNOENTRIES: {
        if ("layout/layout_hunting_ground_no_entries_0".equals(tag)) {
          return new LayoutHuntingGroundNoEntriesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_no_entries is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDPOINOENTRIES: {
        if ("layout/layout_hunting_ground_poi_no_entries_0".equals(tag)) {
          return new LayoutHuntingGroundPoiNoEntriesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_ground_poi_no_entries is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHUNTINGGROUNDSSHAREDNOENTRIES: {
        if ("layout/layout_hunting_grounds_shared_no_entries_0".equals(tag)) {
          return new LayoutSelteRiaSharedNoEntriesBindingImpl(view, component);
        }
        // This is the only id here with two accepted tags. The default layout folder maps to
        // LayoutSelteRiaSharedNoEntriesBindingImpl and the sw600dp folder maps to
        // LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl. The two strings differ only in
        // the folder prefix, so both checks must stay. Without this one, every view inflated from
        // the sw600dp variant reaches the throw below. The order of the two checks does not
        // matter, because one tag can never equal both strings.
        if ("layout-sw600dp/layout_hunting_grounds_shared_no_entries_0".equals(tag)) {
          return new LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_hunting_grounds_shared_no_entries is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMYPRODUCTSNOENTRIES: {
        if ("layout/layout_my_products_no_entries_0".equals(tag)) {
          return new LayoutMyProductsNoEntriesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_my_products_no_entries is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMYPROFILE: {
        if ("layout/layout_my_profile_0".equals(tag)) {
          return new LayoutMyProfileBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_my_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMYPROFILEAVATARPLACEHOLDER: {
        if ("layout/layout_my_profile_avatar_placeholder_0".equals(tag)) {
          return new LayoutMyProfileAvatarPlaceholderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_my_profile_avatar_placeholder is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTMYPROFILEFIRSTTIME: {
        if ("layout/layout_my_profile_first_time_0".equals(tag)) {
          return new LayoutMyProfileFirstTimeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_my_profile_first_time is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTNOTIFIABLETAB: {
        if ("layout/layout_notifiable_tab_0".equals(tag)) {
          return new LayoutNotifiableTabBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_notifiable_tab is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVALIDATIONERROR: {
        if ("layout/layout_validation_error_0".equals(tag)) {
          return new LayoutValidationErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_validation_error is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVALIDATIONERRORWITHOUTCROSS: {
        if ("layout/layout_validation_error_without_cross_0".equals(tag)) {
          return new LayoutValidationErrorWithoutCrossBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_validation_error_without_cross is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVALIDATIONFIELDERROR: {
        if ("layout/layout_validation_field_error_0".equals(tag)) {
          return new LayoutValidationFieldErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_validation_field_error is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWEATHERCONDITIONS: {
        if ("layout/layout_weather_conditions_0".equals(tag)) {
          return new LayoutWeatherConditionsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_weather_conditions is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTITEMZEROINGPROFILESRENAME: {
        if ("layout/list_item_zeroing_profiles_rename_0".equals(tag)) {
          return new ListItemZeroingProfilesRenameBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for list_item_zeroing_profiles_rename is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTIC: {
        if ("layout/listview_ballistic_0".equals(tag)) {
          return new ListviewBallisticBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICADVERTISEMENTITEM: {
        if ("layout/listview_ballistic_advertisement_item_0".equals(tag)) {
          return new ListviewBallisticAdvertisementItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_advertisement_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICASVLINEAR: {
        if ("layout/listview_ballistic_asv_linear_0".equals(tag)) {
          return new ListviewBallisticAsvLinearBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_asv_linear is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICASVREGULAR: {
        if ("layout/listview_ballistic_asv_regular_0".equals(tag)) {
          return new ListviewBallisticAsvRegularBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_asv_regular is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICASVRETICLE: {
        if ("layout/listview_ballistic_asv_reticle_0".equals(tag)) {
          return new ListviewBallisticAsvReticleBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_asv_reticle is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICBULLET: {
        if ("layout/listview_ballistic_bullet_0".equals(tag)) {
          return new ListviewBallisticBulletBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_bullet is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICEDITPRODUCTS: {
        if ("layout/listview_ballistic_edit_products_0".equals(tag)) {
          return new ListviewBallisticEditProductsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_edit_products is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICGROUPSSEARCHPROFILE: {
        if ("layout/listview_ballistic_groups_search_profile_0".equals(tag)) {
          return new ListviewBallisticGroupsSearchProfileBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_groups_search_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICRIFLESCOPE: {
        if ("layout/listview_ballistic_riflescope_0".equals(tag)) {
          return new ListviewBallisticRiflescopeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_riflescope is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICTABLESTICKYHEADER: {
        if ("layout/listview_ballistic_table_sticky_header_0".equals(tag)) {
          return new ListviewBallisticTableStickyHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_table_sticky_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICTABLESHEADER: {
        if ("layout/listview_ballistic_tables_header_0".equals(tag)) {
          return new ListviewBallisticTablesHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_tables_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWBALLISTICTABLESROW: {
        if ("layout/listview_ballistic_tables_row_0".equals(tag)) {
          return new ListviewBallisticTablesRowBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_ballistic_tables_row is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNSTANDARDBALLISTIC: {
        if ("layout/listview_conn_standard_ballistic_0".equals(tag)) {
          return new ListviewConnStandardBallisticBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_conn_standard_ballistic is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNSTANDARDDISPLAY: {
        if ("layout/listview_conn_standard_display_0".equals(tag)) {
          return new ListviewConnStandardDisplayBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_conn_standard_display is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNTABLESTICKYHEADER: {
        if ("layout/listview_conn_table_sticky_header_0".equals(tag)) {
          return new ListviewConnTableStickyHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_conn_table_sticky_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNUSERBALLISTIC: {
        if ("layout/listview_conn_user_ballistic_0".equals(tag)) {
          return new ListviewConnUserBallisticBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_conn_user_ballistic is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNUSERDISPLAY: {
        if ("layout/listview_conn_user_display_0".equals(tag)) {
          return new ListviewConnUserDisplayBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_conn_user_display is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDDEVICESMEDIA: {
        if ("layout/listview_connected_devices_media_0".equals(tag)) {
          return new ListviewConnectedDevicesMediaBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_devices_media is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTTYPE: {
        if ("layout/listview_connected_product_type_0".equals(tag)) {
          return new ListviewConnectedProductTypeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_product_type is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTS: {
        if ("layout/listview_connected_products_0".equals(tag)) {
          return new ListviewConnectedProductsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSDASHBOARD: {
        if ("layout/listview_connected_products_dashboard_0".equals(tag)) {
          return new ListviewConnectedProductsDashboardBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_dashboard is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSMEDIAITEM: {
        if ("layout/listview_connected_products_media_item_0".equals(tag)) {
          return new ListviewConnectedProductsMediaItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_media_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMGRID: {
        if ("layout/listview_connected_products_overview_gallery_item_grid_0".equals(tag)) {
          return new ListviewConnectedProductsOverviewGalleryItemGridBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_overview_gallery_item_grid is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMLIST: {
        if ("layout/listview_connected_products_overview_gallery_item_list_0".equals(tag)) {
          return new ListviewConnectedProductsOverviewGalleryItemListBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_overview_gallery_item_list is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYITEMLISTLAYOUT: {
        if ("layout/listview_connected_products_overview_gallery_item_list_layout_0".equals(tag)) {
          return new ListviewConnectedProductsOverviewGalleryItemListLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_overview_gallery_item_list_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYPRODUCTITEMGRIDLAYOUT: {
        if ("layout/listview_connected_products_overview_gallery_product_item_grid_layout_0".equals(tag)) {
          return new ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_overview_gallery_product_item_grid_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSOVERVIEWGALLERYSECTION: {
        if ("layout/listview_connected_products_overview_gallery_section_0".equals(tag)) {
          return new ListviewConnectedProductsOverviewGallerySectionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_overview_gallery_section is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSSENTOSAOVERVIEWGALLERYITEMGRID: {
        if ("layout/listview_connected_products_sentosa_overview_gallery_item_grid_0".equals(tag)) {
          return new ListviewConnectedProductsSentosaOverviewGalleryItemGridBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_sentosa_overview_gallery_item_grid is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTVIEWCONNECTEDPRODUCTSSENTOSAOVERVIEWGALLERYITEMLIST: {
        if ("layout/listview_connected_products_sentosa_overview_gallery_item_list_0".equals(tag)) {
          return new ListviewConnectedProductsSentosaOverviewGalleryItemListBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringHelpers.concatObject("The tag for listview_connected_products_sentosa_overview_gallery_item_list is invalid. Received: ", tag));
      }
    }
    // Reached only when internalId is not one of the fifty constants from 351 to 400. Every
    // matched case either returns a binding or throws, so null here always means the id is unknown
    // to this switch. Callers must be ready for null.
    return null;
  }

}
