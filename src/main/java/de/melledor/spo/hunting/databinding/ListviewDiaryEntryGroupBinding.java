/*
 * Abstract binding for a diary group header row, exposing the bindable group model and reserving
 * no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.models.DiaryGroupModel;

public abstract class ListviewDiaryEntryGroupBinding extends ViewDataBinding {

    @Bindable
    public DiaryGroupModel group;


    public ListviewDiaryEntryGroupBinding(View view, Object unused) {
        super(unused, view, 0);
    }
}
