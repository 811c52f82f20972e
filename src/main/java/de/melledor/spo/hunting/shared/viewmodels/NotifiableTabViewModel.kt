/*
 * Tab view model holding an optional observable notification flag, which is null by default.
 */
package de.melledor.spo.hunting.shared.viewmodels

import androidx.databinding.ObservableBoolean

class NotifiableTabViewModel(val hasNotification: ObservableBoolean? = null)
