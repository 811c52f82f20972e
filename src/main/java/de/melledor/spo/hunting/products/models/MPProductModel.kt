/*
 * Holds one product entry: serial number, purchase date, notes, details, dealer, receipt and
 * optional ammunition, plus the owner, member, like and comment state that ISharingEntryModel
 * requires. The class is open, so it can be subclassed. Only isLiked and isOwnProduct can change
 * after construction.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.products.models.api.MPDealerModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel
import org.joda.time.DateTime

open class MPProductModel(
    val id: Long,
    val created: DateTime?,
    val modified: DateTime?,
    val serialNumber: String?,
    val purchaseDate: DateTime?,
    val notes: String?,
    val productDetails: MPProductDetailsModel?,
    val dealer: MPDealerModel?,
    val receipt: MyProductReceiptImageModel?,
    val ballisticAmmunition: MPAmmunitionModel?,
    override val owner: UserInfoModel?,
    override val isOwn: Boolean,
    override val isShared: Boolean,
    override val members: List<SharingMemberModel>,
    override var isLiked: Boolean? = false,
    override val comments: List<NewsCommentModel>,
) : ISharingEntryModel {

    // The ammunition producer's name takes precedence over the product manufacturer's name
    val manufacturerName
        get() = ballisticAmmunition?.producer?.name ?: productDetails?.manufacturer?.name

    /**
     * This is a mutable, nullable flag that starts as false and is separate from the constructor's
     * isOwn, so any caller that needs it must set it after construction.
     */
    var isOwnProduct: Boolean? = false
}
