/*
 * Function object taking an Intent; invoking it does nothing with the intent.
 */
package de.melledor.spo.hunting.shared.extensions

import android.content.Intent

class NewIntentLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
