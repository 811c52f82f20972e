/*
 * Builds one styled line for a news comment: the text, then the author, then the date, separated
 * by single spaces. Each piece is its own SpannableStringBuilder carrying a font span and a color
 * span over its full length. TextUtils.concat then joins the pieces and keeps their spans.
 */
package de.melledor.spo.hunting.news.helpers

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.melledor.spo.hunting.R

fun buildStyledCommentText(
    author: String?,
    text: String?,
    date: String,
    context: Context
): CharSequence? {
    // The text and the author share this blue. The date alone is gray.
    val color = ContextCompat.getColor(context, R.color.extended_blue_tt)

    val styledCommentContent = SpannableStringBuilder(text ?: "").apply {
        val defaultFont = ResourcesCompat.getFont(context, R.font.deutschweb_regular_4)
        // A null text becomes an empty builder, and the span covers 0..0, so nothing is styled and
        // nothing fails.
        setSpan(CustomTypefaceSpan(defaultFont), 0, text?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        setSpan(ForegroundColorSpan(color), 0, text?.length?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    val styledCommentAuthor = SpannableStringBuilder(author ?: "").apply {
        // The author and the date use the semibold face, and the comment text uses the regular
        // face.
        val regularFont = ResourcesCompat.getFont(context, R.font.deutschweb_semibold_4)
        setSpan(CustomTypefaceSpan(regularFont), 0, author?.length?:0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        setSpan(ForegroundColorSpan(color), 0, author?.length?:0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    val styledCommentDateFormat = SpannableStringBuilder(date).apply {
        val regularFont = ResourcesCompat.getFont(context, R.font.deutschweb_semibold_4)
        setSpan(CustomTypefaceSpan(regularFont), 0, date.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        setSpan(ForegroundColorSpan(Color.GRAY), 0, date.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // A null author still leaves both separators, so text "Hi" gives "Hi", two spaces, then the
    // date.
    return TextUtils.concat(styledCommentContent, " ", styledCommentAuthor, " ", styledCommentDateFormat)
}
