/*
 * Handles navigation requests from the news table screen. Error dialogs, activity launches and URL
 * opening are done through the fragment, and profile, product and diary requests go to the root
 * navigator. The fragment must therefore be attached whenever these methods run.
 */
package de.melledor.spo.hunting.news.navigators

import android.content.Intent
import android.net.Uri
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.news.activities.NewsFiltersActivity
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

/**
 * The fragment supplies the context, the child fragment manager and activity launching for both
 * navigator interfaces.
 */
class NewsTableNavigator(
    val fragment: NewsTableFragment,
    private val rootNavigator: INewsRootNavigator,
) : INewsTableNavigator, INewsEntryNavigator {
    // R.string.news_load_error: "no internet connection" message resource
    override fun refreshTable() = AlternativeInfoDialogFragment.newInstance(
        MessageDataModel(title = null, message = fragment.getString(R.string.news_load_error))
    ).show(fragment.childFragmentManager, InfoDialogFragment.getClassName())

    /**
     * Forwards the sharedDataPool flag to the root navigator unchanged.
     */
    override fun openBallisticProfile(model: IBallisticProfileModel, sharedDataPool: Boolean) =
        rootNavigator.openBallisticProfile(model, sharedDataPool)

    /**
     * Starts NewsFiltersActivity for a result, so the fragment's result callback must check
     * request code 2.
     */
    override fun closeTable() {
        val context = fragment.context
        val intent = Intent(context, NewsFiltersActivity::class.java)

        fragment.startActivityForResult(intent, 2)
    }

    /**
     * Uri.parse does no validation, and startActivity throws ActivityNotFoundException when no
     * installed app handles the intent.
     */
    override fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        fragment.startActivity(intent)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached.
     */
    override fun shareLink(url: String) {
        val context = fragment.requireContext()

        openUrlInCustomTab(context, url)
    }

    /**
     * Product and diary requests go to the root navigator unchanged.
     */
    override fun openProduct(model: MPProductModel) = rootNavigator.openProduct(model)

    override fun openDiaryEntry(model: IDiaryEntryModel) = rootNavigator.openDiaryEntry(model)
}
