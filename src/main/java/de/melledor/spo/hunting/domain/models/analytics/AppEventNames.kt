/*
 * Holds the app's analytics event names and parameter keys as compile-time String constants. They
 * are grouped into nested singleton objects by feature area, so a call site writes a path such as
 * AppEventNames.Ballistic.Results.TabTable instead of a literal string. Nothing here runs logic or
 * keeps mutable state: every member is a const val or a nested object, so there is no call order
 * to respect. Const values are inlined where they are used, so the string, not the Kotlin name, is
 * what leaves the code. Renaming an identifier changes nothing emitted, while editing a string
 * changes the event recorded from then on.
 */
package de.melledor.spo.hunting.domain.models.analytics

/**
 * The outer object only namespaces. Its nested objects implement no shared interface or base type,
 * so code handling several products must name each product's constants by their own path.
 */
object AppEventNames {

    /**
     * MENU ACTIONS
     * ============
     * [Menu]
     */
        object Menu {

        /**
         * Every string in Menu starts with menu_ followed by the screen name, so a new entry that
         * follows the pattern keeps the group recognisable by prefix.
         */
        const val Dashboard = "menu_dashboard"

        const val Forecast = "menu_forecast"

        const val MyProducts = "menu_myproducts"

        /**
         * Kotlin string comparison is case-sensitive, so the capital P kept in
         * menu_connectedProducts makes it a different value from an all-lowercase spelling.
         */
        const val ConnectedProducts = "menu_connectedProducts"

        const val Ballistic = "menu_ballistic"

        const val Diary = "menu_diary"

        const val News = "menu_news"

        const val SelteRia = "menu_selteria"

        const val Profile = "menu_profile"
    }

    /**
     * USER ACTIONS
     * ============
     * [User]
     */
        object User {
        /**
         * User strings share the user_ prefix, and Login and Anonymous are separate events rather
         * than one event told apart by a key, since User has no Params object.
         */
        const val Login = "user_login"
        const val Anonymous = "user_anonymous"
        const val Register = "user_register"
        const val DeleteAccount = "user_delete_account"
        const val ForgotPassword = "user_forgot_password"
    }

    /**
     * APP Information
     * ================
     */
        object App {
        /**
         * Language and Unit end in _changed while Open does not.
         */
        const val Open = "app_open"
        const val Language = "app_language_changed"
        /**
         * Inside App a bare Unit resolves to this String constant rather than to kotlin.Unit, so
         * code added to this object that needs the Kotlin type must write kotlin.Unit in full.
         */
        const val Unit = "app_unit_changed"
    }

    /**
     * LOCATION RECENT
     * ===============
     */
        object Location {
        /**
         * Location holds a single event and no parameter keys.
         */
        const val New = "location_new"
    }

    /**
     * DIARY ANALYSIS
     * ==============
     * [Diary]
     */
        object Diary {
        /**
         * Photo and Video use the _add suffix while entries use _create and _deleted; Ballistic,
         * MyProducts and ConnectedProducts repeat these suffixes, so a new entity group can follow
         * them.
         */
        const val Photo = "diary_photo_add"
        const val EntryCreate = "diary_entry_create"
        const val EntryDeleted = "diary_entry_deleted"
        const val Video = "diary_video_add"

        object Social {
            /**
             * These strings begin with Inapp_ and a capital I, while SocialMedia.DiaryEntries ends
             * in the same shared_diary_entries text with a SocialMedia_ prefix; only the prefix
             * separates the two, so both constants must stay distinct.
             */
            const val Share = "Inapp_shared_diary_entries"
            /**
             * Like and Comment append _like and _comment to the Share string, e.g.
             * Inapp_shared_diary_entries plus _like; Ballistic.Social and MyProducts.Social build
             * theirs the same way.
             */
            const val Like = "Inapp_shared_diary_entries_like"
            const val Comment = "Inapp_shared_diary_entries_comment"
        }
    }

    /**
     * BALLISTIC ANALYSIS
     * ==================
     * [Ballistic]
     */
        object Ballistic {
        const val EntryCreate = "ballistic_entry_create"
        const val EntryDeleted = "ballistic_entry_deleted"
        const val Photo = "ballistic_photo_add"

