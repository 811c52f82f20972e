package de.melledor.spo.hunting.shared.extensions

import android.view.View
import android.view.ViewStub

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.databinding.ExpandableSettingsBinding

/**
 * Class that implements [View.OnClickListener]. Toggles the observable boolean of a settings section, rotates the
 * expand icon and shows or hides the view stub of the section.
 */
class SettingsToggleClickListener internal constructor(
  val sectionVisible: ObservableBoolean,
  val withArrow: Boolean,
  val binding: ExpandableSettingsBinding,
  val viewStub: ViewStub
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The flag flips first, so every check below reads the new state.
    sectionVisible.set(!sectionVisible.get())
    if (withArrow) {

      // The separator only changes when there is an arrow, and it hides while the section is open.
      binding.separator.root.visibility = if (sectionVisible.get()) View.GONE else View.VISIBLE
    }
    if (sectionVisible.get()) {
      // Rotation grows by 180 degrees on every click in either state, so the icon alternates with
      // each toggle.
      binding.expandIcon.rotation = binding.expandIcon.rotation + 180f
    } else {
      binding.expandIcon.rotation = binding.expandIcon.rotation + 180f
    }
    viewStub.visibility = if (sectionVisible.get()) View.VISIBLE else View.GONE
  }
}
