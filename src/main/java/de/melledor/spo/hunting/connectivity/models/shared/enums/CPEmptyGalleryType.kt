package de.melledor.spo.hunting.connectivity.models.shared.enums

import de.melledor.spo.hunting.R

/**
 * Empty-gallery title and description strings, one pair per product and source (Local or Product).
 */
enum class CPEmptyGalleryType(val titleResId: Int, val descriptionResId: Int) {
    SingapurLocal(
        at.melledor.ballistik_czso.R.string.gf2_gallery_empty_list_title,
        at.melledor.ballistik_czso.R.string.gf2_gallery_empty_list_description
    ),
    SingapurProduct(
        at.melledor.ballistik_czso.R.string.gf2_gallery_product_empty_list_title,
        at.melledor.ballistik_czso.R.string.gf2_gallery_product_empty_list_description
    ),
    Dti4Local(
        at.melledor.ballistik_czso.R.string.gf2_dti4_gallery_empty_list_title,
        at.melledor.ballistik_czso.R.string.gf2_dti4_gallery_empty_list_description
    ),
    Dti4Product(
        at.melledor.ballistik_czso.R.string.gf2_dti4_gallery_product_empty_list_title,
        at.melledor.ballistik_czso.R.string.gf2_dti4_gallery_product_empty_list_description
    ),
    /**
     * Shares its title with SingapurLocal, so editing that string changes both empty screens.
     */
    DelhiLocal(
        at.melledor.ballistik_czso.R.string.gf2_gallery_empty_list_title,
        at.melledor.ballistik_czso.R.string.empty_list_description
    ),
    DelhiProduct(
        at.melledor.ballistik_czso.R.string.gf3_gallery_product_empty_list_title,
        at.melledor.ballistik_czso.R.string.gf3_gallery_product_empty_list_description
    ),
    SentosaLocal(
        at.melledor.ballistik_czso.R.string.mk2_gallery_empty_list_title,
        at.melledor.ballistik_czso.R.string.mk2_gallery_empty_list_description
    ),
    SentosaProduct(
        at.melledor.ballistik_czso.R.string.mk2_gallery_product_empty_list_title,
        at.melledor.ballistik_czso.R.string.mk2_gallery_product_empty_list_description
    ),
    TokioLocal(
        at.melledor.ballistik_czso.R.string.mk3_gallery_empty_list_title,
        at.melledor.ballistik_czso.R.string.mk3_gallery_empty_list_description
    ),
    TokioProduct(
        at.melledor.ballistik_czso.R.string.mk3_gallery_product_empty_list_title,
        at.melledor.ballistik_czso.R.string.mk3_gallery_product_empty_list_description
    )
}