        /**
         * Results strings start with ballistic_results_, then the area (table, reticle or asv) and
         * then the action, e.g. ChangeUnitsMoa holds ballistic_results_table_moa_show.
         */
        object Results {
            const val GraphRotateScreen = "ballistic_results_asv_graph_rotate"
            const val OpenInfoScreenReticle = "ballistic_results_reticle_help"
            const val OpenInfoScreenTable = "ballistic_results_table_help"
            const val OpenInfoScreenAsv = "ballistic_results_asv_help"
            /**
             * The three ChangeUnits constants are separate events per unit rather than one event
             * with a unit key, and the Cm string names both cm and in.
             */
            const val ChangeUnitsMoa = "ballistic_results_table_moa_show"
            const val ChangeUnitsMil = "ballistic_results_table_mil_show"
            const val ChangeUnitsCm = "ballistic_results_table_cm_in_show"
            const val ReticlePowerSetting = "ballistic_results_reticle_power_setting"
            const val ReticleShotAngle = "ballistic_results_reticle_shot_angle"
            const val TableShotAngle = "ballistic_results_table_shot_angle"
            const val TableMaxRange = "ballistic_results_table_maximum_range"
            const val TabTable = "ballistic_results_tab_table"
            const val TabReticle = "ballistic_results_tab_reticle"
            const val TabAsv = "ballistic_results_tab_asv"
            const val TabShowPicture = "ballistic_results_tab_shot_picture"
            const val TableRangeIncrements = "ballistic_results_table_range_increments"
        }

        object Edit {
            /**
             * The strings carry sid where the constant names say SightInDistance, so a text search
             * for these events must use sid.
             */
            const val SightInDistanceChange = "ballistic_edit_sid_change_button_tap"
            const val SightInDistanceBack = "ballistic_edit_sid_back_button_tap"
            const val SelectReticle = "ballistic_edit_reticle_selected"
            const val SelectAsv = "ballistic_edit_asv_selected"
        }

        object Social {
            const val Share = "Inapp_shared_ballistic_profiles"
            const val Like = "Inapp_shared_ballistic_profiles_like"
            const val Comment = "Inapp_shared_ballistic_profiles_comment"
        }

                        /**
                         * This group pairs one event string with its own Params object whose key
                         * text is PascalCase, unlike the lowercase keys in Ballistic.Params and
                         * most other Params objects.
                         */
                        object CalculationTablesAdapterEvents {
            const val TableEvents = "ballistic_calc_tabl_adapter_events"

            /**
             * Each key's text is identical to its constant name, e.g. ItemCount holds ItemCount,
             * so a rename of the constant tempts a matching edit of the value that would change
             * the key.
             */
            object Params {
                const val Event = "Event"
                const val IsUiThread = "IsUiThread"
                const val ItemCount = "ItemCount"
                const val ToPosition = "ToPosition"
                const val FromPosition = "FromPosition"
                const val Offset = "Offset"
                const val PositionStart = "PositionStart"
            }

        }

        /**
         * Ballistic.Params sits beside Results and Edit rather than inside either, so its keys are
         * reached as AppEventNames.Ballistic.Params.Reticle from any ballistic group; ASVtype
         * holds ASVType with a capital T.
         */
        object Params {
            const val Reticle = "reticle"
            const val Value = "value"
            const val ASVtype = "ASVType"
        }
    }

    /**
     * YOUR PRODUCTS ANALYSIS
     * ======================
     * [MyProducts]
     */
        object MyProducts {
        /**
         * MyProducts records the product photo and the receipt photo as two events, both ending in
         * _add.
         */
        const val ProductPhoto = "myproducts_photo_product_add"
        const val ReceiptPhoto = "myproducts_photo_receipt_add"
        const val EntryCreate = "myproducts_entry_create"
        const val EntryDeleted = "myproducts_entry_deleted"

        object Social {
            const val Share = "Inapp_shared_products"
            const val Like = "Inapp_shared_products_like"
            const val Comment = "Inapp_shared_products_comment"
        }
    }

