/*
 * Lets layouts set commentCount on a TextView, which then shows the comments label followed by the
 * count in brackets, such as "(4)".
 */
package de.melledor.spo.hunting.news.adapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import de.melledor.spo.hunting.R

// --------------------------
// region BindingAdapter
// --------------------------
@BindingAdapter("commentCount")
fun TextView.setCommentCount(commentCount: Int) {
    this.text = "${this.resources.getString(R.string.detail_news_comments)} ($commentCount)"
}
// endregion
