/*
 * Handles navigation from the product overview screen. Most calls go straight to the root
 * navigator. Only sharing by mail, sharing a link and opening a web address need the fragment
 * itself. These reach it through a weak reference and do nothing once it has been collected. Mail
 * sharing builds localized text from whichever product fields are present, and attaches the
 * receipt image when there is one.
 */
package de.melledor.spo.hunting.products.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductShareModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.helpers.MailDataModel
import de.melledor.spo.hunting.shared.helpers.MailHelper

import java.lang.ref.WeakReference

class MyProductsProductOverviewNavigator(fragment: MPProductOverviewFragment, val overviewRootNavigator: IMyProductsProductOverviewRootNavigator) : IMyProductsProductOverviewNavigator {

    /**
     * Weak, so this navigator does not keep the fragment from being garbage collected.
     */
    val fragmentRef = WeakReference<MPProductOverviewFragment>(fragment)

    override fun openShare(data: MyProductShareModel) {
        fragmentRef.get()?.run {
            val resources = resources

            // The text starts with the header, and each non-null field adds its own formatted
            // piece. For example, if only category and name are set, the text is the header, then
            // the category piece, then the name piece, then "\n".
            var text = resources.getString(R.string.my_products_share_content_header)

            data.category?.let {
                text += resources.getString(R.string.my_products_share_category_with_value_prefix, it)
            }
            data.brand?.let {
                text += resources.getString(R.string.my_products_share_brand_with_value_prefix, it)
            }
            data.name?.let {
                text += resources.getString(R.string.my_products_share_name_with_value_prefix, it)
            }
            data.serialNumber?.let {
                text += resources.getString(R.string.my_products_share_snr_with_value_prefix, it)
            }
            // Always added, so the purchase details are set apart from the identifying fields even
            // when all of them are absent.
            text += "\n"
            data.purchaseDate?.let {
                // The date is formatted with the localized pattern. If formatting gives null, the
                // date piece is left out.
                it.toString(resources.getString(R.string.my_products_share_date_pattern))?.let { date ->
                    text += resources.getString(R.string.my_products_share_date_with_value, date)
                }
            }
            data.dealer?.let {
                text += resources.getString(R.string.my_products_share_dealer_with_value_prefix, it)
            }
            data.notes?.let {
                text += resources.getString(R.string.my_products_share_comment_wih_value_prefix, it)
            }

            // If a receipt is present, it becomes an image mail carrying the text. Otherwise a
            // text mail is sent, with an empty first argument and the text as the second.
            val model = data.receipt.let { er ->
                er?.let {
                    MailDataModel.Image(text, er)
                } ?: MailDataModel.Text("", text)
            }

            MailHelper.sendMail(requireActivity(), model)
        }
    }

    override fun closeOverview() {
        overviewRootNavigator.closeOverview()
    }

    override fun openEdit() {
        overviewRootNavigator.openEditRoot()
    }

    override fun showBallisticCurve(steps: List<BallisticCurveStep>, orientation: RotationHelper.OrientationChangedListener.Orientation) {
        overviewRootNavigator.showBallisticCurveRoot(steps, orientation)
    }

    override fun openDeleteConfirm() {
        overviewRootNavigator.openDeleteConfirmRoot()
    }

    override fun openCalculator() {
        overviewRootNavigator.openCalculatorRoot()
    }

    override fun shareLink(sharedLink: String) {
        fragmentRef.get()?.run {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The subject and the body both come from string resources. The body is the
                // description, two line breaks, then the link.
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.my_products_share_link_product_name))
                val text = StringBuilder(getString(R.string.my_products_share_link_product_name_description))
                        .append("\n")
                        .append("\n")
                        .append(sharedLink)
                putExtra(Intent.EXTRA_TEXT, text.toString())
            }

            // The chooser has no title and always asks the user which app to share with.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }

    override fun openDuplicate() {
        overviewRootNavigator.openSharing()
    }

    override fun showReceiptImage(model: MyProductReceiptImageModel?) {
        overviewRootNavigator.showReceiptImageRoot(model)
    }

    override fun openProductDetail(product: MPProductModel) {
        overviewRootNavigator.openProductDetailRoot(product)
    }

    override fun openWebLink(address: String) {
        fragmentRef.get()?.run {
            // Uri.parse does not check the address. Only a missing handler app is caught here.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(address))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no installed app can open the link, a long toast is shown instead.
                Toast.makeText(context, R.string.error_message_no_activity_for_link, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun openNotes() {
        overviewRootNavigator.openProductEdit()
    }
}