    /**
     * Profile
     * =======
     * when user update (invite, resend, accept, etc...)
     * something in his friends circle,
     * also when user tap on each of tabs
     * [MyProfile]
     */
        object MyProfile {
        /**
         * Only ProfileComplete and the two Tab constants start with profile_; the friend request
         * constants do not, so filtering this group by that prefix would miss them.
         */
        const val ProfileComplete = "profile_complete"
        const val FriendRequestSend = "friends_request_sent"
        const val FriendRequestAccept = "friends_request_accept"
        const val FriendRequestCancel = "friends_request_cancel"
        const val FriendRequestResend = "friends_request_resend"
        const val FriendRequestIgnore = "freinds_request_ignore"
        const val TabFriends = "profile_tab_friends"
        const val TabProfile = "profile_tab_profile"
    }

    /**
     * CONNECTED PRODUCTS ANALYSIS
     * ===========================
     * [ConnectedProducts]
     */
        object ConnectedProducts {
        /**
         * These five strings share the connectedproducts_ prefix; the per-product objects below
         * use their own prefixes instead.
         */
        const val Connect = "connectedproducts_connect"
        const val Photo = "connectedproducts_connect_photo"
        const val Video = "connectedproducts_connect_video"
        const val EntryCreate = "connectedproducts_entry_create"
        const val EntryDeleted = "connectedproducts_entry_deleted"

        object Params {
            /**
             * Besides the SerialNumber key, this object holds short lowercase product strings with
             * no trailing underscore, so dti4 alone is not an event name; Havanna, Shanghai and
             * Delhi have no entry here.
             */
            const val SerialNumber = "serial_number"

            const val Singapur = "singapur"
            const val Dti4 = "dti4"
            const val Tokio = "dtc4"
            const val VictoryRf = "victoryrf"
            const val Sentosa = "sentosa"

        }
        /**
         * Sentosa, Dti4, Singapur, Havanna and Tokio repeat one layout: Connected and
         * ConnectionDuration, a Params object, a Livestream object, then transfer and delete
         * events. Only the string prefix changes between them, so copying a block for a new
         * product means replacing every prefix.
         */
        object Sentosa {
            const val Connected = "sentosa_connected"
            const val ConnectionDuration = "sentosa_connection_duration"

            /**
             * The duration text is the same in each product's Params and Livestream.Params, so
             * these constants are equal by value though reached by different paths.
             */
            object Params {
                const val Duration = "duration"
            }

            /**
             * Inside Livestream a bare Menu refers to the constant on this object, not to
             * AppEventNames.Menu, which needs its full path from here.
             */
            object Livestream {
                const val NavigateDashboard = "sentosa_dashboard_navigate_livestream"
                const val NavigateOverview = "sentosa_overview_navigate_livestream"
                const val ConnectionDuration = "sentosa_livestream_duration"
                /**
                 * VideoRecordingStarted holds sentosa_livestream_start while VideoRecorded holds
                 * sentosa_video_created, so the two differ in both the middle segment and the
                 * verb.
                 */
                const val VideoRecordingStarted = "sentosa_livestream_start"
                const val Zoom = "sentosa_livestream_zoom"
                const val Menu = "sentosa_livestream_menu"
                const val ImageCaptured = "sentosa_image_created"
                const val VideoRecorded = "sentosa_video_created"
                const val Pause = "sentosa_livestream_pause"

                object Params {
                    const val DateTime = "datetime"
                    const val Duration = "duration"
                }
            }

