/*
 * Opens screens inside the news tab through child fragment transactions on the NewsRootFragment it
 * holds weakly. openMode swaps the feed table in without a back stack entry, while the comments,
 * ballistic profile, product and diary entry screens are pushed onto the back stack with the
 * default animations and named by class name. The last three also tell the hosting activity, when
 * it implements NestedFragmentHandler, that a nested screen is showing. getContainerViewId throws
 * when the fragment or its binding is gone, so the transaction methods call it only after their
 * isAdded check.
 */
package de.melledor.spo.hunting.news.navigators

import android.os.Bundle
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.news.fragments.NewsCommentsFragment
import de.melledor.spo.hunting.news.fragments.NewsRootFragment
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyDefaultAnimations
import java.lang.ref.WeakReference

class NewsRootNavigator(fragment: NewsRootFragment) : INewsRootNavigator {
    @JvmField
    val fragmentRef: WeakReference<NewsRootFragment> = WeakReference(fragment)

    override fun openMode(mode: NewsMode, itemIdToScrollTo: Long?) {
        val fragment = fragmentRef.get() ?: return

        // getChildFragmentManager throws on a fragment that is not attached, so this check comes
        // before any transaction work.
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            val viewId = getContainerViewId()

            NewsTableFragment().apply {
                // The check runs after beginTransaction but before replace, so a ListItem call
                // without an id throws with nothing committed.
                if (mode == NewsMode.ListItem && itemIdToScrollTo == null) {
                    throw IllegalArgumentException("When mode is ListItem then itemIdToScrollTo parameter is obligatory")
                }

                // The second apply block reuses the bundle created here, because arguments is no
                // longer null by then.
                arguments = (arguments ?: Bundle()).apply {
                    putSerializable("NewsTableFragment.Mode", mode)
                }
                arguments = (arguments ?: Bundle()).apply {
                    // A missing id is stored as -1L, so openMode(mode, null) with a mode other
                    // than ListItem puts -1 under "NewsTableFragment.ItemId".
                    putLong("NewsTableFragment.ItemId", itemIdToScrollTo ?: -1L)
                }

                // With no tag and no back stack entry, back navigation does not return to the
                // table that was replaced.
                transaction.replace(viewId,this, null)
                transaction.commit()
            }
        }
    }

    override fun openFeed(newsModel: NewsFeedModel) {
        val fragment = fragmentRef.get() ?: return

        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.applyDefaultAnimations()
            val viewId = getContainerViewId()

            NewsCommentsFragment().apply {
                this.arguments = (this.arguments ?: Bundle()).apply {
                    // The feed model travels as a Gson JSON string, so the bundle holds only a
                    // String and not the model object.
                    val newsModelJson = GsonFactory.gson.toJson(newsModel, NewsFeedModel::class.java)
                    putString(NewsCommentsFragment.NEWS_MODEL_KEY, newsModelJson)
                }

                transaction.replace(viewId, this, null)
                // The back stack entry lets showFeed, through the root's back handling, return
                // from comments to the feed.
                transaction.addToBackStack(NewsCommentsFragment.Companion.getClassName())
                transaction.commit()
            }
        }
    }

    override fun showFeed() {
        // Going back to the feed depends entirely on the root fragment's back press handling, with
        // no transaction built here.
        fragmentRef.get()?.handleBackPressed()
    }

    override fun openBallisticProfile(model: IBallisticProfileModel, forPreview: Boolean) {
        // The activity notification after the if block runs even when the fragment is gone or not
        // added and nothing was opened.
        val fragment = fragmentRef.get()

        // Comparing with true treats a null fragment the same as one that is not added.
        if (fragment?.isAdded == true) {
            fragment.run {
                val fragmentManager = this.childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.applyDefaultAnimations()
                // The profile opens in JustViewShared mode, with forPreview passed through
                // unchanged.
                val myFragment = BallisticDetailsRootFragment.newInstance(forPreview, model, BallisticDetailsStartMode.JustViewShared)
                transaction.replace(getContainerViewId(), myFragment, BallisticDetailsRootFragment.Companion.getClassName())
                transaction.addToBackStack(BallisticDetailsRootFragment.Companion.getClassName())
                transaction.commit()
            }
        }
        ((fragmentRef.get()?.activity) as? NestedFragmentHandler)?.onNestedChanged(true)
    }

    override fun openProduct(model: MPProductModel) {
        val fragment = fragmentRef.get()

        if (fragment?.isAdded == true) {
            fragment.run {
                val fragmentManager = this.childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.applyDefaultAnimations()
                // The product overview opens in JustView mode, and its own navigator then handles
                // the screens inside it.
                val myFragment = MPProductOverviewRootFragment.newInstance(model, MPProductOverviewRootFragment.StartMode.JustView)
                transaction.replace(getContainerViewId(), myFragment, MPProductOverviewRootFragment.Companion.getClassName())
                transaction.addToBackStack(MPProductOverviewRootFragment.Companion.getClassName())
                transaction.commit()
            }
        }
        ((fragmentRef.get()?.activity) as? NestedFragmentHandler)?.onNestedChanged(true)
    }

    override fun openDiaryEntry(model: IDiaryEntryModel) {
        val fragment = fragmentRef.get()

        if (fragment?.isAdded == true) {
            fragment.run {
                val fragmentManager = this.childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.applyDefaultAnimations()


                // The details screen gets only the entry's id, its ownership flag and a fixed
                // false, not the full model.
                val stateModel = DiaryEntryStateModel(
                    model.id,
                    model.isOwn,
                    false
                )
                val myFragment = DiaryEntryDetailsRootFragment.newInstance(stateModel, DiaryEntryDetailsRootFragment.StartMode.JustView)
                transaction.replace(getContainerViewId(), myFragment, DiaryEntryDetailsRootFragment.Companion.getClassName())
                transaction.addToBackStack(DiaryEntryDetailsRootFragment.Companion.getClassName())
                transaction.commit()
            }
        }
        ((fragmentRef.get()?.activity) as? NestedFragmentHandler)?.onNestedChanged(true)
    }

    /**
     * Throws IllegalStateException via error() when the fragment is gone or has no binding yet.
     * Callers call it only after the isAdded check.
     */
    fun getContainerViewId(): Int {
        // error() throws IllegalStateException, so callers always get a real view id or an
        // exception, never null.
        return fragmentRef.get()?.binding?.fragmentFrame?.id
            ?: error("Fragment may not be null")
    }
}
