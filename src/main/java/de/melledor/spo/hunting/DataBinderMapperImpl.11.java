package de.melledor.spo.hunting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.NewsSharedMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.PartBallisticEditAmmunitionBindingImpl;
import de.melledor.spo.hunting.databinding.PartBallisticEditRiflescopeBindingImpl;
import de.melledor.spo.hunting.databinding.PartBallisticImagesBindingImpl;
import de.melledor.spo.hunting.databinding.PartBallisticImagesBindingW600dpImpl;
import de.melledor.spo.hunting.databinding.PartBallisticShotPicturesBindingImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsDti4OverviewFeaturesBindingImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsDti4OverviewFeaturesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsShanghaiOverviewFeaturesBindingImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsShanghaiOverviewFeaturesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsSingapurOverviewFeaturesBindingImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsSingapurOverviewFeaturesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartConnectedProductsTokioOverviewFeaturesBindingImpl;
import de.melledor.spo.hunting.databinding.PartDelhiLivestreamHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryEditBallisticBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryEditBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryEditMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryEditNotesBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryEditShotTakenBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryImagesBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.PartDiaryNotesBindingImpl;
import de.melledor.spo.hunting.databinding.PartDti4LivestreamHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundCompassBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundCreateAreaHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundCreateAreaHelpBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundCreateAreaMapModesBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundEditAreaHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundEditAreaHelpBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundMapLayersBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundMapModesBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundMapModesLayersBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundMapModesLayersBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundPreviewHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartHuntingGroundPreviewHelpBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsBottomBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsEditAmmunitionBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsEditAmmunitionBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsImagesBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsMiddleBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsReceiptBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsTopBindingImpl;
import de.melledor.spo.hunting.databinding.PartMyProductsTopBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.PartNoEntriesInfoItemBindingImpl;
import de.melledor.spo.hunting.databinding.PartSentosaLivestreamHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartSingapurLivestreamHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBindingImpl;
import de.melledor.spo.hunting.databinding.PixelRepairControlBindingImpl;
import de.melledor.spo.hunting.databinding.ProductSettingsPickableItemBindingImpl;
import de.melledor.spo.hunting.databinding.SeparatorLineBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingDisplaySeekbarBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsColorModeBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsDisplayBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsIconModeBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsLanguageBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsShutterModeBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsSmartStandByModeBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsUltraClearModeBindingImpl;
import de.melledor.spo.hunting.databinding.ShanghaiSettingsZeroingProfilesBindingImpl;

