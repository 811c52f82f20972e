/*
 * Holds one observable agreed flag, false until something sets it.
 */
package de.melledor.spo.hunting.login.viewmodels

import androidx.databinding.ObservableBoolean
import javax.inject.Inject

class TermsAndPrivacyPolicyViewModel @Inject constructor() {

    val agreed = ObservableBoolean(false)
}