            /**
             * Images and videos each get four events, named transferred, product_…_deleted,
             * transferred_deleted and local_…_deleted, e.g. ProductImageTransferredDeleted holds
             * sentosa_image_transferred_deleted.
             */
            const val ProductImageTransferred = "sentosa_image_transferred"
            const val ProductImageDeleted = "sentosa_product_image_deleted"
            const val ProductImageTransferredDeleted = "sentosa_image_transferred_deleted"
            const val LocalImageDeleted = "sentosa_local_image_deleted"
            const val ProductVideoTransferred = "sentosa_video_transferred"
            const val ProductVideoDeleted = "sentosa_product_video_deleted"
            const val ProductVideoTransferredDeleted = "sentosa_video_transferred_deleted"
            const val LocalVideoDeleted = "sentosa_local_video_deleted"
            const val SyncToApp = "sentosa_sync_to_app"
            /**
             * SyncToApp and SyncToProduct exist for Sentosa, Dti4 and Havanna but not for
             * Singapur, and Tokio keeps only SyncToProduct with different wording.
             */
            const val SyncToProduct =  "sentosa_sync_to_product"
        }
        /**
         * Dti4 matches Sentosa member for member with the dti4_ prefix, e.g. Livestream.Pause
         * holds dti4_livestream_pause.
         */
        object Dti4 {
            const val Connected = "dti4_connected"
            const val ConnectionDuration = "dti4_connection_duration"

            object Params {
                const val Duration = "duration"
            }

            object Livestream {
                const val NavigateDashboard = "dti4_dashboard_navigate_livestream"
                const val NavigateOverview = "dti4_overview_navigate_livestream"
                const val ConnectionDuration = "dti4_livestream_duration"
                const val VideoRecordingStarted = "dti4_livestream_start"
                const val Zoom = "dti4_livestream_zoom"
                const val Menu = "dti4_livestream_menu"
                const val ImageCaptured = "dti4_image_created"
                const val VideoRecorded = "dti4_video_created"
                const val Pause = "dti4_livestream_pause"

                object Params {
                    const val DateTime = "datetime"
                    const val Duration = "duration"
                }
            }

            const val ProductImageTransferred = "dti4_image_transferred"
            const val ProductImageDeleted = "dti4_product_image_deleted"
            const val ProductImageTransferredDeleted = "dti4_image_transferred_deleted"
            const val LocalImageDeleted = "dti4_local_image_deleted"
            const val ProductVideoTransferred = "dti4_video_transferred"
            const val ProductVideoDeleted = "dti4_product_video_deleted"
            const val ProductVideoTransferredDeleted = "dti4_video_transferred_deleted"
            const val LocalVideoDeleted = "dti4_local_video_deleted"
            const val SyncToApp = "dti4_sync_to_app"
            const val SyncToProduct = "dti4_sync_to_product"
        }
        object Singapur {
            const val Connected = "singapur_connected"
            const val ConnectionDuration = "singapur_connection_duration"

            object Params {
                const val Duration = "duration"
            }

            /**
             * Singapur's Livestream has no Zoom, Menu or Pause constants, so code written against
             * Sentosa or Dti4 that references them will not compile when pointed at this object.
             */
            object Livestream {
                const val NavigateDashboard = "singapur_dashboard_navigate_livestream"
                const val NavigateOverview = "singapur_overview_navigate_livestream"
                const val ConnectionDuration = "singapur_livestream_duration"
                const val VideoRecordingStarted = "singapur_livestream_start"
                const val ImageCaptured = "singapur_image_created"
                const val VideoRecorded = "singapur_video_created"

                object Params {
                    const val DateTime = "datetime"
                    const val Duration = "duration"
                }
            }

            const val ProductImageTransferred = "singapur_image_transferred"
            const val ProductImageDeleted = "singapur_product_image_deleted"
            const val ProductImageTransferredDeleted = "singapur_image_transferred_deleted"
            const val LocalImageDeleted = "singapur_local_image_deleted"
            const val ProductVideoTransferred = "singapur_video_transferred"
            const val ProductVideoDeleted = "singapur_product_video_deleted"
            const val ProductVideoTransferredDeleted = "singapur_video_transferred_deleted"
            const val LocalVideoDeleted = "singapur_local_video_deleted"
        }

        /**
         * Havanna's strings use the prefix dti3_gen2_ rather than the object name, so searching
         * event text for havanna finds nothing; its member set otherwise matches Dti4.
         */
        object Havanna {

            const val Connected = "dti3_gen2_connected"
            const val ConnectionDuration = "dti3_gen2_connection_duration"

            object Params {
                const val Duration = "duration"
            }

