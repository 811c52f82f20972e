package de.melledor.spo.hunting.news.fragments

import android.view.View

/**
 * Hides the keyboard when the comments screen is tapped.
 */
class NewsCommentsClickListener(private val fragment: NewsCommentsFragment): View.OnClickListener {
    /**
     * The tapped view is not used; any tap on the container hides the keyboard.
     */
    override fun onClick(v: View?) {
        fragment.hideKeyboard()
    }
}
