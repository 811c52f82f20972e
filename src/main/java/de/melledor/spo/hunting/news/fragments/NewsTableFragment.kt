/*
 * Shows the news feed as a list bound to NewsTableViewModel and sends user actions to the two
 * navigators. onCreate injects dependencies, subscribes to the view model's reload, load,
 * filter-state and comment streams, reads mode and cursor from the arguments, and then starts the
 * first load. onCreateView builds the adapter, whose click callbacks route to navigators or to
 * commentCommand. The filter menu is inflated only when there are cells and the user is not
 * anonymous, and its icon tint follows the filter state. Every subscription is tied to
 * destroyDisposables.
 */
package de.melledor.spo.hunting.news.fragments

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentNewsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.news.adapters.NewsAdapter
import de.melledor.spo.hunting.news.helpers.NewsRecyclerViewScrollListener
import de.melledor.spo.hunting.news.interfaces.WebCallbackHandler
import de.melledor.spo.hunting.news.models.NewsContentType
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.news.navigators.INewsRootNavigator
import de.melledor.spo.hunting.news.navigators.INewsTableNavigator
import de.melledor.spo.hunting.news.providers.NewsFiltersStates
import de.melledor.spo.hunting.news.viewmodels.NewsFeedBallisticCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedProductCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsTableInitializeModel
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AnonymousProfileModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class NewsTableFragment : BaseFragment<FragmentNewsBinding>(), WebCallbackHandler {
	@Inject
	lateinit var viewModel: NewsTableViewModel
	@Inject
	lateinit var navigator: INewsTableNavigator
	@Inject
	lateinit var rootNavigator: INewsRootNavigator
	lateinit var newsAdapter: NewsAdapter
	var scrollListener: NewsRecyclerViewScrollListener? = null

	override fun getToolbarTitle(): String? =
		getString(R.string.title_news)

	override fun getLayoutResId(): Int =
		R.layout.fragment_news

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Injection must come before any use of the lateinit fields below, because reading them
		// unassigned throws.
		AndroidSupportInjection.inject(this)

		// Finds the adapter position of the first cell whose feed id equals the emitted id. For
		// example, with feed ids 5, 9 and 12 and an emitted 9, index is 1. When no cell matches,
		// nothing happens.
		viewModel
			.reloadObservable
			.subscribe(
				{ feedId ->
					val index = newsAdapter
						.cells
						.firstOrNull { it.feed.id == feedId }
						?.let(newsAdapter.cells::indexOf)

					if (index != null) {
						scrollListener = NewsRecyclerViewScrollListener(index)
							.apply {
								// endAction detaches whatever listener scrollListener holds at the
								// time it runs.
								endAction = {
									scrollListener?.apply(binding.recyclerView::removeOnScrollListener)
								}
							}
							.also(binding.recyclerView::addOnScrollListener)

						binding.recyclerView.scrollToPosition(index)
					}
				}
			)
			.disposeWith(destroyDisposables)

		viewModel.loadCommand
			.results
			.subscribe {
				// Runs after each successful load: it may inflate the menu, re-tints the filter
				// icon and posts the indicator event on the default EventBus.
				showFeedHint()
				updateFilterIcon()
				EventBus.getDefault().post(RefreshNewHuntingGroundIndicatorEvent())
			}
			.disposeWith(destroyDisposables)

		viewModel.filtersState
			.observeField {
				// Re-tints on every filter-state change. This does nothing while the menu has not
				// been created.
				updateFilterIcon()
			}

		viewModel.commentCommand
			.results
			.subscribe { feed ->
				fun updatedCell(): NewsFeedCellViewModel? {
					// isLiked true adds one, and false or null subtracts one. For example,
					// likesCount 3 with isLiked true gives 4, and with false gives 2.
					val updatedFeed = feed.copy(
						likesCount = if (feed.isLiked == true) feed.likesCount + 1 else feed.likesCount - 1
					)

					// Only diary, ballistic and product cards rebuild a cell. Any other type
					// yields null.
					return when (updatedFeed.type) {
						FeedCardType.DiaryEntry -> NewsFeedDiaryCellViewModel(updatedFeed, viewModel.globalSettings.measurementSystem, viewModel.globalSettings)
						FeedCardType.BallisticProfile -> NewsFeedBallisticCellViewModel(updatedFeed)
						FeedCardType.UserProduct -> NewsFeedProductCellViewModel(updatedFeed, viewModel.productsProvider)
						else -> null
					}
				}

				val newCell = updatedCell()
				val cells = viewModel.feedCells
				val iterator = cells.listIterator()

				// Replaces the first cell in viewModel.feedCells that has the same feed id. The
				// replacement happens in place, so other indices do not shift, and the loop stops
				// at that match.
				while (iterator.hasNext()) {
					if (iterator.next().feed.id == feed.id) {
						iterator.set(newCell)

						break
					}
				}
			}
			.disposeWith(destroyDisposables)

		viewModel.commentCommand
			.errors
			.subscribe { error ->
				if (error is NetworkErrorException) {
					navigator.refreshTable()
				} else {
					showSnackbar(getString(R.string.error_auth_fail))
				}
			}
			.disposeWith(destroyDisposables)

		// The view model is disposed together with the fragment's subscriptions.
		viewModel.disposeWith(destroyDisposables)

		// A missing or wrongly typed mode falls back to Entries. Bundle.getLong returns 0 for a
		// missing key, so cursor is null only when there are no arguments at all.
		val model = NewsTableInitializeModel(
			mode = arguments?.getSerializable(KEY_NEWS_MODE) as? NewsMode ?: NewsMode.Entries,
			cursor = arguments?.getLong(KEY_NEWS_ID)
		)

		// Mode and pending feed id are set first, and only then is the load started.
		viewModel.newsMode.setFieldValue(model.mode)
		viewModel.pendingFeedId.setFieldValue(model.cursor)
		viewModel.loadCommand.execute(Unit)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		// Make sure the navigation bar is visible
		requireActivity().findViewById<View?>(R.id.bottomNavigation)?.apply {
			visibility = View.VISIBLE
		}

		// Without this, onCreateOptionsMenu would not be called, and menu would stay null.
		setHasOptionsMenu(true)
		// Callback order: MELLEDOR links are shared and all other links are opened, a news item
		// opens through rootNavigator, a cell opens its typed detail, and the last callback
		// forwards to commentCommand.
		newsAdapter = NewsAdapter(
			viewModel,
			{ link, contentType ->
				when (contentType) {
					NewsContentType.MELLEDOR -> navigator.shareLink(link)
					NewsContentType.Other -> navigator.openLink(link)
				}
			},
			{ news -> rootNavigator.openFeed(news) },
			{ cell ->
				with(cell.feed) {
					when (type) {
						// The `?.let` skips navigation when the card lacks the payload for its
						// type.
						FeedCardType.DiaryEntry -> diaryEntry?.let(navigator::openDiaryEntry)
						FeedCardType.BallisticProfile -> ballisticProfile?.let {
							navigator.openBallisticProfile(
								it,
								resources.getBoolean(R.bool.is_profile_from_feed_writeable)
							)
						}
						FeedCardType.UserProduct -> myProduct?.let(navigator::openProduct)
						else -> {}
					}
				}
			},
			{ feedModel ->
				viewModel.commentCommand.execute(feedModel)
			}
		)
		binding.recyclerView.adapter = newsAdapter
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.recyclerView.setHasFixedSize(true)
		// No item animator, so replaced cells are not animated.
		binding.recyclerView.itemAnimator = null
		binding.viewModel = viewModel

		return binding.root
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only RESULT_OK with RC_UPDATE_FEED reruns the filter command. Every other result is
		// ignored.
		when (resultCode) {
			Activity.RESULT_OK -> when (requestCode) {
				RC_UPDATE_FEED -> viewModel.filterCommand.executeCommand()
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// The stored menu and inflater are later used by updateFilterIcon and inflateMenu.
		this.menu = menu
		menuInflater = inflater

		showFeedHint()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// Returning true consumes the tap. Other items return false.
			R.id.filter -> {
				navigator.closeTable()
				true
			}
			else -> false
		}
	}

	private fun updateFilterIcon() {
		menu?.findItem(R.id.filter)?.let { filterMenuItem ->
			filterMenuItem.icon?.apply {
				// The icon is wrapped so the tint can be applied and the result set back. Accent
				// means Custom filters, and primary light means any other state.
				val wrapDrawable = DrawableCompat.wrap(this)
				DrawableCompat.setTint(
					wrapDrawable,
					ContextCompat.getColor(
						requireContext(),
						if (viewModel.filtersState.getFieldValue() == NewsFiltersStates.Custom) {
							R.color.colorAccent
						} else {
							R.color.colorPrimaryLight
						}
					)
				)

				filterMenuItem.icon = wrapDrawable
			}
		}
	}

	private fun showFeedHint() {
		// Anonymous users and empty feeds get no filter menu.
		if (viewModel.feedCells.isNotEmpty() && viewModel.loggedUser !is AnonymousProfileModel) {
			inflateMenu(R.menu.feed_filters_menu)
		}
	}

	companion object {
		const val KEY_NEWS_MODE = "NewsTableFragment.Mode"
		const val KEY_NEWS_ID = "NewsTableFragment.ItemId"
		/**
		 * Request code matched in onActivityResult.
		 */
		const val RC_UPDATE_FEED = 2
	}
}
