/*
 * Lists the tutorial pages as enum constants, each tying together the drawable and string
 * resources one page shows. Because it is a TutorialModel, it sits beside the summary entry in the
 * same sealed family.
 */
package de.melledor.spo.hunting.tutorial.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

/**
 * Constructor arguments are positional: icon, title text, description text, then the body
 * drawable. Swapping two resources of the same kind still compiles but shows the wrong content.
 */
enum class TutorialPageModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val body: Int
) : TutorialModel {

    /**
     * Gson reads constants back from JSON by matching enum names by default, so renaming a
     * constant breaks any page argument that was already serialized.
     */
    Profile(
        R.drawable.ic_tutorial_user,
        R.string.tutorial_page_profile_title,
        R.string.tutorial_page_profile_description,
        R.drawable.ic_tutorial_page_profile_image
    ),
    Ballistic(
        R.drawable.ic_tutorial_ballistic_shooter,
        R.string.tutorial_page_ballistic_title,
        R.string.tutorial_page_ballistic_description,
        R.drawable.ic_tutorial_page_ballistic_image
    ),
    HuntingGround(
        R.drawable.ic_tutorial_hunting_ground,
        R.string.tutorial_page_hunting_ground_title,
        R.string.tutorial_page_hunting_ground_description,
        R.drawable.ic_tutorial_page_hunting_ground_image
    ),
    Sharing(
        R.drawable.ic_tutorial_hunting_ground,
        R.string.tutorial_page_sharing_title,
        R.string.tutorial_page_sharing_description,
        R.drawable.ic_tutorial_page_sharing_image
    ),
    InAppSharing(
        R.drawable.ic_tutorial_share,
        R.string.tutorial_page_in_app_sharing_title,
        R.string.tutorial_page_in_app_sharing_description,
        R.drawable.ic_tutorial_page_in_app_sharing_image
    ),
    Diary(
        R.drawable.ic_tutorial_book,
        R.string.tutorial_page_diary_title,
        R.string.tutorial_page_diary_description,
        R.drawable.ic_tutorial_page_diary_image
    ),
    ConnectedProducts(
        R.drawable.ic_tutorial_connect,
        R.string.tutorial_page_connected_products_title,
        R.string.tutorial_page_connected_products_description,
        R.drawable.ic_tutorial_page_connected_products_image
    ),
    MyProducts(
        R.drawable.ic_tutorial_tripod,
        R.string.tutorial_page_my_products_title,
        R.string.tutorial_page_my_products_description,
        R.drawable.ic_tutorial_page_my_products_image
    ),
    /**
     * Declaration order fixes each constant's ordinal and the order of values(), with Forecast
     * last.
     */
    Forecast(
        R.drawable.ic_tutorial_bolt,
        R.string.tutorial_page_forecast_title,
        R.string.tutorial_page_forecast_description,
        R.drawable.ic_tutorial_page_forecast_image
    );
}
