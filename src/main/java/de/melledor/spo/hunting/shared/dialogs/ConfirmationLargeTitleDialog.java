/*
 * Builds a confirmation dialog with a large title, an optional icon and two tappable texts in a
 * ConstraintLayout. After the first layout pass, a one-shot listener set by the constructor
 * measures the two texts. If they do not fit in one row, it rewrites the constraints so they
 * stack. setButtons stores the listener, and show() wires one Listener to both texts and to the
 * dialog's dismiss event, so every close reports onDismiss and a button click also reports
 * onConfirm or onCancel.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.DialogConfirmationLargeTitleBinding;

public class ConfirmationLargeTitleDialog {

    public final AlertDialog.Builder builder;
    public final DialogConfirmationLargeTitleBinding binding;

    public OnResultListener listener;

    public interface OnResultListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

    /**
     * onConfirm is a final no-op, so subclasses supply only onCancel and onDismiss. A click on
     * title_text then reports just the dismissal.
     */
    public static abstract class OnSingleResultListener implements OnResultListener {
        @Override
        public final void onConfirm() {}
    }

    public ConfirmationLargeTitleDialog(Context context, boolean hasIcon, boolean titleLeftAligned) {
        this.builder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog_LargeTitle);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirmation_large_title, null, false, null);
        // The null check covers layouts without a spacer. hasIcon only changes the spacer, while
        // the image stays as the layout defines it until setIcon runs.
        if (binding.spacer != null) binding.spacer.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        if (titleLeftAligned) {
            binding.messageText.setGravity(Gravity.START);
            binding.subtitleText.setGravity(Gravity.START);
        }
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured sizes exist only after layout, which is why the check runs in a global
                // layout callback and not directly in the constructor.
                int titleWidth = getWidthWithMargins(ConfirmationLargeTitleDialog.this, binding.titleText);
                int buttonWidth = getWidthWithMargins(ConfirmationLargeTitleDialog.this, binding.actionButton);
                // Stack the two buttons vertically when they don't fit side by side
                if (titleWidth + buttonWidth >= binding.getRoot().getMeasuredWidth()) {
                    // For example, a title width of 140 plus a button width of 180 against a root
                    // width of 300 gives 320 >= 300, so the views stack. A sum of exactly 300 also
                    // stacks because the test is >=.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.rootLayout);
                    // View title_text goes below confirmation_large_title_action_button with a margin of 10, spans the
                    // parent's width and is pinned to the parent's bottom. View confirmation_large_title_action_button is
                    // pinned to the top and sits above it.
                    set.connect(R.id.title_text, ConstraintSet.TOP, R.id.confirmation_large_title_action_button, ConstraintSet.BOTTOM, 10);
                    set.connect(R.id.title_text, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(R.id.title_text, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.connect(R.id.title_text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.getConstraint(R.id.title_text).layout.horizontalBias = .5F;
                    set.connect(R.id.confirmation_large_title_action_button, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.confirmation_large_title_action_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(R.id.confirmation_large_title_action_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
                    set.connect(R.id.confirmation_large_title_action_button, ConstraintSet.BOTTOM, R.id.title_text, ConstraintSet.TOP);
                    set.getConstraint(R.id.confirmation_large_title_action_button).layout.verticalBias = 0;
                    set.getConstraint(R.id.confirmation_large_title_action_button).layout.verticalChainStyle = ConstraintSet.CHAIN_PACKED;
                    set.applyTo(binding.rootLayout);
                }
                // Removing the listener after the first pass means the measurement and applyTo run
                // once, not on every later layout.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.builder.setView(binding.getRoot());
    }

    /**
     * Adds the horizontal margins to the measured width, taking the larger of the absolute and the
     * relative margin on each side. For example, leftMargin 8 and marginStart 16 count as 16. If
     * the params are not ConstraintLayout params, the cast throws, the trace is printed and only
     * the measured width is returned.
     */
    public static Integer getWidthWithMargins(ConfirmationLargeTitleDialog dialog, TextView view) {
        int margins = 0;
        try {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            margins += Math.max(params.leftMargin, params.getMarginStart());
            margins += Math.max(params.rightMargin, params.getMarginEnd());
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
        return margins + view.getMeasuredWidth();
    }

    public ConfirmationLargeTitleDialog() {
        throw null;
    }

    public final void setTitle(@StringRes int resId) {
        this.binding.messageText.setText(resId);
    }

    public final void setIcon(@DrawableRes int resId) {
        this.binding.imageView.setVisibility(View.VISIBLE);
        this.binding.imageView.setImageResource(resId);
    }

    /**
     * primaryText labels actionButton and secondaryText labels titleText. The listener is only
     * read later, by show().
     */
    public final void setButtons(@StringRes int primaryText, @StringRes int secondaryText, OnResultListener listener) {
        this.binding.actionButton.setText(primaryText);
        this.binding.titleText.setText(secondaryText);
        this.listener = listener;
    }

    public final void setMessage(@StringRes int resId) {
        this.binding.footerText.setText(resId);
    }

    /**
     * Captures the listener set before this call, so calling setButtons afterwards does not affect
     * the dialog now shown.
     */
    public final void show() {
        final AlertDialog dialog = this.builder.create();
        final Listener listener = new Listener(this.listener, dialog);

        this.binding.actionButton.setOnClickListener(listener);
        this.binding.titleText.setOnClickListener(listener);
        dialog.setOnDismissListener(listener);

        dialog.show();
    }

    public class Listener implements View.OnClickListener, DialogInterface.OnDismissListener {
        public final OnResultListener resultListener;
        public final AlertDialog dialog;

        public Listener(OnResultListener resultListener, AlertDialog dialog) {
            this.resultListener = resultListener;
            this.dialog = dialog;
        }

        /**
         * resultListener.onDismiss runs before dismiss(). The dismiss listener is taken off first,
         * so a button click reaches onDismiss once.
         */
        @Override
        public final void onClick(View v) {
            if (this.dialog != null) {
                this.resultListener.onDismiss();
                this.dialog.setOnDismissListener(null);
                this.dialog.dismiss();
            }
            // title_text reports onConfirm and confirmation_large_title_action_button reports
            // onCancel, each after onDismiss has already run.
            switch (v.getId()) {
                case R.id.title_text: this.resultListener.onConfirm(); break;
                case R.id.confirmation_large_title_action_button: this.resultListener.onCancel(); break;
                default: break;
            }
        }

        /**
         * Reached only for closes that no button caused, such as back or an outside tap, because
         * onClick clears this listener before its own dismiss.
         */
        @Override
        public final void onDismiss(DialogInterface dialog) {
            this.dialog.dismiss();
            this.resultListener.onDismiss();
        }
    }
}
