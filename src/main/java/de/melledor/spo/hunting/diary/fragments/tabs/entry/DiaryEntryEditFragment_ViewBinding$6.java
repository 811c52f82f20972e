package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBinding$6 extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBinding$6(DiaryEntryEditFragment paramDiaryEntryEditFragment) {
    this.fragment = paramDiaryEntryEditFragment;
  }

  @Override
  public final void doClick(View paramView) {
    // Calls onClickSex once per accepted click. Taps dropped by the debounce do nothing.
    fragment.onClickSex();
  }
}