            object Livestream {
                const val NavigateDashboard = "dti3_gen2_dashboard_navigate_livestream"
                const val NavigateOverview = "dti3_gen2_overview_navigate_livestream"
                const val ConnectionDuration = "dti3_gen2_livestream_duration"
                const val VideoRecordingStarted = "dti3_gen2_livestream_start"
                const val VideoRecorded = "dti3_gen2_video_created"
                const val Zoom = "dti3_gen2_livestream_zoom"
                const val Menu = "dti3_gen2_livestream_menu"
                const val ImageCaptured = "dti3_gen2_image_created"
                const val Pause = "dti3_gen2_livestream_pause"

                object Params {
                    const val DateTime = "datetime"
                    const val Duration = "duration"
                }
            }

            const val ProductImageTransferred = "dti3_gen2_image_transferred"
            const val ProductImageDeleted = "dti3_gen2_product_image_deleted"
            const val ProductImageTransferredDeleted = "dti3_gen2_image_transferred_deleted"
            const val LocalImageDeleted = "dti3_gen2_local_image_deleted"
            const val ProductVideoTransferred = "dti3_gen2_video_transferred"
            const val ProductVideoDeleted = "dti3_gen2_product_video_deleted"
            const val ProductVideoTransferredDeleted = "dti3_gen2_video_transferred_deleted"
            const val LocalVideoDeleted = "dti3_gen2_local_video_deleted"
            const val SyncToApp = "dti3_gen2_sync_to_app"
            const val SyncToProduct = "dti3_gen2_sync_to_product"
        }
        /**
         * Tokio's strings start with upper-case DTC_4_, and its image and video delete events
         * leave out the product_ segment the other products use, e.g. ProductImageDeleted holds
         * DTC_4_image_deleted.
         */
        object Tokio {
            const val Connected = "DTC_4_connected"
            const val ConnectionDuration = "DTC_4_connection_duration"

            object Params {
                const val Duration = "duration"
            }

            /**
             * This Livestream has no navigation constants; Tokio keeps them at its top level, so
             * the path is Tokio.NavigateDashboard, not Tokio.Livestream.NavigateDashboard.
             */
            object Livestream {
                const val ConnectionDuration = "DTC_4_livestream_duration"
                const val VideoRecordingStarted = "DTC_4_livestream_start"
                const val ImageCaptured = "DTC_4_image_created"
                const val VideoRecorded = "DTC_4_video_created"

                object Params {
                    const val DateTime = "datetime"
                    const val Duration = "duration"
                }
            }

            const val ProductImageTransferred = "DTC_4_image_transferred"
            const val ProductImageDeleted = "DTC_4_image_deleted"
            const val ProductImageTransferredDeleted = "DTC_4_image_transferred_deleted"
            const val LocalImageDeleted = "DTC_4_local_image_deleted"
            const val ProductVideoTransferred = "DTC_4_video_transferred"
            const val ProductVideoDeleted = "DTC_4_video_deleted"
            const val ProductVideoTransferredDeleted = "DTC_4_video_transferred_deleted"
            const val LocalVideoDeleted = "DTC_4_local_video_deleted"


            /**
             * BackupCreated, BackupApplied and SaveImageShift end in the same text as Shanghai's
             * backup and imageshift events, with only the prefix differing; the other constants
             * here have no counterpart in the product objects.
             */
            const val ChangedWifiCredentials = "DTC_4_wificred_change"
            const val BackupCreated = "DTC_4_backup_created"
            const val BackupApplied = "DTC_4_backup_applied"
            const val SaveImageShift = "DTC_4_imageshift_save"
            const val SyncToProduct = "DTC_4_sync_settings_toproduct"
            const val NavigateDashboard = "DTC_4_dashboard_livestream"
            const val NavigateOverview = "DTC_4_mainscreen_livestream"
            const val NavigateDataScreen = "DTC_4_mainscreen_datascreen"
            const val NavigateSettings = "DTC_4_mainscreen_settings"
            const val NavigateRemote = "DTC_4_mainscreen_remotecontrol"
            const val NavigateZeroing = "DTC_4_mainscreen_zeroing"
            const val NavigateGallery = "DTC_4_mainscreen_gallery"
        }

