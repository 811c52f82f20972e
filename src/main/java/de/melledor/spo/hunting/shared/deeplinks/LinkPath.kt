/*
 * Maps each supported deep-link path string to an entry. DeepLinkParser compares these strings
 * exactly with the https path or the app host plus path.
 */
package de.melledor.spo.hunting.shared.deeplinks

enum class LinkPath(val path: String) {
    DASHBOARD("dashboard"),
    BALLISTIC_LIST("ballistic/profiles"),
    DIARY_LIST("diary/entries"),
    NEW_GROUND("hunting-grounds/shared"),
    GROUND_LIST("hunting-grounds"),
    MY_PRODUCT_LIST("my-products"),
    NEWS("news"),
    NEWS_LIST_ITEM("news/list-item"),
    FORECAST("forecast"),

    CONNECTED_PRODUCTS("connected-products"),
    DIARY_NEW("diary/add"),
    GROUND_NEW("hunting-grounds/add"),
    /**
     * Matching is whole-string, so "ballistic/profiles/add" needs its own entry and is not a
     * prefix match of BALLISTIC_LIST.
     */
    BALLISTIC_NEW("ballistic/profiles/add"),
    SIGNUP_NOW("signupnow"),
    SETTINGS_QUICKGUIDE("settings/quickguide"),
    MENU_SHARE("menu/share"),
    FRIEND_REQUEST("profile/friends");

    companion object
}
