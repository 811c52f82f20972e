/*
 * Declares the binding contract for a layout with four info-item sub-bindings and a nullable
 * Boolean flag whose setter a subclass provides.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ElementWidgetDiaryBodyNoEntryBinding extends ViewDataBinding {
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemFour;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemOne;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemThree;
    @NonNull
    public final PartNoEntriesInfoItemBinding infoItemTwo;
    @Bindable
    public Boolean mNoEntryVisible;

    public ElementWidgetDiaryBodyNoEntryBinding(Object obj, View view, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding2, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding3, PartNoEntriesInfoItemBinding partNoEntriesInfoItemBinding4) {
        // Four observable slots, one for each id 0 to 3 that the subclass's onFieldChange answers.
        super(obj, view, 4);
        this.infoItemOne = partNoEntriesInfoItemBinding;
        this.infoItemTwo = partNoEntriesInfoItemBinding2;
        this.infoItemThree = partNoEntriesInfoItemBinding3;
        this.infoItemFour = partNoEntriesInfoItemBinding4;
    }

    /**
     * The getter returns mNoEntryVisible as stored, so it is null until the subclass setter has
     * run.
     */
    public abstract void setNoEntryVisible(@Nullable Boolean bool);

    public Boolean getNoEntryVisible() {
      return mNoEntryVisible;
    }
}
