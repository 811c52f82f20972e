package de.melledor.spo.hunting;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.StringHelpers;
import de.melledor.spo.hunting.databinding.FragmentSelteRiaEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSelteRiaEntriesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentSelteRiaMapBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSelteRiaSharedEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSelteRiaSharedEntriesBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentLicensesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentLoaderBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentLoginBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentLoginWhyRegisterReminderBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsBigImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsCategoryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsFilterBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsOverviewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProductsPreviewImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileErrorBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFirstTimeBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFirstTimeBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsEditBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsEditBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsNoEntriesBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentNewsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentNewsBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentNewsCommentBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentNewsCommentBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentNewsImageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentProfileTabsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSettingsBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentShanghaiSyncBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSharingBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentSharingBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentSingapurGalleryFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTermsAndPrivacyBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTokioGalleryFiltersBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTutorialBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTutorialPageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTutorialPageBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentTutorialSummaryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentTutorialSummaryBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentWelcomeBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewIntroBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewIntroBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewPageBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewPageBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewSummaryBindingImpl;
import de.melledor.spo.hunting.databinding.FragmentWhatsnewSummaryBindingSw600dpImpl;
import de.melledor.spo.hunting.databinding.GeneralSettingsPickableItemBindingImpl;
import de.melledor.spo.hunting.databinding.GroupRowBindingImpl;
import de.melledor.spo.hunting.databinding.GroupsBallisticPartBindingImpl;
import de.melledor.spo.hunting.databinding.GroupsDiaryPartBindingImpl;
import de.melledor.spo.hunting.databinding.ItemZeroingProfilesBackupBindingImpl;
import de.melledor.spo.hunting.databinding.ItemZeroingProfilesBackupTokioBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutBallisticNoPhotosBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutBallisticNoProfileBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutBallisticTabBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutConnectedProductsLoadingBindingImpl;
import de.melledor.spo.hunting.databinding.LayoutDiaryNoEntriesBindingImpl;

