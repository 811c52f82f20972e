/*
 * Shows the ASV calculation results for the current profile in a list inside a scroll view, and
 * recalculates each time a BallisticCurveUpdatedEvent arrives on the event bus. onCreate injects
 * its dependencies through the calculator callback's component and copies an optional start mode
 * from the arguments into the view model. It also attaches handlers to the calculate command's
 * finished and failed events and creates a RotationHelper. The rotate button collects the view
 * model's steps and asks the calculator callback to show them in landscape. Adding or removing
 * ballistics info pauses or restarts the calculation through the same callback.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper;
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.ballistic.models.calculations.BaseAsvStep;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel;
import de.melledor.spo.hunting.databinding.FragmentBallisticAsvBinding;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent;
import de.melledor.spo.hunting.shared.events.BallisticCurveUpdatedEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CalculationASVFragment extends BaseCalculationNestedFragment<FragmentBallisticAsvBinding>
											implements BallisticsHandler
{
	@Inject
	public BallisticASVCalculationViewModel	viewModel;

	@Inject
	public IAnalyticsProvider					analyticsProvider;
	/**
	 * Holds the last value passed to setUserVisibleHint, and is false until the first call.
	 */
	public boolean						userVisible;
	public RotationHelper rotationHelper;

	/**
	 * Every step here runs before super.onCreate. The view model is injected first because the
	 * start mode and command handlers are set on it straight after.
	 */
	@Override
	public void onCreate( @Nullable final Bundle savedInstanceState )
	{

		Timber.d( "onCreate" );
		getCalculatorCallback().getCalculationComponent().injectAsvFragment( this );

		// The mode is read only when the key is present. It must be a BallisticDetailsStartMode,
		// since the cast fails otherwise.
		if ( getArguments() != null && getArguments().containsKey( "CalculationASVFragment.Mode" ) )
		{
			viewModel.getStartMode().set( (BallisticDetailsStartMode) getArguments().getSerializable( "CalculationASVFragment.Mode" ) );
		}
		viewModel.getCalculateCommand().finished.handler = new CalculationASVEventHandler( this, 0 );
		viewModel.getCalculateCommand().failed.handler = new CalculationASVEventHandler( this, 1 );
		this.rotationHelper = new RotationHelper( getActivity(), new OrientationChangeListener( this, 0 ) );
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
	{
		super.onCreateView( inflater, container, savedInstanceState );

		final DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics( metrics );

		binding.setViewModel( viewModel );
		binding.setHandler( this );
		binding.resultList.setHasFixedSize( false );

		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this.getActivity() );


		binding.resultList.setLayoutManager( linearLayoutManager );

		// With nested scrolling off, the list takes no part in nested scrolling with
		// contentScroll.
		binding.resultList.setNestedScrollingEnabled( false );
		binding.resultList.setFocusableInTouchMode( false );
		binding.resultList.setFocusable( false );


		// Once scrollY passes the height of rootLayout, contentLayout moves down by the excess;
		// below that height the shift is 0. With rootLayout 400 px high, scrollY 550 gives a
		// translation of 150 and scrollY 300 gives 0.
		binding.contentScroll.setOnScrollChangeListener(
				new NestedScrollView.OnScrollChangeListener()
				{
					@Override
					public void onScrollChange( final NestedScrollView v, final int scrollX,
										  final int scrollY, final int oldScrollX, final int oldScrollY )
					{
						final int diffMeasure = binding.rootLayout.getHeight();
						binding.contentLayout.setTranslationY(
								scrollY >= diffMeasure ? (float) ( scrollY - diffMeasure ) : 0.0F );
					}
				} );

		return binding.getRoot();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if ( this.rotationHelper.orientationListener.canDetectOrientation() )
		{
			this.rotationHelper.orientationListener.enable();
		}
	}

	@Override
	public void onStop()
	{
		// The listener is disabled before super.onStop, the reverse of onStart, which enables it
		// after super.onStart.
		this.rotationHelper.orientationListener.disable();
		super.onStop();
	}

	/**
	 * Pauses the calculation while the ballistics info is shown and records that the ASV info
	 * screen was opened. onBallisticsRemoved starts the calculation again.
	 */
	@Override
	public void onBallisticsAdded()
	{
		getCalculatorCallback().onCalculationPaused();

		analyticsProvider.trackEventWithParams( BallisticEvent.OpenInfoScreenAsv.INSTANCE );
	}

	@Override
	public void onBallisticsRemoved()
	{
		getCalculatorCallback().onCalculationStarted();
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fragment_ballistic_asv;
	}

	@Override
	public boolean shouldRegisterEventBus()
	{
		return true;
	}

	/**
	 * In EventBus BACKGROUND mode this runs off the main thread when the event is posted from the
	 * main thread, and on the posting thread otherwise. Each event starts the calculate command
	 * with the current profile and the new curve.
	 */
	@Subscribe( threadMode = ThreadMode.BACKGROUND )
	public void onCurveUpdated( final BallisticCurveUpdatedEvent event )
	{
		viewModel.getCalculateCommand().execute( new Pair<>( getProfileCallback().getCurrentProfile(), event.getCurve() ) );
	}

	@OnClick( R.id.rotate_screen_button )
	public void onRotateScreenClick()
	{
		// Each step is cast to AsvRegularStep, so the list must hold only regular steps. A step of
		// any other BaseAsvStep type throws ClassCastException here.
		final ArrayList<AsvRegularStep> steps = new ArrayList<>( viewModel.getSteps().size() );
		for ( final BaseAsvStep baseAsvStep : viewModel.getSteps() )
		{
			steps.add( (AsvRegularStep) baseAsvStep );
		}

		getCalculatorCallback().onOrientationChanged( steps, RotationHelper.OrientationChangedListener.Orientation.Landscape );
	}

	@Override
	public void setUserVisibleHint( boolean isVisibleToUser)
	{
		super.setUserVisibleHint( isVisibleToUser );
		this.userVisible = isVisibleToUser;
	}

}
