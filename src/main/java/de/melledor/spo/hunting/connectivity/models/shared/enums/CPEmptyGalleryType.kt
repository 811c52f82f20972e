/*
 * Maps each product family to the string resources for the title and description of an empty
 * gallery, with one entry for the Local source and one for the Product source per family. The
 * screens read the two ids and resolve them to text.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

import de.melledor.spo.hunting.R

enum class CPEmptyGalleryType(val titleResId: Int, val descriptionResId: Int) {
    /**
     * SingapurLocal and DelhiLocal point at the same title resource, so rewording it changes both
     * empty states.
     */
    SingapurLocal(
        de.melledor.spo.hunting.R.string.gf2_gallery_empty_list_title,
        de.melledor.spo.hunting.R.string.gf2_gallery_empty_list_description
    ),
    SingapurProduct(
        de.melledor.spo.hunting.R.string.gf2_gallery_product_empty_list_title,
        de.melledor.spo.hunting.R.string.gf2_gallery_product_empty_list_description
    ),
    /**
     * The Dti4 entries have their own dti4 strings rather than reusing the Singapur ones.
     */
    Dti4Local(
        de.melledor.spo.hunting.R.string.gf2_dti4_gallery_empty_list_title,
        de.melledor.spo.hunting.R.string.gf2_dti4_gallery_empty_list_description
    ),
    Dti4Product(
        de.melledor.spo.hunting.R.string.gf2_dti4_gallery_product_empty_list_title,
        de.melledor.spo.hunting.R.string.gf2_dti4_gallery_product_empty_list_description
    ),
    /**
     * Unlike the other entries, DelhiLocal takes its title from another family's prefix and uses a
     * general empty_list_description, so edits to those shared strings show up here as well.
     */
    DelhiLocal(
        de.melledor.spo.hunting.R.string.gf2_gallery_empty_list_title,
        de.melledor.spo.hunting.R.string.empty_list_description
    ),
    DelhiProduct(
        de.melledor.spo.hunting.R.string.gf3_gallery_product_empty_list_title,
        de.melledor.spo.hunting.R.string.gf3_gallery_product_empty_list_description
    ),
    SentosaLocal(
        de.melledor.spo.hunting.R.string.mk2_gallery_empty_list_title,
        de.melledor.spo.hunting.R.string.mk2_gallery_empty_list_description
    ),
    SentosaProduct(
        de.melledor.spo.hunting.R.string.mk2_gallery_product_empty_list_title,
        de.melledor.spo.hunting.R.string.mk2_gallery_product_empty_list_description
    ),
    TokioLocal(
        de.melledor.spo.hunting.R.string.mk3_gallery_empty_list_title,
        de.melledor.spo.hunting.R.string.mk3_gallery_empty_list_description
    ),
    TokioProduct(
        de.melledor.spo.hunting.R.string.mk3_gallery_product_empty_list_title,
        de.melledor.spo.hunting.R.string.mk3_gallery_product_empty_list_description
    )
}
