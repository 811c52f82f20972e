package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.FragmentBallisticTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentBigImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentColorSchemeBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDelhiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDelhiBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDti4BindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDti4BindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSentosaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSentosaBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardShanghaiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardShanghaiBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSingapurBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSingapurBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardTokioBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardTokioBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardVictoryRfBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardVictoryRfBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsBaseErrorDialogBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsCardsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsCardsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordDti4BindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordHavannaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordTokioBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDelhiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDelhiGalleryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDti4BindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingSentosaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingShanghaiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingSingapurBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingTokioBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiDisplaySettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiFormatErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiFormatSuccessBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryDisconnectedBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryLocalBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryProductBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGeneralSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiProductSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiProfileBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiResetSuccessBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDemoNoticeBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4DataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4FirmwareErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryDisconnectedBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryLocalBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryProductBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4LivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4OverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4ProductSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4SettingsBindingImpl;

/**
 * Maps a layout id and the view's tag to the generated binding class for that layout. The shown
 * method is static and reads no fields, so it can be called without an instance of this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks the generated binding for a layout id and validates the view's layout tag.
  public static ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
      // The switch covers layout ids 151 through 200 and nothing else. An id outside that range
      // matches no case and reaches the null return at the end. An id inside the range whose tag
      // matches none of its literals ends in an IllegalArgumentException. So callers get null for
      // an id this method does not know, but an exception, never null, for a known id with a bad
      // tag.
      switch(layoutId) {
        // Each check calls equals on the string literal, not on tag. A null or non-string tag
        // therefore fails the comparison instead of throwing NullPointerException, and the view
        // ends at the throw below. The comparison is exact and case-sensitive, so the folder
        // prefix, the layout name and the trailing _0 must all match character for character.
        case 151: {
          if ("layout/fragment_ballistic_tabs_0".equals(tag)) {
            // Every matching branch builds a new binding for the given view, and nothing here
            // caches or reuses one, so two calls for the same view give two objects. The
            // constructors take the view first and the component second, the reverse of this
            // method's parameter order.
            return new FragmentBallisticTabsBindingImpl(view, bindingComponent);
          }
          // IllegalArgumentException is unchecked, so it reaches whoever asked for the binding
          // unless they catch it. The message names the expected layout and appends the received
          // tag. That is usually enough to tell a wrong folder variant from a view that was
          // inflated from an unrelated layout.
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_ballistic_tabs is invalid. Received: ", tag));
        }
        case 152: {
          if ("layout/fragment_big_image_0".equals(tag)) {
            return new FragmentBigImageBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_big_image is invalid. Received: ", tag));
        }
        case 153: {
          if ("layout/fragment_color_scheme_0".equals(tag)) {
            return new FragmentColorSchemeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_color_scheme is invalid. Received: ", tag));
        }
        // From this case on, some ids accept two tags. The part before the slash names the
        // resource folder the layout came from. A plain layout/ tag gets the default binding
        // class, and a layout-sw600dp/ tag gets the Sw600dp class. For example, id 154 with tag
        // "layout-sw600dp/fragment_connected_product_card_delhi_0" returns
        // FragmentConnectedProductCardDelhiBindingSw600dpImpl. Both classes share one id, so
        // another qualified copy of such a layout needs its own check here or it will throw.
        case 154: {
          if ("layout/fragment_connected_product_card_delhi_0".equals(tag)) {
            return new FragmentConnectedProductCardDelhiBindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_delhi_0".equals(tag)) {
            return new FragmentConnectedProductCardDelhiBindingSw600dpImpl(view, bindingComponent);
          }
          // Only the two tags listed above pass. A tag from any other folder variant of this
          // layout, as well as a null tag, lands here.
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_delhi is invalid. Received: ", tag));
        }
        case 155: {
          if ("layout/fragment_connected_product_card_dti4_0".equals(tag)) {
            return new FragmentConnectedProductCardDti4BindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_dti4_0".equals(tag)) {
            return new FragmentConnectedProductCardDti4BindingSw600dpImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_dti4 is invalid. Received: ", tag));
        }
        case 156: {
          if ("layout/fragment_connected_product_card_sentosa_0".equals(tag)) {
            return new FragmentConnectedProductCardSentosaBindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_sentosa_0".equals(tag)) {
            return new FragmentConnectedProductCardSentosaBindingSw600dpImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_sentosa is invalid. Received: ", tag));
        }
        case 157: {
          // This case tests the sw600dp tag before the plain one, as do 161 and 163, unlike 154 to
          // 156. The two literals can never both equal the same tag, so the order of the checks
          // has no effect on which binding is returned.
          if ("layout-sw600dp/fragment_connected_product_card_shanghai_0".equals(tag)) {
            return new FragmentConnectedProductCardShanghaiBindingSw600dpImpl(view, bindingComponent);
          }
          if ("layout/fragment_connected_product_card_shanghai_0".equals(tag)) {
            return new FragmentConnectedProductCardShanghaiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_shanghai is invalid. Received: ", tag));
        }
        case 158: {
          if ("layout/fragment_connected_product_card_singapur_0".equals(tag)) {
            return new FragmentConnectedProductCardSingapurBindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_singapur_0".equals(tag)) {
            return new FragmentConnectedProductCardSingapurBindingSw600dpImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_singapur is invalid. Received: ", tag));
        }
        case 159: {
          if ("layout/fragment_connected_product_card_tokio_0".equals(tag)) {
            return new FragmentConnectedProductCardTokioBindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_tokio_0".equals(tag)) {
            return new FragmentConnectedProductCardTokioBindingSw600dpImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_tokio is invalid. Received: ", tag));
        }
        case 160: {
          if ("layout/fragment_connected_product_card_victory_rf_0".equals(tag)) {
            return new FragmentConnectedProductCardVictoryRfBindingImpl(view, bindingComponent);
          }
          if ("layout-sw600dp/fragment_connected_product_card_victory_rf_0".equals(tag)) {
            return new FragmentConnectedProductCardVictoryRfBindingSw600dpImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_product_card_victory_rf is invalid. Received: ", tag));
        }
        case 161: {
          if ("layout-sw600dp/fragment_connected_products_0".equals(tag)) {
            return new FragmentConnectedProductsBindingSw600dpImpl(view, bindingComponent);
          }
          if ("layout/fragment_connected_products_0".equals(tag)) {
            // Single-tag case: only the plain layout/ folder is accepted. If a sw600dp or other
            // qualified copy of this layout were inflated, its tag would not match, and the call
            // would throw rather than fall back to the default binding.
            return new FragmentConnectedProductsBindingImpl(view, bindingComponent);
          }
          // The rest of the cases follow the same single-tag rule. Each layout name appears in
          // exactly one literal, and the id-to-name pairing must stay one to one. Giving two
          // layouts the same id would make the second case unreachable and a compile error in the
          // switch.
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products is invalid. Received: ", tag));
        }
        case 162: {
          if ("layout/fragment_connected_products_base_error_dialog_0".equals(tag)) {
            return new FragmentConnectedProductsBaseErrorDialogBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_base_error_dialog is invalid. Received: ", tag));
        }
        case 163: {
          if ("layout-sw600dp/fragment_connected_products_cards_0".equals(tag)) {
            return new FragmentConnectedProductsCardsBindingSw600dpImpl(view, bindingComponent);
          }
          if ("layout/fragment_connected_products_cards_0".equals(tag)) {
            return new FragmentConnectedProductsCardsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_cards is invalid. Received: ", tag));
        }
        case 164: {
          if ("layout/fragment_connected_products_change_password_dti4_0".equals(tag)) {
            return new FragmentConnectedProductsChangePasswordDti4BindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_change_password_dti4 is invalid. Received: ", tag));
        }
        case 165: {
          if ("layout/fragment_connected_products_change_password_havanna_0".equals(tag)) {
            return new FragmentConnectedProductsChangePasswordHavannaBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_change_password_havanna is invalid. Received: ", tag));
        }
        case 166: {
          if ("layout/fragment_connected_products_change_password_tokio_0".equals(tag)) {
            return new FragmentConnectedProductsChangePasswordTokioBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_change_password_tokio is invalid. Received: ", tag));
        }
        case 167: {
          if ("layout/fragment_connected_products_connecting_delhi_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingDelhiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_delhi is invalid. Received: ", tag));
        }
        case 168: {
          if ("layout/fragment_connected_products_connecting_delhi_gallery_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingDelhiGalleryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_delhi_gallery is invalid. Received: ", tag));
        }
        case 169: {
          if ("layout/fragment_connected_products_connecting_dti4_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingDti4BindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_dti4 is invalid. Received: ", tag));
        }
        case 170: {
          if ("layout/fragment_connected_products_connecting_sentosa_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingSentosaBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_sentosa is invalid. Received: ", tag));
        }
        case 171: {
          if ("layout/fragment_connected_products_connecting_shanghai_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingShanghaiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_shanghai is invalid. Received: ", tag));
        }
        case 172: {
          if ("layout/fragment_connected_products_connecting_singapur_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingSingapurBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_singapur is invalid. Received: ", tag));
        }
        case 173: {
          if ("layout/fragment_connected_products_connecting_tokio_0".equals(tag)) {
            return new FragmentConnectedProductsConnectingTokioBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_connecting_tokio is invalid. Received: ", tag));
        }
        case 174: {
          if ("layout/fragment_connected_products_delhi_connectivity_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_connectivity_settings is invalid. Received: ", tag));
        }
        case 175: {
          if ("layout/fragment_connected_products_delhi_data_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiDataBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_data is invalid. Received: ", tag));
        }
        case 176: {
          if ("layout/fragment_connected_products_delhi_display_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiDisplaySettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_display_settings is invalid. Received: ", tag));
        }
        case 177: {
          if ("layout/fragment_connected_products_delhi_error_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiErrorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_error is invalid. Received: ", tag));
        }
        case 178: {
          if ("layout/fragment_connected_products_delhi_format_error_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiFormatErrorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_format_error is invalid. Received: ", tag));
        }
        case 179: {
          if ("layout/fragment_connected_products_delhi_format_success_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiFormatSuccessBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_format_success is invalid. Received: ", tag));
        }
        case 180: {
          if ("layout/fragment_connected_products_delhi_gallery_disconnected_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiGalleryDisconnectedBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_gallery_disconnected is invalid. Received: ", tag));
        }
        case 181: {
          if ("layout/fragment_connected_products_delhi_gallery_filters_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiGalleryFiltersBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_gallery_filters is invalid. Received: ", tag));
        }
        case 182: {
          if ("layout/fragment_connected_products_delhi_gallery_local_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiGalleryLocalBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_gallery_local is invalid. Received: ", tag));
        }
        case 183: {
          if ("layout/fragment_connected_products_delhi_gallery_product_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiGalleryProductBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_gallery_product is invalid. Received: ", tag));
        }
        case 184: {
          if ("layout/fragment_connected_products_delhi_general_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiGeneralSettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_general_settings is invalid. Received: ", tag));
        }
        case 185: {
          if ("layout/fragment_connected_products_delhi_livestream_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiLivestreamBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_livestream is invalid. Received: ", tag));
        }
        case 186: {
          if ("layout/fragment_connected_products_delhi_overview_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiOverviewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_overview is invalid. Received: ", tag));
        }
        case 187: {
          if ("layout/fragment_connected_products_delhi_product_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiProductSettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_product_settings is invalid. Received: ", tag));
        }
        case 188: {
          if ("layout/fragment_connected_products_delhi_profile_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiProfileBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_profile is invalid. Received: ", tag));
        }
        case 189: {
          if ("layout/fragment_connected_products_delhi_reset_success_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiResetSuccessBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_reset_success is invalid. Received: ", tag));
        }
        case 190: {
          if ("layout/fragment_connected_products_delhi_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDelhiSettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_delhi_settings is invalid. Received: ", tag));
        }
        case 191: {
          if ("layout/fragment_connected_products_demo_notice_0".equals(tag)) {
            return new FragmentConnectedProductsDemoNoticeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_demo_notice is invalid. Received: ", tag));
        }
        case 192: {
          if ("layout/fragment_connected_products_dti4_data_0".equals(tag)) {
            return new FragmentConnectedProductsDti4DataBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_data is invalid. Received: ", tag));
        }
        case 193: {
          if ("layout/fragment_connected_products_dti4_firmware_error_0".equals(tag)) {
            return new FragmentConnectedProductsDti4FirmwareErrorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_firmware_error is invalid. Received: ", tag));
        }
        case 194: {
          if ("layout/fragment_connected_products_dti4_gallery_disconnected_0".equals(tag)) {
            return new FragmentConnectedProductsDti4GalleryDisconnectedBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_gallery_disconnected is invalid. Received: ", tag));
        }
        case 195: {
          if ("layout/fragment_connected_products_dti4_gallery_local_0".equals(tag)) {
            return new FragmentConnectedProductsDti4GalleryLocalBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_gallery_local is invalid. Received: ", tag));
        }
        case 196: {
          if ("layout/fragment_connected_products_dti4_gallery_product_0".equals(tag)) {
            return new FragmentConnectedProductsDti4GalleryProductBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_gallery_product is invalid. Received: ", tag));
        }
        case 197: {
          if ("layout/fragment_connected_products_dti4_livestream_0".equals(tag)) {
            return new FragmentConnectedProductsDti4LivestreamBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_livestream is invalid. Received: ", tag));
        }
        case 198: {
          if ("layout/fragment_connected_products_dti4_overview_0".equals(tag)) {
            return new FragmentConnectedProductsDti4OverviewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_overview is invalid. Received: ", tag));
        }
        case 199: {
          if ("layout/fragment_connected_products_dti4_product_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDti4ProductSettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_product_settings is invalid. Received: ", tag));
        }
        // Id 200 is the highest one handled. A layout given a higher id needs a case of its own,
        // or lookups for it fall through and return null instead of a binding.
        case 200: {
          if ("layout/fragment_connected_products_dti4_settings_0".equals(tag)) {
            return new FragmentConnectedProductsDti4SettingsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_connected_products_dti4_settings is invalid. Received: ", tag));
        }
      }
    // Reached only when layoutId matched no case, since every case either returns or throws.
    // Returning null here rather than throwing is what marks an id as unknown to this method, as
    // opposed to a known id with a bad tag.
    return null;
  }
}
