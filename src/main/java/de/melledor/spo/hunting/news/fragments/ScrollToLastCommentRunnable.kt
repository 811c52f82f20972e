package de.melledor.spo.hunting.news.fragments

/**
 * Scrolls the comment list to its last entry.
 */
class ScrollToLastCommentRunnable(private val fragment: NewsCommentsFragment): Runnable {
    override fun run() {
        // lastIndex is -1 when comments is empty.
        fragment.binding.recyclerView.smoothScrollToPosition(fragment.viewModel.comments.lastIndex)
    }
}
