/*
 * Calls setUpDatePicker on the stored fragment for each tap that DebouncingOnClickListener
 * accepts. Taps arriving before its posted re-enable runs are ignored.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingSetUpDatePickerListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingSetUpDatePickerListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.setUpDatePicker();
  }
}
