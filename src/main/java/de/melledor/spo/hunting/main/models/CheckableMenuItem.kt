package de.melledor.spo.hunting.main.models

import de.melledor.spo.hunting.R

/**
 * Drawer rows that open a main section. The ordinal is stored in MainActivity's saved state.
 * The profile row shows the user's name (titleRes -1); Shop is no drawer row, only the target of
 * the toolbar's nested click.
 */
enum class CheckableMenuItem(override val drawableRes: Int, override val titleRes: Int) : IMenuItem {
    Dashboard(R.drawable.ic_drawer_dashboard, R.string.dashboard),
    Profile(R.drawable.ic_drawer_profile, -1),
    News(R.drawable.ic_drawer_news, R.string.title_news),
    Ballistic(R.drawable.ic_drawer_ballistic, R.string.ballistic),
    Diary(R.drawable.ic_drawer_diary, R.string.diary),
    SelteRia(R.drawable.ic_drawer_hunting_grounds, R.string.hunting_grounds_main_title),
    Forecast(R.drawable.ic_drawer_forecast, R.string.forecast),
    ConnectedProducts(R.drawable.ic_drawer_connected_products, R.string.connectedProductsRoot_cTitle_connectedProducts),
    MyProducts(R.drawable.ic_drawer_my_products, R.string.my_products),
    Settings(R.drawable.ic_drawer_settings, R.string.drawer_item_account_settings),
    Shop(R.drawable.ic_drawer_my_products, R.string.my_products);

    override val isCheckable: Boolean
        get() = true
}
