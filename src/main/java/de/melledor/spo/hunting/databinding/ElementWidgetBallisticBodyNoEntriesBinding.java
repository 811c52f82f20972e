/*
 * Declares the binding contract for a layout with three info-item sub-bindings and a nullable
 * Boolean flag. A subclass implements the setter, which records the flag and schedules a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ElementWidgetBallisticBodyNoEntriesBinding extends ViewDataBinding {
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemOne;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemThree;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemTwo;
    @Bindable
    public Boolean mNoEntriesVisible;

    public ElementWidgetBallisticBodyNoEntriesBinding(Object obj, View view, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding2, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding3) {
        // The 3 reserves three observable slots in the base class, matching the slot ids 0 to 2
        // that the subclass's onFieldChange answers.
        super(obj, view, 3);
        this.infoItemOne = partNoEntriesInfoItemBinding;
        this.infoItemTwo = partNoEntriesInfoItemBinding2;
        this.infoItemThree = partNoEntriesInfoItemBinding3;
    }

    public abstract void setNoEntriesVisible(@Nullable Boolean bool);

    public Boolean getNoEntriesVisible() {
      return mNoEntriesVisible;
    }
}
