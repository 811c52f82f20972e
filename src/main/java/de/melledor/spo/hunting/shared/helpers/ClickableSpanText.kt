/*
 * Builds a TextView text from template strings and clickable pieces. addSpan collects the settings
 * for each piece. setClickableText joins the template strings with ^1, ^2 placeholders, fills each
 * placeholder with the matching piece, and enables link movement so taps reach the callbacks. All
 * addSpan calls must come before setClickableText, which does nothing while no span has been
 * added.
 */
package de.melledor.spo.hunting.shared.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

class ClickableSpanText {
    private val templateResIds : ArrayList<Int>
    private val spans = ArrayList<SpanSettings>()

    /**
     * With no arguments the only template string is the feedback template, so no placeholder is
     * inserted between strings.
     */
    constructor() {
        templateResIds = arrayListOf(R.string.feedback_template)
    }


    /**
     * templateResIds must hold at least one id, since setClickableText reads the first one
     * unconditionally.
     */
    constructor(templateResIds: IntArray)
    {
        this.templateResIds = ArrayList(templateResIds.asList())
    }

    fun setClickableText(textView: TextView) {


        if(spans.isEmpty()) return

        val spansSpannableString = ArrayList<SpannableString>(spans.size)

        for(spanSettings in spans) {

            val clickableText = textView.context.getString(spanSettings.clickableTextRes)
            //Create a new SpannableString with an anonymous ClickableSpan overriding the click callback
            val spannableString = SpannableString(clickableText)

            // The span covers the whole clickable string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // from growing when text is inserted at its edges.
            spannableString.setSpan(
                object : ClickableSpan() {
                    //Callback function when clicked
                    override fun onClick(widget: View) {
                        spanSettings.spannedTextOnClick(widget)
                    }

                    //Updates the style of the text
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = spanSettings.isUnderlinedText

                        //Type of font applied to the ClickableSpan
                        textPaint.typeface = textView.typeface

                        // Without link color the text keeps the TextView's color
                        if (!spanSettings.hasLinkColor) {
                            textPaint.color = textView.currentTextColor
                        }
                    }
                }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            spansSpannableString.add(spannableString)

        }

        //Build the template from the template texts with ^1, ^2, ... placeholders
        val context = textView.context
        val stringBuilder = StringBuilder()
        // Example: templates A, B and C give "A ^1 B ^2 C", so the first span fills the gap after
        // A and the second the gap after B; expandTemplate throws if a placeholder has no matching
        // span.
        var text: String = context.getString(templateResIds[0])
        stringBuilder.append(text)

        for(i in 1 until templateResIds.size) {
            stringBuilder.append(" ^$i ")
            text = context.getString(templateResIds[i])
            stringBuilder.append(text)

        }
        text = stringBuilder.toString()

        //Expand all spanned texts to the template
        val temp= TextUtils.expandTemplate(text,*spansSpannableString.toTypedArray<SpannableString>())
        textView.text = temp

        //Make the spans clickable
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    fun addSpan(@StringRes clickableTextRes: Int,
                isUnderlinedText:Boolean,
                hasLinkColor: Boolean,
                spannedTextOnClick: (view: View) -> Unit)
    {
        spans.add( SpanSettings(clickableTextRes,
             isUnderlinedText,
             hasLinkColor,
             spannedTextOnClick) )
    }

         companion object

}