/**
 * Picks the binding class for an inflated view by checking two things together. The integer
 * layoutId selects a case, and the view's tag string selects among that layout's resource-folder
 * variants. Each layout constant here owns exactly one case in bindLayoutByTag. Adding a layout
 * therefore means adding a constant, an import and a case together. A constant without a case
 * makes that id fall through to the null return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The layout ids form one unbroken run from 451 through 500, fifty values for fifty cases.
     * They must be distinct compile-time constants, because Java rejects duplicate case labels.
     * Two constants sharing a value would stop the switch from compiling rather than silently
     * route one layout to the other's binding.
     */
    private static final int LAYOUT_NEWSSHAREDMYPRODUCTS = 451;

    private static final int LAYOUT_PARTBALLISTICEDITAMMUNITION = 452;

    private static final int LAYOUT_PARTBALLISTICEDITRIFLESCOPE = 453;

    private static final int LAYOUT_PARTBALLISTICIMAGES = 454;

    private static final int LAYOUT_PARTBALLISTICSHOTPICTURES = 455;

    private static final int LAYOUT_PARTCONNECTEDPRODUCTSDTI4OVERVIEWFEATURES = 456;

    private static final int LAYOUT_PARTCONNECTEDPRODUCTSSHANGHAIOVERVIEWFEATURES = 457;

    private static final int LAYOUT_PARTCONNECTEDPRODUCTSSINGAPUROVERVIEWFEATURES = 458;

    private static final int LAYOUT_PARTCONNECTEDPRODUCTSTOKIOOVERVIEWFEATURES = 459;

    private static final int LAYOUT_PARTDELHILIVESTREAMHELP = 460;

    private static final int LAYOUT_PARTDIARYEDIT = 461;

    private static final int LAYOUT_PARTDIARYEDITBALLISTIC = 462;

    private static final int LAYOUT_PARTDIARYEDITMYPRODUCTS = 463;

    private static final int LAYOUT_PARTDIARYEDITNOTES = 464;

    private static final int LAYOUT_PARTDIARYEDITSHOTTAKEN = 465;

    private static final int LAYOUT_PARTDIARYIMAGES = 466;

    private static final int LAYOUT_PARTDIARYMYPRODUCTS = 467;

    private static final int LAYOUT_PARTDIARYNOTES = 468;

    private static final int LAYOUT_PARTDTI4LIVESTREAMHELP = 469;

    private static final int LAYOUT_PARTHUNTINGGROUNDCOMPASS = 470;

    private static final int LAYOUT_PARTHUNTINGGROUNDCREATEAREAHELP = 471;

    private static final int LAYOUT_PARTHUNTINGGROUNDCREATEAREAMAPMODES = 472;

    private static final int LAYOUT_PARTHUNTINGGROUNDEDITAREAHELP = 473;

    private static final int LAYOUT_PARTHUNTINGGROUNDMAPLAYERS = 474;

    private static final int LAYOUT_PARTHUNTINGGROUNDMAPMODES = 475;

    private static final int LAYOUT_PARTHUNTINGGROUNDMAPMODESLAYERS = 476;

    private static final int LAYOUT_PARTHUNTINGGROUNDPREVIEWHELP = 477;

    private static final int LAYOUT_PARTMYPRODUCTSBOTTOM = 478;

    private static final int LAYOUT_PARTMYPRODUCTSEDITAMMUNITION = 479;

    private static final int LAYOUT_PARTMYPRODUCTSIMAGES = 480;

    private static final int LAYOUT_PARTMYPRODUCTSMIDDLE = 481;

    private static final int LAYOUT_PARTMYPRODUCTSRECEIPT = 482;

    private static final int LAYOUT_PARTMYPRODUCTSTOP = 483;

    private static final int LAYOUT_PARTNOENTRIESINFOITEM = 484;

    private static final int LAYOUT_PARTSENTOSALIVESTREAMHELP = 485;

    private static final int LAYOUT_PARTSINGAPURLIVESTREAMHELP = 486;

    private static final int LAYOUT_PARTTOKIOLIVESTREAMHELP = 487;

    private static final int LAYOUT_PIXELREPAIRCONTROL = 488;

    private static final int LAYOUT_PRODUCTSETTINGSPICKABLEITEM = 489;

    private static final int LAYOUT_SEPARATORLINE = 490;

    private static final int LAYOUT_SHANGHAISETTINGDISPLAYSEEKBAR = 491;

    private static final int LAYOUT_SHANGHAISETTINGSWITCH = 492;

    private static final int LAYOUT_SHANGHAISETTINGSCOLORMODE = 493;

    private static final int LAYOUT_SHANGHAISETTINGSDISPLAY = 494;

    private static final int LAYOUT_SHANGHAISETTINGSICONMODE = 495;

    private static final int LAYOUT_SHANGHAISETTINGSLANGUAGE = 496;

    private static final int LAYOUT_SHANGHAISETTINGSSHUTTERMODE = 497;

    private static final int LAYOUT_SHANGHAISETTINGSSMARTSTANDBYMODE = 498;

    private static final int LAYOUT_SHANGHAISETTINGSULTRACLEARMODE = 499;

    /**
     * Last id of the run. A layout appended after this would take 501, which keeps the values
     * consecutive and unique.
     */
    private static final int LAYOUT_SHANGHAISETTINGSZEROINGPROFILES = 500;

    /**
     * Returns a binding for view when layoutId is one of the ids above and tag names a variant of
     * that same layout. A matching id and tag give a freshly constructed binding on every call;
     * nothing is cached or reused. A known id with a tag that matches none of its variants throws
     * IllegalArgumentException. An id outside 451 to 500 returns null, so callers must check for
     * null and cannot rely on an exception for an unknown id. The component argument is only
     * forwarded to the binding constructor.
     */
    public static ViewDataBinding bindLayoutByTag(DataBindingComponent component, View view, int layoutId, Object tag) {

        // Every case either returns or throws, so no case falls through into the next. Only ids
        // that match no case reach the return at the end.
        switch (layoutId) {
            // A layout with a single variant accepts only its default-folder tag. Inflating the
            // same layout from a qualified folder would throw here until a branch and its binding
            // class are added.
            case LAYOUT_NEWSSHAREDMYPRODUCTS: {
                // Tags have the form "<folder>/<layout name>_0", where folder is the resource
                // directory the layout came from. Comparison is exact and case-sensitive. The
                // literal is the receiver of equals, so a null tag is simply unequal and ends in
                // the throw rather than a NullPointerException. A tag that is not a String never
                // matches either. A tag for the right layout with any suffix other than _0 is also
                // rejected.
                if ("layout/news_shared_my_products_0".equals(tag)) {
                    return new NewsSharedMyProductsBindingImpl(view, component);
                }
                // The message repeats the received tag. A mismatch, such as a tag from one layout
                // paired with another layout's id, can then be identified from the exception text
                // alone.
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for news_shared_my_products is invalid. Received: ", tag));
            }
            case LAYOUT_PARTBALLISTICEDITAMMUNITION: {
                if ("layout/part_ballistic_edit_ammunition_0".equals(tag)) {
                    return new PartBallisticEditAmmunitionBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_ballistic_edit_ammunition is invalid. Received: ", tag));
            }
            case LAYOUT_PARTBALLISTICEDITRIFLESCOPE: {
                if ("layout/part_ballistic_edit_riflescope_0".equals(tag)) {
                    return new PartBallisticEditRiflescopeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_ballistic_edit_riflescope is invalid. Received: ", tag));
            }
            // This layout has two variants, the default folder and layout-w600dp. w600dp is
            // Android's available-width qualifier, not the smallest-width qualifier sw600dp used
            // by the other layouts in this file. The tag check must keep w600dp, because a tag
            // written with sw600dp here would never match what the view carries, and every
            // wide-screen inflation of this layout would throw.
            case LAYOUT_PARTBALLISTICIMAGES: {
                if ("layout/part_ballistic_images_0".equals(tag)) {
                    return new PartBallisticImagesBindingImpl(view, component);
                }
                // Each qualifier variant maps to its own binding class, so the w600dp tag returns
                // a different implementation than the default tag above.
                if ("layout-w600dp/part_ballistic_images_0".equals(tag)) {
                    return new PartBallisticImagesBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_ballistic_images is invalid. Received: ", tag));
            }
            case LAYOUT_PARTBALLISTICSHOTPICTURES: {
                if ("layout/part_ballistic_shot_pictures_0".equals(tag)) {
                    return new PartBallisticShotPicturesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_ballistic_shot_pictures is invalid. Received: ", tag));
            }
            // The sw600dp variant is tested before the default here, while most other cases test
            // the default first. The order has no effect: the two tags are different strings and
            // equals is exact, so at most one branch can match any tag.
            case LAYOUT_PARTCONNECTEDPRODUCTSDTI4OVERVIEWFEATURES: {
                if ("layout-sw600dp/part_connected_products_dti4_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsDti4OverviewFeaturesBindingSw600dpImpl(view, component);
                }
                if ("layout/part_connected_products_dti4_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsDti4OverviewFeaturesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_connected_products_dti4_overview_features is invalid. Received: ", tag));
            }
            // A layout with a tablet variant accepts exactly two tags. The sw600dp branch returns
            // the Sw600dp binding class, and a tag from any other folder, for example
            // layout-w600dp, throws even though the layout name matches.
            case LAYOUT_PARTCONNECTEDPRODUCTSSHANGHAIOVERVIEWFEATURES: {
                if ("layout/part_connected_products_shanghai_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsShanghaiOverviewFeaturesBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_connected_products_shanghai_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsShanghaiOverviewFeaturesBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_connected_products_shanghai_overview_features is invalid. Received: ", tag));
            }
            case LAYOUT_PARTCONNECTEDPRODUCTSSINGAPUROVERVIEWFEATURES: {
                if ("layout/part_connected_products_singapur_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsSingapurOverviewFeaturesBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_connected_products_singapur_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsSingapurOverviewFeaturesBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_connected_products_singapur_overview_features is invalid. Received: ", tag));
            }
            case LAYOUT_PARTCONNECTEDPRODUCTSTOKIOOVERVIEWFEATURES: {
                if ("layout/part_connected_products_tokio_overview_features_0".equals(tag)) {
                    return new PartConnectedProductsTokioOverviewFeaturesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_connected_products_tokio_overview_features is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDELHILIVESTREAMHELP: {
                if ("layout/part_delhi_livestream_help_0".equals(tag)) {
                    return new PartDelhiLivestreamHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_delhi_livestream_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYEDIT: {
                if ("layout/part_diary_edit_0".equals(tag)) {
                    return new PartDiaryEditBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_edit is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYEDITBALLISTIC: {
                if ("layout/part_diary_edit_ballistic_0".equals(tag)) {
                    return new PartDiaryEditBallisticBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_edit_ballistic is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYEDITMYPRODUCTS: {
                if ("layout/part_diary_edit_my_products_0".equals(tag)) {
                    return new PartDiaryEditMyProductsBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_edit_my_products is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYEDITNOTES: {
                if ("layout/part_diary_edit_notes_0".equals(tag)) {
                    return new PartDiaryEditNotesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_edit_notes is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYEDITSHOTTAKEN: {
                if ("layout/part_diary_edit_shot_taken_0".equals(tag)) {
                    return new PartDiaryEditShotTakenBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_edit_shot_taken is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYIMAGES: {
                if ("layout/part_diary_images_0".equals(tag)) {
                    return new PartDiaryImagesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_images is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYMYPRODUCTS: {
                if ("layout/part_diary_my_products_0".equals(tag)) {
                    return new PartDiaryMyProductsBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_my_products is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDIARYNOTES: {
                if ("layout/part_diary_notes_0".equals(tag)) {
                    return new PartDiaryNotesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_diary_notes is invalid. Received: ", tag));
            }
            case LAYOUT_PARTDTI4LIVESTREAMHELP: {
                if ("layout/part_dti4_livestream_help_0".equals(tag)) {
                    return new PartDti4LivestreamHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_dti4_livestream_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDCOMPASS: {
                if ("layout/part_hunting_ground_compass_0".equals(tag)) {
                    return new PartHuntingGroundCompassBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_compass is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDCREATEAREAHELP: {
                if ("layout/part_hunting_ground_create_area_help_0".equals(tag)) {
                    return new PartHuntingGroundCreateAreaHelpBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_hunting_ground_create_area_help_0".equals(tag)) {
                    return new PartHuntingGroundCreateAreaHelpBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_create_area_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDCREATEAREAMAPMODES: {
                if ("layout/part_hunting_ground_create_area_map_modes_0".equals(tag)) {
                    return new PartHuntingGroundCreateAreaMapModesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_create_area_map_modes is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDEDITAREAHELP: {
                if ("layout-sw600dp/part_hunting_ground_edit_area_help_0".equals(tag)) {
                    return new PartHuntingGroundEditAreaHelpBindingSw600dpImpl(view, component);
                }
                if ("layout/part_hunting_ground_edit_area_help_0".equals(tag)) {
                    return new PartHuntingGroundEditAreaHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_edit_area_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDMAPLAYERS: {
                if ("layout/part_hunting_ground_map_layers_0".equals(tag)) {
                    return new PartHuntingGroundMapLayersBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_map_layers is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDMAPMODES: {
                if ("layout/part_hunting_ground_map_modes_0".equals(tag)) {
                    return new PartHuntingGroundMapModesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_map_modes is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDMAPMODESLAYERS: {
                if ("layout-sw600dp/part_hunting_ground_map_modes_layers_0".equals(tag)) {
                    return new PartHuntingGroundMapModesLayersBindingSw600dpImpl(view, component);
                }
                if ("layout/part_hunting_ground_map_modes_layers_0".equals(tag)) {
                    return new PartHuntingGroundMapModesLayersBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_map_modes_layers is invalid. Received: ", tag));
            }
            case LAYOUT_PARTHUNTINGGROUNDPREVIEWHELP: {
                if ("layout/part_hunting_ground_preview_help_0".equals(tag)) {
                    return new PartHuntingGroundPreviewHelpBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_hunting_ground_preview_help_0".equals(tag)) {
                    return new PartHuntingGroundPreviewHelpBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_hunting_ground_preview_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSBOTTOM: {
                if ("layout/part_my_products_bottom_0".equals(tag)) {
                    return new PartMyProductsBottomBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_bottom is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSEDITAMMUNITION: {
                if ("layout/part_my_products_edit_ammunition_0".equals(tag)) {
                    return new PartMyProductsEditAmmunitionBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_my_products_edit_ammunition_0".equals(tag)) {
                    return new PartMyProductsEditAmmunitionBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_edit_ammunition is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSIMAGES: {
                if ("layout/part_my_products_images_0".equals(tag)) {
                    return new PartMyProductsImagesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_images is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSMIDDLE: {
                if ("layout/part_my_products_middle_0".equals(tag)) {
                    return new PartMyProductsMiddleBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_middle is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSRECEIPT: {
                if ("layout/part_my_products_receipt_0".equals(tag)) {
                    return new PartMyProductsReceiptBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_receipt is invalid. Received: ", tag));
            }
            case LAYOUT_PARTMYPRODUCTSTOP: {
                if ("layout/part_my_products_top_0".equals(tag)) {
                    return new PartMyProductsTopBindingImpl(view, component);
                }
                if ("layout-sw600dp/part_my_products_top_0".equals(tag)) {
                    return new PartMyProductsTopBindingSw600dpImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_my_products_top is invalid. Received: ", tag));
            }
            case LAYOUT_PARTNOENTRIESINFOITEM: {
                if ("layout/part_no_entries_info_item_0".equals(tag)) {
                    return new PartNoEntriesInfoItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_no_entries_info_item is invalid. Received: ", tag));
            }
            case LAYOUT_PARTSENTOSALIVESTREAMHELP: {
                if ("layout/part_sentosa_livestream_help_0".equals(tag)) {
                    return new PartSentosaLivestreamHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_sentosa_livestream_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTSINGAPURLIVESTREAMHELP: {
                if ("layout/part_singapur_livestream_help_0".equals(tag)) {
                    return new PartSingapurLivestreamHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_singapur_livestream_help is invalid. Received: ", tag));
            }
            case LAYOUT_PARTTOKIOLIVESTREAMHELP: {
                if ("layout/part_tokio_livestream_help_0".equals(tag)) {
                    return new PartTokioLivestreamHelpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for part_tokio_livestream_help is invalid. Received: ", tag));
            }
            case LAYOUT_PIXELREPAIRCONTROL: {
                if ("layout/pixel_repair_control_0".equals(tag)) {
                    return new PixelRepairControlBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for pixel_repair_control is invalid. Received: ", tag));
            }
            case LAYOUT_PRODUCTSETTINGSPICKABLEITEM: {
                if ("layout/product_settings_pickable_item_0".equals(tag)) {
                    return new ProductSettingsPickableItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for product_settings_pickable_item is invalid. Received: ", tag));
            }
            case LAYOUT_SEPARATORLINE: {
                if ("layout/separator_line_0".equals(tag)) {
                    return new SeparatorLineBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for separator_line is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGDISPLAYSEEKBAR: {
                if ("layout/shanghai_setting_display_seekbar_0".equals(tag)) {
                    return new ShanghaiSettingDisplaySeekbarBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_setting_display_seekbar is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSWITCH: {
                if ("layout/shanghai_setting_switch_0".equals(tag)) {
                    return new ShanghaiSettingSwitchBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_setting_switch is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSCOLORMODE: {
                if ("layout/shanghai_settings_color_mode_0".equals(tag)) {
                    return new ShanghaiSettingsColorModeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_color_mode is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSDISPLAY: {
                if ("layout/shanghai_settings_display_0".equals(tag)) {
                    return new ShanghaiSettingsDisplayBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_display is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSICONMODE: {
                if ("layout/shanghai_settings_icon_mode_0".equals(tag)) {
                    return new ShanghaiSettingsIconModeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_icon_mode is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSLANGUAGE: {
                if ("layout/shanghai_settings_language_0".equals(tag)) {
                    return new ShanghaiSettingsLanguageBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_language is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSSHUTTERMODE: {
                if ("layout/shanghai_settings_shutter_mode_0".equals(tag)) {
                    return new ShanghaiSettingsShutterModeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_shutter_mode is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSSMARTSTANDBYMODE: {
                if ("layout/shanghai_settings_smart_stand_by_mode_0".equals(tag)) {
                    return new ShanghaiSettingsSmartStandByModeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_smart_stand_by_mode is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSULTRACLEARMODE: {
                if ("layout/shanghai_settings_ultra_clear_mode_0".equals(tag)) {
                    return new ShanghaiSettingsUltraClearModeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_ultra_clear_mode is invalid. Received: ", tag));
            }
            case LAYOUT_SHANGHAISETTINGSZEROINGPROFILES: {
                if ("layout/shanghai_settings_zeroing_profiles_0".equals(tag)) {
                    return new ShanghaiSettingsZeroingProfilesBindingImpl(view, component);
                }
                throw new IllegalArgumentException(StringHelpers.concatObject("The tag for shanghai_settings_zeroing_profiles is invalid. Received: ", tag));
            }
        }
        // Reached only for layout ids that match no case above. The caller receives null instead
        // of an exception, and must check for it. If a constant's value drifts from the id the
        // caller passes, the symptom is this null rather than the tag exception.
        return null;
    }

}