/**
 * Maps an internal layout id and the tag on the view's root to the binding class that fits that
 * layout and resource folder. This method covers ids 301 to 350 only, one layout name per id with
 * no gaps, and one or two accepted folder variants per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 301 to 350, chosen by the view's layout tag.
  public static ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case accepts only exact tag strings. A tag that names the right layout but a different
    // folder or a different numeric suffix is rejected rather than matched to the nearest variant.
    // An id outside 301 to 350 skips every case and gets null.
    switch(internalId) {
        case 301: {
          // Calling equals on the literal means a null tag does not throw NullPointerException
          // here. A null tag fails every check in its case and ends at the
          // IllegalArgumentException.
          if ("layout/fragment_hunting_grounds_entries_0".equals(tag)) {
            return new FragmentSelteRiaEntriesBindingImpl(view, component);
          }
          // The default and sw600dp tags of one layout map to two distinct binding classes. A new
          // resource folder for this layout needs its own check in this case, or inflating the
          // view throws below.
          if ("layout-sw600dp/fragment_hunting_grounds_entries_0".equals(tag)) {
            return new FragmentSelteRiaEntriesBindingSw600dpImpl(view, component);
          }
          // A known id with an unknown tag throws instead of returning null. This keeps it
          // distinct from an id this method does not handle, which returns null at the end. The
          // message names the layout and includes the tag that was received.
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_hunting_grounds_entries is invalid. Received: ", tag));
        }
        case 302: {
          if ("layout/fragment_hunting_grounds_map_0".equals(tag)) {
            return new FragmentSelteRiaMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_hunting_grounds_map is invalid. Received: ", tag));
        }
        case 303: {
          // The order of the two checks in a case has no effect, since each compares the whole tag
          // exactly. This case tests sw600dp first while 301 tests the default first; either order
          // gives the same result.
          if ("layout-sw600dp/fragment_hunting_grounds_shared_entries_0".equals(tag)) {
            return new FragmentSelteRiaSharedEntriesBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_hunting_grounds_shared_entries_0".equals(tag)) {
            return new FragmentSelteRiaSharedEntriesBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_hunting_grounds_shared_entries is invalid. Received: ", tag));
        }
        case 304: {
          if ("layout/fragment_licenses_0".equals(tag)) {
            return new FragmentLicensesBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_licenses is invalid. Received: ", tag));
        }
        case 305: {
          if ("layout/fragment_loader_0".equals(tag)) {
            return new FragmentLoaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_loader is invalid. Received: ", tag));
        }
        case 306: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_login is invalid. Received: ", tag));
        }
        case 307: {
          if ("layout/fragment_login_why_register_reminder_0".equals(tag)) {
            return new FragmentLoginWhyRegisterReminderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_login_why_register_reminder is invalid. Received: ", tag));
        }
        // Like 303, this case tests the sw600dp tag before the default one, and either order gives
        // the same result.
        case 308: {
          if ("layout-sw600dp/fragment_my_products_0".equals(tag)) {
            return new FragmentMyProductsBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_my_products_0".equals(tag)) {
            return new FragmentMyProductsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products is invalid. Received: ", tag));
        }
        case 309: {
          if ("layout/fragment_my_products_big_image_0".equals(tag)) {
            return new FragmentMyProductsBigImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_big_image is invalid. Received: ", tag));
        }
        case 310: {
          if ("layout/fragment_my_products_category_0".equals(tag)) {
            return new FragmentMyProductsCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_category is invalid. Received: ", tag));
        }
        case 311: {
          if ("layout-sw600dp/fragment_my_products_edit_0".equals(tag)) {
            return new FragmentMyProductsEditBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_my_products_edit_0".equals(tag)) {
            return new FragmentMyProductsEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_edit is invalid. Received: ", tag));
        }
        case 312: {
          if ("layout/fragment_my_products_filter_0".equals(tag)) {
            return new FragmentMyProductsFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_filter is invalid. Received: ", tag));
        }
        case 313: {
          if ("layout/fragment_my_products_overview_0".equals(tag)) {
            return new FragmentMyProductsOverviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_overview is invalid. Received: ", tag));
        }
        case 314: {
          if ("layout/fragment_my_products_preview_image_0".equals(tag)) {
            return new FragmentMyProductsPreviewImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_products_preview_image is invalid. Received: ", tag));
        }
        case 315: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile is invalid. Received: ", tag));
        }
        case 316: {
          if ("layout-sw600dp/fragment_my_profile_edit_0".equals(tag)) {
            return new FragmentMyProfileEditBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_my_profile_edit_0".equals(tag)) {
            return new FragmentMyProfileEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_edit is invalid. Received: ", tag));
        }
        case 317: {
          if ("layout/fragment_my_profile_error_0".equals(tag)) {
            return new FragmentMyProfileErrorBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_error is invalid. Received: ", tag));
        }
        case 318: {
          if ("layout/fragment_my_profile_first_time_0".equals(tag)) {
            return new FragmentMyProfileFirstTimeBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_my_profile_first_time_0".equals(tag)) {
            return new FragmentMyProfileFirstTimeBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_first_time is invalid. Received: ", tag));
        }
        case 319: {
          if ("layout/fragment_my_profile_friends_0".equals(tag)) {
            return new FragmentMyProfileFriendsBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_my_profile_friends_0".equals(tag)) {
            return new FragmentMyProfileFriendsBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_friends is invalid. Received: ", tag));
        }
        case 320: {
          if ("layout/fragment_my_profile_friends_edit_0".equals(tag)) {
            return new FragmentMyProfileFriendsEditBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_my_profile_friends_edit_0".equals(tag)) {
            return new FragmentMyProfileFriendsEditBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_friends_edit is invalid. Received: ", tag));
        }
        case 321: {
          if ("layout/fragment_my_profile_friends_no_entries_0".equals(tag)) {
            return new FragmentMyProfileFriendsNoEntriesBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_my_profile_friends_no_entries is invalid. Received: ", tag));
        }
        case 322: {
          if ("layout-sw600dp/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_news is invalid. Received: ", tag));
        }
        case 323: {
          if ("layout/fragment_news_comment_0".equals(tag)) {
            return new FragmentNewsCommentBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_news_comment_0".equals(tag)) {
            return new FragmentNewsCommentBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_news_comment is invalid. Received: ", tag));
        }
        case 324: {
          if ("layout/fragment_news_image_0".equals(tag)) {
            return new FragmentNewsImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_news_image is invalid. Received: ", tag));
        }
        case 325: {
          if ("layout/fragment_profile_tabs_0".equals(tag)) {
            return new FragmentProfileTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_profile_tabs is invalid. Received: ", tag));
        }
        case 326: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case 327: {
          if ("layout/fragment_shanghai_sync_0".equals(tag)) {
            return new FragmentShanghaiSyncBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_shanghai_sync is invalid. Received: ", tag));
        }
        case 328: {
          if ("layout/fragment_sharing_0".equals(tag)) {
            return new FragmentSharingBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_sharing_0".equals(tag)) {
            return new FragmentSharingBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_sharing is invalid. Received: ", tag));
        }
        case 329: {
          if ("layout/fragment_singapur_gallery_filters_0".equals(tag)) {
            return new FragmentSingapurGalleryFiltersBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_singapur_gallery_filters is invalid. Received: ", tag));
        }
        case 330: {
          if ("layout/fragment_terms_and_privacy_0".equals(tag)) {
            return new FragmentTermsAndPrivacyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_terms_and_privacy is invalid. Received: ", tag));
        }
        case 331: {
          if ("layout/fragment_tokio_gallery_filters_0".equals(tag)) {
            return new FragmentTokioGalleryFiltersBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_tokio_gallery_filters is invalid. Received: ", tag));
        }
        case 332: {
          // Only the v21 folder is accepted for fragment_tutorial. No "layout/fragment_tutorial_0"
          // branch exists, so a view tagged with the default folder throws here instead of
          // binding.
          if ("layout-v21/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        case 333: {
          if ("layout-sw600dp/fragment_tutorial_page_0".equals(tag)) {
            return new FragmentTutorialPageBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_tutorial_page_0".equals(tag)) {
            return new FragmentTutorialPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_tutorial_page is invalid. Received: ", tag));
        }
        case 334: {
          if ("layout/fragment_tutorial_summary_0".equals(tag)) {
            return new FragmentTutorialSummaryBindingImpl(view, component);
          }
          if ("layout-sw600dp/fragment_tutorial_summary_0".equals(tag)) {
            return new FragmentTutorialSummaryBindingSw600dpImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_tutorial_summary is invalid. Received: ", tag));
        }
        case 335: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_welcome is invalid. Received: ", tag));
        }
        case 336: {
          // As with 332, only the v21 tag binds fragment_whatsnew. A default-folder tag for this
          // layout reaches the exception.
          if ("layout-v21/fragment_whatsnew_0".equals(tag)) {
            return new FragmentWhatsnewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_whatsnew is invalid. Received: ", tag));
        }
        case 337: {
          if ("layout-sw600dp/fragment_whatsnew_intro_0".equals(tag)) {
            return new FragmentWhatsnewIntroBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_whatsnew_intro_0".equals(tag)) {
            // The tokio variant has its own id and binding class, separate from
            // item_zeroing_profiles_backup at 344. A tag for one layout is not accepted under the
            // other's id, even though the names share a prefix.
            return new FragmentWhatsnewIntroBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_whatsnew_intro is invalid. Received: ", tag));
        }
        case 338: {
          if ("layout-sw600dp/fragment_whatsnew_page_0".equals(tag)) {
            return new FragmentWhatsnewPageBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_whatsnew_page_0".equals(tag)) {
            return new FragmentWhatsnewPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_whatsnew_page is invalid. Received: ", tag));
        }
        case 339: {
          if ("layout-sw600dp/fragment_whatsnew_summary_0".equals(tag)) {
            return new FragmentWhatsnewSummaryBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_whatsnew_summary_0".equals(tag)) {
            return new FragmentWhatsnewSummaryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for fragment_whatsnew_summary is invalid. Received: ", tag));
        }
        case 340: {
          if ("layout/general_settings_pickable_item_0".equals(tag)) {
            return new GeneralSettingsPickableItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for general_settings_pickable_item is invalid. Received: ", tag));
        }
        case 341: {
          if ("layout/group_row_0".equals(tag)) {
            return new GroupRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for group_row is invalid. Received: ", tag));
        }
        case 342: {
          if ("layout/groups_ballistic_part_0".equals(tag)) {
            return new GroupsBallisticPartBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for groups_ballistic_part is invalid. Received: ", tag));
        }
        case 343: {
          if ("layout/groups_diary_part_0".equals(tag)) {
            return new GroupsDiaryPartBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for groups_diary_part is invalid. Received: ", tag));
        }
        case 344: {
          if ("layout/item_zeroing_profiles_backup_0".equals(tag)) {
            return new ItemZeroingProfilesBackupBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for item_zeroing_profiles_backup is invalid. Received: ", tag));
        }
        case 345: {
          if ("layout/item_zeroing_profiles_backup_tokio_0".equals(tag)) {
            return new ItemZeroingProfilesBackupTokioBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for item_zeroing_profiles_backup_tokio is invalid. Received: ", tag));
        }
        case 346: {
          if ("layout/layout_ballistic_no_photos_0".equals(tag)) {
            return new LayoutBallisticNoPhotosBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_ballistic_no_photos is invalid. Received: ", tag));
        }
        case 347: {
          if ("layout/layout_ballistic_no_profile_0".equals(tag)) {
            return new LayoutBallisticNoProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_ballistic_no_profile is invalid. Received: ", tag));
        }
        case 348: {
          if ("layout/layout_ballistic_tab_0".equals(tag)) {
            return new LayoutBallisticTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_ballistic_tab is invalid. Received: ", tag));
        }
        case 349: {
          if ("layout/layout_connected_products_loading_0".equals(tag)) {
            return new LayoutConnectedProductsLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_connected_products_loading is invalid. Received: ", tag));
        }
        case 350: {
          if ("layout/layout_diary_no_entries_0".equals(tag)) {
            return new LayoutDiaryNoEntriesBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for layout_diary_no_entries is invalid. Received: ", tag));
        }
    }
    // Reached only when the id matches no case. A matched id always either returns a binding or
    // throws, so null here means the id is outside 301 to 350.
    return null;
  }

}
