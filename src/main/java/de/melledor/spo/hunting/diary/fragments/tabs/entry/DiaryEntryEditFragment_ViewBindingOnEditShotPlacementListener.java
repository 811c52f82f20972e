/*
 * Calls onEditShotPlacement on the stored fragment for each tap that DebouncingOnClickListener
 * accepts. Taps before its posted re-enable are ignored.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnEditShotPlacementListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnEditShotPlacementListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onEditShotPlacement();
  }
}
