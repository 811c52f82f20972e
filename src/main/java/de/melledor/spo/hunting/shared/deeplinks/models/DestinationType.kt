package de.melledor.spo.hunting.shared.deeplinks.models

import de.melledor.spo.hunting.shared.deeplinks.LinkPath

/**
 * Where a deep link leads in the app; each link path has one destination. PaymentData has no link
 * path, so no parsed link leads there.
 */
enum class DestinationType(val linkPath: LinkPath?) {
    Dashboard(LinkPath.DASHBOARD),
    Ballistics(LinkPath.BALLISTIC_LIST),
    DiaryList(LinkPath.DIARY_LIST),
    ShowGroundsList(LinkPath.NEW_GROUND),
    GroundsList(LinkPath.GROUND_LIST),
    Shop(LinkPath.MY_PRODUCT_LIST),
    NewsList(LinkPath.NEWS),
    NewsDetail(LinkPath.NEWS_LIST_ITEM),
    Forecast(LinkPath.FORECAST),
    DTIList(LinkPath.CONNECTED_PRODUCTS),
    AddDiaryEntry(LinkPath.DIARY_NEW),
    AddHuntingGround(LinkPath.GROUND_NEW),
    AddBallistic(LinkPath.BALLISTIC_NEW),
    Login(LinkPath.SIGNUP_NOW),
    Tutorial(LinkPath.SETTINGS_QUICKGUIDE),
    Share(LinkPath.MENU_SHARE),
    ServicePanel(LinkPath.FRIEND_REQUEST),
    PaymentData(null);

    companion object {
        fun from(linkPath: LinkPath): DestinationType? = values().find { it.linkPath == linkPath }
    }
}
