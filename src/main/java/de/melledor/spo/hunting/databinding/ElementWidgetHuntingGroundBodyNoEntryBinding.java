/*
 * Declares the binding contract for a layout with three info-item sub-bindings and a nullable
 * Boolean flag that a subclass sets.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ElementWidgetHuntingGroundBodyNoEntryBinding extends ViewDataBinding {
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemOne;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemThree;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemTwo;
    @Bindable
    public Boolean mNoEntryVisible;

    /**
     * Unlike the other bindings here, this constructor takes the view first and the binding
     * component last. It forwards them to the base class in its usual order, with three observable
     * slots.
     */
    public ElementWidgetHuntingGroundBodyNoEntryBinding(View view, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding2, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding3, Object obj) {
        super(obj, view, 3);
        this.infoItemOne = partNoEntriesInfoItemBinding;
        this.infoItemTwo = partNoEntriesInfoItemBinding2;
        this.infoItemThree = partNoEntriesInfoItemBinding3;
    }

    public abstract void setNoEntryVisible(@Nullable Boolean bool);

    public Boolean getNoEntryVisible() {
      return mNoEntryVisible;
    }
}
