/*
 * Groups a product id with its list of named profile rows.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

data class ZeroingProfileRowItemModel(
    val productId: Int,
    val profilesNames: List<ZeroingProfileRowItem>
) {

    /**
     * Recomputed on each access; the first selected row wins, and -1 means none is selected.
     */
    val indexOfSelectedProfile: Int get() = profilesNames.indexOfFirst { it.isSelected }

}
