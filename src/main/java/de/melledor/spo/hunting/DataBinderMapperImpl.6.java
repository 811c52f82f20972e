package de.melledor.spo.hunting;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryVideoPlayerBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnDelhiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnDti4BindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnSentosaBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnShanghaiBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnSingapurBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnTokioBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnVictoryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsInitBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsInitBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryDisconnectedBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryLocalBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryPreviewImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryProductBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaPasswordInputBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareSuccessBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiRemoteControlBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiZeroingProfilesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiZeroingProfilesRenameBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurFirmwareErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryDisconnectedBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryLocalBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryProductBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurProductSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioDataBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryDisconnectedBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryLocalBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryProductBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioLivestreamBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioProductSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioRemoteControlBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioZeroingProfilesBindingImpl;

/**
 * Turns an integer layout id plus the tag carried by an inflated root view into the matching
 * ViewDataBinding. The id picks the layout and the tag picks which resource folder's version of it
 * was inflated, so both must agree before any binding object is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   // Handles the internal layout ids 201 to 250; any other id yields null.
   public static ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
       int layoutId, Object tag) {
       // Every case below ends in a return or a throw, so no case falls through into the next one.
       // Only ids outside 201 to 250 reach the final return null. Keep that shape when adding a
       // case: without its throw, a bad tag would drop into the neighbouring case's check and fail
       // there under the wrong layout name.
       switch(layoutId) {
       // The cases run in alphabetical order of layout name, from 201 for
       // fragment_connected_products_gallery to 250 for
       // fragment_connected_products_tokio_zeroing_profiles. What matters is that each number and
       // its tag string name the same layout. If they disagree, every inflation of that layout
       // ends in the throw.
       case 201: {
           // The literal is the receiver of equals, so a null tag does not raise
           // NullPointerException. It fails the match and reaches the throw, whose message then
           // ends in "Received: null". A tag object that is not a String never matches either.
           if ("layout/fragment_connected_products_gallery_0".equals(tag)) {
               return new FragmentConnectedProductsGalleryBindingImpl(view, component);
           }
           // A known id with a wrong tag is treated as an error instead of returning null. Null is
           // kept for ids this method does not handle, so a caller can tell an id outside this
           // range from a layout whose root tag disagrees with its id.
           throw new IllegalArgumentException("The tag for fragment_connected_products_gallery is invalid. Received: " + tag);
       }
       case 202: {
           if ("layout/fragment_connected_products_gallery_preview_0".equals(tag)) {
               return new FragmentConnectedProductsGalleryPreviewBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_gallery_preview is invalid. Received: " + tag);
       }
       case 203: {
           if ("layout/fragment_connected_products_gallery_preview_image_0".equals(tag)) {
               return new FragmentConnectedProductsGalleryPreviewImageBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_gallery_preview_image is invalid. Received: " + tag);
       }
       case 204: {
           if ("layout/fragment_connected_products_gallery_video_player_0".equals(tag)) {
               return new FragmentConnectedProductsGalleryVideoPlayerBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_gallery_video_player is invalid. Received: " + tag);
       }
       case 205: {
           if ("layout/fragment_connected_products_how_to_conn_delhi_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnDelhiBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_delhi is invalid. Received: " + tag);
       }
       case 206: {
           if ("layout/fragment_connected_products_how_to_conn_dti4_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnDti4BindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_dti4 is invalid. Received: " + tag);
       }
       case 207: {
           if ("layout/fragment_connected_products_how_to_conn_sentosa_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnSentosaBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_sentosa is invalid. Received: " + tag);
       }
       case 208: {
           if ("layout/fragment_connected_products_how_to_conn_shanghai_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnShanghaiBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_shanghai is invalid. Received: " + tag);
       }
       case 209: {
           if ("layout/fragment_connected_products_how_to_conn_singapur_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnSingapurBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_singapur is invalid. Received: " + tag);
       }
       case 210: {
           if ("layout/fragment_connected_products_how_to_conn_tokio_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnTokioBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_tokio is invalid. Received: " + tag);
       }
       case 211: {
           if ("layout/fragment_connected_products_how_to_conn_victory_0".equals(tag)) {
               return new FragmentConnectedProductsHowToConnVictoryBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_how_to_conn_victory is invalid. Received: " + tag);
       }
       // Layout 212 is the only one in this range with two variants: the default layout folder and
       // the sw600dp folder, each with its own binding class. The two tags differ only in the
       // folder prefix, so both checks can never match at once and their order does not matter. A
       // tag from any other folder still falls through to the throw.
       case 212: {
           if ("layout/fragment_connected_products_init_0".equals(tag)) {
               return new FragmentConnectedProductsInitBindingImpl(view, component);
           }
           // Adding another qualifier folder for this layout needs its own check here. Otherwise a
           // device that picks that folder gets the IllegalArgumentException below on every
           // inflation.
           if ("layout-sw600dp/fragment_connected_products_init_0".equals(tag)) {
               return new FragmentConnectedProductsInitBindingSw600dpImpl(view, component);
           }
           // The message names only the layout, not the folder. A tag from an unlisted folder is
           // visible only in the part after "Received:".
           throw new IllegalArgumentException("The tag for fragment_connected_products_init is invalid. Received: " + tag);
       }
       case 213: {
           if ("layout/fragment_connected_products_sentosa_data_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaDataBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_data is invalid. Received: " + tag);
       }
       case 214: {
           if ("layout/fragment_connected_products_sentosa_gallery_disconnected_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaGalleryDisconnectedBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_gallery_disconnected is invalid. Received: " + tag);
       }
       case 215: {
           if ("layout/fragment_connected_products_sentosa_gallery_filters_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaGalleryFiltersBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_gallery_filters is invalid. Received: " + tag);
       }
       case 216: {
           if ("layout/fragment_connected_products_sentosa_gallery_local_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaGalleryLocalBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_gallery_local is invalid. Received: " + tag);
       }
       case 217: {
           if ("layout/fragment_connected_products_sentosa_gallery_preview_image_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaGalleryPreviewImageBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_gallery_preview_image is invalid. Received: " + tag);
       }
       case 218: {
           if ("layout/fragment_connected_products_sentosa_gallery_product_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaGalleryProductBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_gallery_product is invalid. Received: " + tag);
       }
       case 219: {
           if ("layout/fragment_connected_products_sentosa_livestream_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaLivestreamBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_livestream is invalid. Received: " + tag);
       }
       case 220: {
           if ("layout/fragment_connected_products_sentosa_overview_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaOverviewBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_overview is invalid. Received: " + tag);
       }
       case 221: {
           if ("layout/fragment_connected_products_sentosa_password_input_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaPasswordInputBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_password_input is invalid. Received: " + tag);
       }
       case 222: {
           if ("layout/fragment_connected_products_sentosa_settings_0".equals(tag)) {
               return new FragmentConnectedProductsSentosaSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_sentosa_settings is invalid. Received: " + tag);
       }
       case 223: {
           if ("layout/fragment_connected_products_shanghai_data_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiDataBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_data is invalid. Received: " + tag);
       }
       case 224: {
           if ("layout/fragment_connected_products_shanghai_firmware_confirmation_error_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_firmware_confirmation_error is invalid. Received: " + tag);
       }
       case 225: {
           if ("layout/fragment_connected_products_shanghai_firmware_error_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiFirmwareErrorBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_firmware_error is invalid. Received: " + tag);
       }
       case 226: {
           if ("layout/fragment_connected_products_shanghai_firmware_success_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiFirmwareSuccessBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_firmware_success is invalid. Received: " + tag);
       }
       case 227: {
           if ("layout/fragment_connected_products_shanghai_overview_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiOverviewBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_overview is invalid. Received: " + tag);
       }
       case 228: {
           if ("layout/fragment_connected_products_shanghai_remote_control_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiRemoteControlBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_remote_control is invalid. Received: " + tag);
       }
       case 229: {
           if ("layout/fragment_connected_products_shanghai_settings_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_settings is invalid. Received: " + tag);
       }
       case 230: {
           if ("layout/fragment_connected_products_shanghai_zeroing_profiles_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiZeroingProfilesBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_zeroing_profiles is invalid. Received: " + tag);
       }
       case 231: {
           if ("layout/fragment_connected_products_shanghai_zeroing_profiles_rename_0".equals(tag)) {
               return new FragmentConnectedProductsShanghaiZeroingProfilesRenameBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_shanghai_zeroing_profiles_rename is invalid. Received: " + tag);
       }
       case 232: {
           if ("layout/fragment_connected_products_singapur_data_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurDataBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_data is invalid. Received: " + tag);
       }
       case 233: {
           if ("layout/fragment_connected_products_singapur_firmware_error_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurFirmwareErrorBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_firmware_error is invalid. Received: " + tag);
       }
       case 234: {
           if ("layout/fragment_connected_products_singapur_gallery_disconnected_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurGalleryDisconnectedBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_gallery_disconnected is invalid. Received: " + tag);
       }
       case 235: {
           if ("layout/fragment_connected_products_singapur_gallery_local_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurGalleryLocalBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_gallery_local is invalid. Received: " + tag);
       }
       case 236: {
           if ("layout/fragment_connected_products_singapur_gallery_product_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurGalleryProductBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_gallery_product is invalid. Received: " + tag);
       }
       case 237: {
           if ("layout/fragment_connected_products_singapur_livestream_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurLivestreamBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_livestream is invalid. Received: " + tag);
       }
       case 238: {
           if ("layout/fragment_connected_products_singapur_overview_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurOverviewBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_overview is invalid. Received: " + tag);
       }
       case 239: {
           if ("layout/fragment_connected_products_singapur_product_settings_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurProductSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_product_settings is invalid. Received: " + tag);
       }
       case 240: {
           if ("layout/fragment_connected_products_singapur_settings_0".equals(tag)) {
               return new FragmentConnectedProductsSingapurSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_singapur_settings is invalid. Received: " + tag);
       }
       case 241: {
           if ("layout/fragment_connected_products_tokio_data_0".equals(tag)) {
               return new FragmentConnectedProductsTokioDataBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_data is invalid. Received: " + tag);
       }
       case 242: {
           if ("layout/fragment_connected_products_tokio_gallery_disconnected_0".equals(tag)) {
               return new FragmentConnectedProductsTokioGalleryDisconnectedBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_gallery_disconnected is invalid. Received: " + tag);
       }
       case 243: {
           if ("layout/fragment_connected_products_tokio_gallery_local_0".equals(tag)) {
               return new FragmentConnectedProductsTokioGalleryLocalBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_gallery_local is invalid. Received: " + tag);
       }
       case 244: {
           if ("layout/fragment_connected_products_tokio_gallery_product_0".equals(tag)) {
               return new FragmentConnectedProductsTokioGalleryProductBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_gallery_product is invalid. Received: " + tag);
       }
       case 245: {
           if ("layout/fragment_connected_products_tokio_livestream_0".equals(tag)) {
               return new FragmentConnectedProductsTokioLivestreamBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_livestream is invalid. Received: " + tag);
       }
       case 246: {
           if ("layout/fragment_connected_products_tokio_overview_0".equals(tag)) {
               return new FragmentConnectedProductsTokioOverviewBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_overview is invalid. Received: " + tag);
       }
       case 247: {
           if ("layout/fragment_connected_products_tokio_product_settings_0".equals(tag)) {
               return new FragmentConnectedProductsTokioProductSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_product_settings is invalid. Received: " + tag);
       }
       case 248: {
           if ("layout/fragment_connected_products_tokio_remote_control_0".equals(tag)) {
               return new FragmentConnectedProductsTokioRemoteControlBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_remote_control is invalid. Received: " + tag);
       }
       case 249: {
           if ("layout/fragment_connected_products_tokio_settings_0".equals(tag)) {
               return new FragmentConnectedProductsTokioSettingsBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_settings is invalid. Received: " + tag);
       }
       case 250: {
           if ("layout/fragment_connected_products_tokio_zeroing_profiles_0".equals(tag)) {
               return new FragmentConnectedProductsTokioZeroingProfilesBindingImpl(view, component);
           }
           throw new IllegalArgumentException("The tag for fragment_connected_products_tokio_zeroing_profiles is invalid. Received: " + tag);
       }
       }
       // Null here means only that the id lies outside 201 to 250. A view with a bad tag never
       // gets here, because the cases above throw for it.
       return null;
   }

}
