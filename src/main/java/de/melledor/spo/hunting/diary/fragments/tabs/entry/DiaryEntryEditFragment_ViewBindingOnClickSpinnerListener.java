/*
 * Forwards a tap to the fragment's onClickSpinner, with repeats suppressed by the
 * DebouncingOnClickListener base until clicks are re-enabled on the main thread.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnClickSpinnerListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnClickSpinnerListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickSpinner();
  }
}
