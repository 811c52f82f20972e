/*
 * Connects the rotate_screen_button view to CalculationASVFragment.onRotateScreenClick through a
 * DebouncingOnClickListener. findRequiredView throws when the view is not in source. unbind does
 * nothing, so the listener stays attached.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class CalculationASVFragment_ViewBinding
		implements Unbinder {

	@UiThread
	public CalculationASVFragment_ViewBinding( final CalculationASVFragment fragment, final View source ) {

		View view;

		view = Utils.findRequiredView( source, R.id.rotate_screen_button, "method 'onRotateScreenClick'" );
		view.setOnClickListener( new DebouncingOnClickListener() {

			@Override
			public void doClick( final View v ) {

				fragment.onRotateScreenClick();
			}
		} );
	}

	@Override
	public void unbind() {

	}
}
