/*
 * Calls onSelectHuntingType on the stored fragment when its view is tapped. Taps arriving before
 * DebouncingOnClickListener re-enables clicking are ignored.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnSelectHuntingTypeListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnSelectHuntingTypeListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSelectHuntingType();
  }
}
