package de.melledor.spo.hunting.news.viewmodels

import io.reactivex.functions.Function
import timber.log.Timber

/**
 * Without a cached profile no author is shown; loading the comments screen goes on.
 */
class MyProfileFailure(private val viewModel: NewsCommentsViewModel) : Function<Throwable, Unit> {
    override fun apply(error: Throwable) {
        Timber.e(error)
        viewModel.userInfo.set(null)
    }
}
