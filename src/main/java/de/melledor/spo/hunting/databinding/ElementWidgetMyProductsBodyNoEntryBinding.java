/*
 * Base for the products widget's empty-state body binding, holding three included info-item
 * bindings that the subclass takes from its mapped view array.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ElementWidgetMyProductsBodyNoEntryBinding extends ViewDataBinding {
    @NonNull
    public final PartNoEntriesInfoItemBinding firstEntryInfo;
    @NonNull
    public final PartNoEntriesInfoItemBinding secondEntryInfo;
    @NonNull
    public final PartNoEntriesInfoItemBinding thirdEntryInfo;

    public ElementWidgetMyProductsBodyNoEntryBinding(View _root, PartNoEntriesInfoItemBinding firstEntryInfo,
                                                     PartNoEntriesInfoItemBinding secondEntryInfo,
                                                     PartNoEntriesInfoItemBinding thirdEntryInfo, Object _bindingComponent) {
        // Reserves three local field ids for observed objects, matching localFieldId 0 to 2 in the
        // subclass's onFieldChange.
        super(_bindingComponent, _root, 3);
        this.firstEntryInfo = firstEntryInfo;
        this.secondEntryInfo = secondEntryInfo;
        this.thirdEntryInfo = thirdEntryInfo;
    }
}
