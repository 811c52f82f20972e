/*
 * The second listener that reaches onEditPois, bound to a different view than
 * OnEditPoisButtonListener. Rapid repeat taps are dropped by the DebouncingOnClickListener base.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnEditPoisDiaryEntryEditButtonListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnEditPoisDiaryEntryEditButtonListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onEditPois();
  }
}
