/*
 * Declares the view fields and bindable variables for the Tokio data screen. These are nine text
 * views, an image view and thirteen included separator bindings, five dotted and eight line. Every
 * view field is final and assigned once in the constructor, so the views behind a binding never
 * change. Only the two @Bindable variables, the view model and the error handler, vary; a concrete
 * subclass supplies their setters, while the getters return whatever was last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.data.CPDataTokioViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

/**
 * Extends ViewDataBinding, so observable registration and rebind scheduling come from the library;
 * a concrete subclass must still supply executeBindings and both abstract setters.
 */
public abstract class FragmentConnectedProductsTokioDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final SeparatorDottedBinding separatorDottedFirst;

    @NonNull
    public final SeparatorDottedBinding separatorDottedSecond;

    @NonNull
    public final SeparatorDottedBinding separatorDottedThird;

    @NonNull
    public final SeparatorDottedBinding separatorDottedFourth;

    @NonNull
    public final SeparatorDottedBinding separatorDottedFifth;

    @NonNull
    public final SeparatorLineBinding separatorLineFirst;

    @NonNull
    public final SeparatorLineBinding separatorLineSecond;

    @NonNull
    public final SeparatorLineBinding separatorLineThird;

    @NonNull
    public final SeparatorLineBinding separatorLineFourth;

    @NonNull
    public final SeparatorLineBinding separatorLineFifth;

    @NonNull
    public final SeparatorLineBinding separatorLineSixth;

    @NonNull
    public final TextView textViewSeventh;

    @NonNull
    public final TextView textViewEighth;

    @NonNull
    public final SeparatorLineBinding separatorLineSeventh;

    @NonNull
    public final TextView textViewNinth;

    @NonNull
    public final SeparatorLineBinding separatorLineEighth;

    @NonNull
    public final TextView textViewTenth;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewEleventh;

    @Bindable
    public CPDataTokioViewModel mViewModel;

    /**
     * Independent of the view model, so either may be set without the other; it also starts null.
     */
    @Bindable
    public DataScreenErrorHandler mErrorHandler;

    public FragmentConnectedProductsTokioDataBinding(
        Object bindingComponent,
        View root,
        TextView firstLabel,
        TextView secondLabel,
        TextView thirdLabel,
        TextView fourthLabel,
        SeparatorDottedBinding separatorDottedFirst,
        SeparatorDottedBinding separatorDottedSecond,
        SeparatorDottedBinding separatorDottedThird,
        SeparatorDottedBinding separatorDottedFourth,
        SeparatorDottedBinding separatorDottedFifth,
        SeparatorLineBinding separatorLineFirst,
        SeparatorLineBinding separatorLineSecond,
        SeparatorLineBinding separatorLineThird,
        SeparatorLineBinding separatorLineFourth,
        SeparatorLineBinding separatorLineFifth,
        SeparatorLineBinding separatorLineSixth,
        TextView textViewSeventh,
        TextView textViewEighth,
        SeparatorLineBinding separatorLineSeventh,
        TextView textViewNinth,
        SeparatorLineBinding separatorLineEighth,
        TextView textViewTenth,
        ImageView imageView,
        TextView textViewEleventh
    ) {
        // The third argument reserves 21 slots for the observable registrations the subclass can
        // hold.
        super(bindingComponent, root, 21);
        // The constructor only stores the already-resolved views in parameter order and changes no
        // view state.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.separatorDottedFirst = separatorDottedFirst;
        this.separatorDottedSecond = separatorDottedSecond;
        this.separatorDottedThird = separatorDottedThird;
        this.separatorDottedFourth = separatorDottedFourth;
        this.separatorDottedFifth = separatorDottedFifth;
        this.separatorLineFirst = separatorLineFirst;
        this.separatorLineSecond = separatorLineSecond;
        this.separatorLineThird = separatorLineThird;
        this.separatorLineFourth = separatorLineFourth;
        this.separatorLineFifth = separatorLineFifth;
        this.separatorLineSixth = separatorLineSixth;
        this.textViewSeventh = textViewSeventh;
        this.textViewEighth = textViewEighth;
        this.separatorLineSeventh = separatorLineSeventh;
        this.textViewNinth = textViewNinth;
        this.separatorLineEighth = separatorLineEighth;
        this.textViewTenth = textViewTenth;
        this.imageView = imageView;
        this.textViewEleventh = textViewEleventh;
    }

    public abstract void setViewModel(@Nullable CPDataTokioViewModel viewModel);

    public abstract void setErrorHandler(@Nullable DataScreenErrorHandler errorHandler);

    /**
     * Returns the stored field directly, with no rebind or notification as a side effect.
     */
    public CPDataTokioViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Same as the view-model getter: a plain read that may return null.
     */
    public DataScreenErrorHandler getErrorHandler() {
      return mErrorHandler;
    }
}
