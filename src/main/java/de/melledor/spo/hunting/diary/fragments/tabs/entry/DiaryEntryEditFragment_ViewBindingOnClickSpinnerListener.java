package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnClickSpinnerListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnClickSpinnerListener(DiaryEntryEditFragment paramDiaryEntryEditFragment) {
    this.fragment = paramDiaryEntryEditFragment;
  }

  @Override
  public final void doClick(View paramView) {
    // Calls onClickSpinner without the view, so the handler cannot inspect what was tapped.
    fragment.onClickSpinner();
  }
}
