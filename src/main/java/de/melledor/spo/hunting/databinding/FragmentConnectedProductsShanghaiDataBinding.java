/*
 * Declares the views of the Shanghai data layout for a binding implementation: an icon, four
 * labels, three included dotted separators and four included line separators, plus a bindable
 * CPDataShanghaiViewModel. Values reach the layout through two abstract setters, one for the data
 * view model and one for an ObservableField holding a ShanghaiModel. How either is bound is left
 * to the implementation.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPDataShanghaiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsShanghaiDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SeparatorDottedBinding firstSeparator;
    @NonNull
    public final SeparatorDottedBinding secondSeparator;
    @NonNull
    public final SeparatorDottedBinding thirdSeparator;
    @NonNull
    public final SeparatorLineBinding firstLineSeparator;
    @NonNull
    public final SeparatorLineBinding secondLineSeparator;
    @NonNull
    public final SeparatorLineBinding thirdLineSeparator;
    @NonNull
    public final SeparatorLineBinding fourthLineSeparator;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView footerLabel;
    /**
     * getDataViewModel returns whatever is stored here.
     */
    @Bindable
    public CPDataShanghaiViewModel mDataViewModel;

    /**
     * Argument order differs from field order: three labels, the icon, three dotted separators,
     * four line separators, then the footer label last.
     */
    public FragmentConnectedProductsShanghaiDataBinding(Object bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, SeparatorDottedBinding separatorDottedBinding, SeparatorDottedBinding separatorDottedBinding2, SeparatorDottedBinding separatorDottedBinding3, SeparatorLineBinding separatorLineBinding, SeparatorLineBinding separatorLineBinding2, SeparatorLineBinding separatorLineBinding3, SeparatorLineBinding separatorLineBinding4, TextView textView4) {
        // 10 is the number of observable local field slots reserved for the implementation.
        super(bindingComponent, view, 10);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.iconView = imageView;
        this.firstSeparator = separatorDottedBinding;
        this.secondSeparator = separatorDottedBinding2;
        this.thirdSeparator = separatorDottedBinding3;
        this.firstLineSeparator = separatorLineBinding;
        this.secondLineSeparator = separatorLineBinding2;
        this.thirdLineSeparator = separatorLineBinding3;
        this.fourthLineSeparator = separatorLineBinding4;
        this.footerLabel = textView4;
    }

    /**
     * Accepts the observable holder rather than a ShanghaiModel value; no field in this class
     * stores it.
     */
    public abstract void setModelField(@Nullable ObservableField<ShanghaiModel> modelField);

    public abstract void setDataViewModel(@Nullable CPDataShanghaiViewModel model);

    public CPDataShanghaiViewModel getDataViewModel() {
      return mDataViewModel;
    }
}
