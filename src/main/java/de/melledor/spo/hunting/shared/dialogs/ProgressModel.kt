/*
 * Wraps an observable progress value so that bound views follow its changes.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.databinding.ObservableField

class ProgressModel(
		val progress: ObservableField<Double>)