        /**
         * Shanghai's constant names describe a measure (a duration, a frequency, a count), while
         * the strings follow the shanghai_ event pattern, e.g. NumberOfSingleConnectionsPerUser
         * holds shanghai_connected; it has no Livestream object.
         */
        object Shanghai {
            const val DurationOfConnection = "shanghai_connection_duration"
            const val FrequencyOfBackupZeroingProfiles = "shanghai_backup_created"
            const val FrequencyOfApplyBackupZeroingProfiles = "shanghai_backup_applied"
            const val FrequencyOfSynchronizeProductToApp = "shanghai_sync_to_app"
            const val FrequencyOfSynchronizeAppToProduct = "shanghai_sync_to_product"
            const val NumberOfSingleConnectionsPerUser = "shanghai_connected"
            const val NumberOfImageShiftProfilesHaveBeenEditedPerProduct = "shanghai_imageshift_save"

            /**
             * These keys are number and time, not the duration key the other product objects use.
             */
            object Params {
                const val Number = "number"
                const val Time = "time"
            }
        }

    }

    /**
     * Onboarding Analysis
     * ===================
     * Here we collect data about user`s actions on welcome, quickguide and login screens
     * [Onboarding]
     */
        object Onboarding {
        /**
         * The strings come from two screens by prefix: welcome_screen_ for StartApp and
         * QuickGuide, and sign_in_screen_ for the other four.
         */
        const val StartApp = "welcome_screen_start"
        const val RemindLater = "sign_in_screen_remind_me_later"
        /**
         * Onboarding.QuickGuide is a String, while AppEventNames.QuickGuide below is an object;
         * inside Onboarding the bare name QuickGuide means this constant.
         */
        const val QuickGuide = "welcome_screen_quick_guide"
        const val SignIn = "sign_in_screen_sign_in"
        const val SignUp = "sign_in_screen_sign_up_now"
        const val Cancel = "sign_in_screen_web_view_cancel"

        object Params {
            /**
             * This key's text is user_event, not next_page_number as in QuickGuide.Params, so the
             * two NextPageNumber constants are not interchangeable.
             */
            const val NextPageNumber = "user_event"
        }
    }

    /**
     * Quick Guide Screen
     * ==================
     * every time when new page of quick guide opens
     * and when user press skip or finish button
     * [QuickGuide]
     */
        object QuickGuide {
        /**
         * The four quick guide events share the quick_guide_ prefix, and the page numbers travel
         * under the two keys below rather than being part of the event string.
         */
        const val Open = "quick_guide_open"
        const val NextPage = "quick_guide_next_page"
        const val Abort = "quick_guide_abort"
        const val Finish = "quick_guide_finish"

        object Params {
            const val CurrentPageNumber = "current_page_number"
            const val NextPageNumber = "next_page_number"
        }
    }

    /**
     * Voting Pop Up Screen
     * ====================
     * [Voting]
     */
        object Voting {
        /**
         * Voting holds four outcome events and no parameter keys.
         */
        const val Presented = "voting_presented"
        const val Voted = "voting_voted"
        const val Skip = "voting_skip"
        const val RemindLater = "voting_remind_me_later"
    }

    /**
     * News Analysis
     * =============
     * [News]
     */
        object News {
        /**
         * News has one event and no Params object.
         */
        const val UrlOpen = "news_url_open"
    }

