/*
 * Calls onSelectAmmunitionProfile on the fragment for each accepted tap. The inherited
 * DebouncingOnClickListener discards taps made before its posted re-enable runs.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnSelectAmmunitionProfileListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnSelectAmmunitionProfileListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSelectAmmunitionProfile();
  }
}
