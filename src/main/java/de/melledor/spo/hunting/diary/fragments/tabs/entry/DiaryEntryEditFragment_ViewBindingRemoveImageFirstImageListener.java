/*
 * Debounced listener for one image-removal control that passes the tapped view on to removeImage.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingRemoveImageFirstImageListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingRemoveImageFirstImageListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Passing the view matters because four listeners call the same method.
    fragment.removeImage(view);
  }
}