    /**
     * Hunting Ground Analysis
     * =======================
     * [HuntingGround]
     */
        object HuntingGround {
        /**
         * DiaryLink through PoiDelete use hunting_grounds_ (plural), while Shared through
         * MessageDelete use hunting_ground_ (singular), so a prefix filter must allow both.
         */
        const val DiaryLink = "hunting_grounds_diary_link"
        const val HeatMap = "hunting_grounds_heatmap"
        const val LivePosition = "hunting_grounds_live_position"
        const val GeoFencing = "hunting_grounds_geofencing"
        const val MapModeDefault = "hunting_grounds_map_mode_default"
        const val MapModeSatellite = "hunting_grounds_map_mode_satellite"
        const val MapModeTopography = "hunting_grounds_map_mode_topography"
        const val SettingsOpen = "hunting_grounds_settings_open"
        const val EntryCreate = "hunting_grounds_entry_create"
        const val EntryDelete = "hunting_grounds_entry_delete"
        /**
         * Create and delete events here end in _create and _delete, not the _deleted form used by
         * Diary and Ballistic.
         */
        const val NoGoAreaCreate = "hunting_grounds_no_go_area_create"
        const val NoGoAreaDelete = "hunting_grounds_no_go_area_delete"
        const val PoiCreate = "hunting_grounds_poi_create"
        const val PoiDelete = "hunting_grounds_poi_delete"
        const val Shared = "hunting_ground_shared"
        const val ChangePermission = "hunting_ground_change_permission"
        const val TransferOwnership = "hunting_ground_transfer_ownership"
        const val MemberAdd = "hunting_ground_member_add"
        const val MessageAdd = "hunting_ground_add_message"
        const val MessageDelete = "hunting_ground_delete_message"

        object Params {
            const val PoiCategory = "category"
            /**
             * The text is timeInterval with a capital I, and string comparison is case-sensitive.
             */
            const val TimeInterval = "timeInterval"
        }
    }

    /**
     * Delhi sits directly under AppEventNames rather than under ConnectedProducts like the other
     * product objects, so its path is AppEventNames.Delhi.Connection.DurationOfConnection; its
     * events are split into four inner objects instead of one flat list.
     */
    object Delhi {
        object Connection {
            const val DurationOfConnection = "delhi_connection_duration"

            object Params {
                /**
                 * Connection's only key is time, whereas Synchronize uses number and LiveStream
                 * uses duration.
                 */
                const val Time  = "time"
            }
        }
        object ImageVideo {
            const val DelhiImageTransferred = "delhi_image_transferred"
            const val DelhiImageDeleted = "delhi_image_deleted"
            const val DelhiImageTransferredDeleted = "delhi_image_transferred_deleted"
            const val DelhiVideoTransferred = "delhi_video_transferred"
            const val DelhiVideoDeleted = "delhi_video_deleted"
            const val DelhiVideoTransferredDeleted = "delhi_video_transferred_deleted"
        }
        /**
         * This object is spelled LiveStream with a capital S, unlike the Livestream objects of the
         * other products, and holds two navigation events plus a duration.
         */
        object LiveStream {
            const val DelhiDashboardLivestream = "delhi_dashboard_livestream"
            const val DelhiMainscreenLivestream = "delhi_mainscreen_livestream"
            const val ConnectionDuration = "delhi_livestream_duration"

            object Params {
                const val Duration = "duration"
            }
        }
        object Synchronize {
            /**
             * The sync strings write toproduct and toapp as single words, e.g.
             * delhi_sync_toproduct, unlike sentosa_sync_to_product.
             */
            const val FrequencyOfSynchronizeAppToProduct = "delhi_sync_toproduct"
            const val FrequencyOfSynchronizeProductToApp = "delhi_sync_toapp"

            object Params {
                const val Number = "number"
            }
        }

    }

        /**
         * WebViewError pairs one loading-error event with four keys describing the failure; none
         * of them names a product.
         */
        object WebViewError {
        const val Loading = "web_view_loading_error"

        object Params {
            /**
             * All four keys share the error_ prefix.
             */
            const val ErrorCode = "error_code"
            const val ErrorDescription = "error_description"
            const val ErrorFailingUrl = "error_failing_url"
            const val ErrorTimeStamp = "error_timestamp"

        }
    }

    /**
     * These strings mirror the Social.Share constants of MyProducts, Diary and Ballistic, with
     * SocialMedia_ in place of Inapp_; e.g. Products holds SocialMedia_shared_products, beside
     * MyProducts.Social.Share's Inapp_shared_products.
     */
    object SocialMedia {
        const val Products = "SocialMedia_shared_products"
        const val DiaryEntries = "SocialMedia_shared_diary_entries"
        const val BallisticProfiles = "SocialMedia_shared_ballistic_profiles"
    }


}
