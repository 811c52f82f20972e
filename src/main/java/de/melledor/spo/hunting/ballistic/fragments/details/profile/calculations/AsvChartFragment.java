/*
 * Draws a line chart of two drop-versus-distance series, the curve and the ASV line, and turns the
 * chart footer to match the landscape side of the device. newInstance puts the step list into the
 * fragment arguments as Gson JSON and the orientation as an enum ordinal. onCreate reads the JSON
 * back, passes the steps to the view model's update command, and creates a RotationHelper with
 * this fragment as its OrientationChangedListener. onCreateView builds the chart from the view
 * model's curveDistances, curveDrops and asvDrops lists, then applies the stored orientation once.
 * The helper's orientation listener is enabled only while the fragment is started.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import com.google.gson.reflect.TypeToken;

import dagger.android.support.AndroidSupportInjection;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper;
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory;
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.ballistic.viewmodels.AsvChartViewModel;
import de.melledor.spo.hunting.databinding.FragmentBallisticAsvChartBinding;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AsvChartFragment extends BaseFragment<FragmentBallisticAsvChartBinding>
        implements RotationHelper.OrientationChangedListener
{
    /**
     * AndroidSupportInjection fills this field in onCreate, and onCreateView later reads the three
     * chart lists from it.
     */
    @Inject
    public AsvChartViewModel viewModel;

    /**
     * Created in onCreate, so onStart and onStop depend on onCreate having run first. It wraps an
     * orientation listener that is enabled only between onStart and onStop.
     */
    public RotationHelper rotationHelper;

    /**
     * Both values go into one Bundle: the steps as a JSON string under the data key and the
     * orientation as its ordinal under the orientation key. onCreateView turns the ordinal back
     * into a constant through Orientation.values(). The order of the enum constants must therefore
     * stay fixed for stored arguments to decode to the same constant.
     */
    public static AsvChartFragment newInstance( final ArrayList<AsvRegularStep> steps,
                                                final Orientation orientation )
    {

        final AsvChartFragment fragment = new AsvChartFragment();

        // A new fragment has no arguments yet, so a fresh Bundle is made here.
        Bundle arguments = fragment.getArguments();
        if ( arguments == null )
        {
            arguments = new Bundle();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson writes each
        // element as an AsvRegularStep. onCreate builds the same token again to read the list
        // back.
        final Type listType = new TypeToken<ArrayList<AsvRegularStep>>()
        {
        }.getType();
        final String data = BallisticGsonFactory.getGson().toJson( steps, listType );
        arguments.putString( "huntingapp:ballisticasvchart.data", data );
        fragment.setArguments( arguments );

        // Reads back the Bundle that was just set, so the orientation goes into the same Bundle as
        // the data.
        arguments = fragment.getArguments();
        if ( arguments == null )
        {
            arguments = new Bundle();
        }
        arguments.putInt( "huntingapp:ballisticasvchart.orientation", orientation.ordinal() );

        fragment.setArguments( arguments );


        return fragment;
    }

    /**
     * Only the chart footer is turned, never the whole screen, by posting an angle in degrees.
     * getRotation returns a Surface.ROTATION_ constant, which is then replaced by a degree value.
     * For Landscape, ROTATION_0 or ROTATION_90 gives 90 and any other value gives 270.
     * ReversedLandscape swaps these, so ROTATION_90 gives 270. Any other orientation leaves the
     * footer at its last angle.
     */
    @Override
    public void onOrientationChanged( final Orientation orientation )
    {
        int rotation = 0;
        switch ( orientation )
        {
            case Landscape:
                rotation = getActivity().getWindowManager()
                        .getDefaultDisplay()
                        .getRotation();
                if ( rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 )
                {
                    rotation = 90;
                }
                else
                {
                    rotation = 270;
                }

                postRotation( rotation );
                break;
            case ReversedLandscape:
                rotation = getActivity().getWindowManager()
                        .getDefaultDisplay()
                        .getRotation();
                if ( rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 )
                {
                    rotation = 270;
                }
                else
                {
                    rotation = 90;
                }
                postRotation( rotation );
                break;
            default:
                break;
        }
    }

    /**
     * Index i of the view model lists becomes the point (distance i, drop i) in both series, so
     * curveDrops and asvDrops must be at least as long as curveDistances. The chart options are
     * set after setData, and invalidate then requests a redraw. The orientation from the arguments
     * is applied last, once for each view creation. getArguments is read here without a null
     * check.
     */
    @Override
    public View onCreateView(  final LayoutInflater inflater,
                               final ViewGroup container,
                               final Bundle savedInstanceState )
    {
        // binding is first used after this call.
        super.onCreateView( inflater, container, savedInstanceState );


        final LineChart chart = binding.chart;


        final List<Entry> curveEntries = new ArrayList<>();
        final List<Entry> asvEntries = new ArrayList<>();

        final List<Integer> distances = viewModel.curveDistances.get();
        final List<Float> curveDrops = viewModel.curveDrops.get();
        final List<Float> asvDrops = viewModel.asvDrops.get();
        for ( int index = 0; index < distances.size(); index++ )
        {
            // Entry takes x first, then y. The integer distance widens to a float x, so distance
            // 100 with drop -2.5 becomes the point (100, -2.5).
            curveEntries.add( new Entry( distances.get( index ), curveDrops.get( index ) ) );
            asvEntries.add( new Entry( distances.get( index ), asvDrops.get( index ) ) );
        }

        final LineData lineData = new LineData();

        final LineDataSet curveDataSet = new LineDataSet( curveEntries,
                getString( R.string.ASV_chart_labelCurve ) );
        // The two series differ only in label and colour: the curve uses the dark primary colour
        // and the ASV line the primary colour. Both draw straight lines of width 1.5 with no point
        // circles, no value labels and no fill.
        final int curveColor = ContextCompat.getColor( getActivity(), R.color.colorPrimaryDark );
        curveDataSet.setDrawCircles( false );
        curveDataSet.setDrawValues( false );
        curveDataSet.setDrawFilled( false );
        curveDataSet.setLineWidth( 1.5f );
        curveDataSet.setMode( LineDataSet.Mode.LINEAR );
        curveDataSet.setColors( Collections.singletonList( curveColor ) );
        lineData.addDataSet( curveDataSet );

        final LineDataSet asvDataSet = new LineDataSet( asvEntries,
                getString( R.string.ASV_chart_labelASV ) );
        final int asvColor = ContextCompat.getColor( getActivity(), R.color.colorPrimary );
        asvDataSet.setDrawCircles( false );

        asvDataSet.setDrawValues( false );
        asvDataSet.setDrawFilled( false );
        asvDataSet.setLineWidth( 1.5f );
        asvDataSet.setMode( LineDataSet.Mode.LINEAR );
        asvDataSet.setColors( Collections.singletonList( asvColor ) );

        lineData.addDataSet( asvDataSet );

        chart.setData( lineData );

        chart.setDrawMarkers( false );
        chart.setDrawBorders( false );
        chart.setDrawGridBackground( false );

        final int chartTextColor = ContextCompat.getColor( getActivity(), R.color.chart_text );

//Right axes (right from graph)
        chart.getAxisRight().setEnabled( false );
        chart.getAxisRight().setDrawLabels( false );

//Left axes (left from graph)
        chart.getAxisLeft().setDrawLabels( true );
        chart.getAxisLeft().setDrawGridLines( true );
        chart.getAxisLeft().disableGridDashedLine();
        chart.getAxisLeft().setTextColor( chartTextColor );
        chart.getAxisLeft().setDrawZeroLine( true );

//X-bottom axes (below graph, rails)
        chart.getXAxis().setDrawGridLines( true );
        chart.getXAxis().disableGridDashedLine();
        chart.getXAxis().setDrawLabels( true );
        chart.getXAxis().setTextColor( chartTextColor );
        chart.getXAxis().setPosition( XAxis.XAxisPosition.BOTTOM );

        final Legend legend = chart.getLegend();
        legend.setTextSize( 15.0f );
        legend.setTypeface( ResourcesCompat.getFont( this.getContext(), R.font.chart_legend_font ) );
        legend.setHorizontalAlignment( Legend.LegendHorizontalAlignment.RIGHT );
        legend.setVerticalAlignment( Legend.LegendVerticalAlignment.TOP );
        legend.setForm( Legend.LegendForm.CIRCLE );
        legend.setTextColor( chartTextColor );
        legend.setEnabled( true );
        // Tap and drag highlighting and scaling are turned off, so touches neither highlight
        // points nor zoom the chart.
        chart.setHighlightPerTapEnabled( false );
        chart.setHighlightPerDragEnabled( false );
        chart.setScaleEnabled( false );
        chart.setBackgroundColor( ContextCompat.getColor( getActivity(), R.color.colorChartBackground ) );


        // no description text
        chart.getDescription().setEnabled( false );

        // Requests a redraw so the data and settings above show on screen.
        chart.invalidate();

        final Bundle arguments = this.getArguments();

        // A missing key gives 0, which maps to the first Orientation constant.
        final int orientationNumber = arguments.getInt( "huntingapp:ballisticasvchart.orientation" );
        Orientation orientation =
                RotationHelper.OrientationChangedListener.Orientation.values()[orientationNumber];
        // Called directly so the footer gets its angle before the orientation listener reports
        // anything.
        onOrientationChanged( orientation );

        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The listener is enabled only when the device can detect orientation. onStop disables it
        // in every case.
        if ( this.rotationHelper.orientationListener.canDetectOrientation() )
        {
            this.rotationHelper.orientationListener.enable();
        }
    }

    /**
     * Disables the listener after super.onStop, which is the reverse of the order used in
     * CalculationASVFragment.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        this.rotationHelper.orientationListener.disable();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_ballistic_asv_chart;
    }

    /**
     * post puts the rotation on the footer view's queue, so it runs on the UI thread after work
     * already pending there. This includes calls that come from onCreateView.
     */
    @UiThread
    public void postRotation( final int angle )
    {
        this.binding.chartFooter.post( () -> this.binding.chartFooter.setRotation( angle ) );
    }

    @Override
    public void onCreate( @Nullable final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Injection happens right after super.onCreate, before the view model is used below.
        AndroidSupportInjection.inject( this );

        // Without arguments no steps reach the view model, but the RotationHelper is still
        // created.
        if ( getArguments() != null )
        {
            final String data = getArguments().getString( "huntingapp:ballisticasvchart.data" );
            final Type listType = new TypeToken<ArrayList<AsvRegularStep>>()
            {
            }.getType();
            // Gson reads the JSON written by newInstance back into a list of AsvRegularStep. The
            // list goes to updateChartCommand, and this happens before onCreateView reads the view
            // model's lists for the chart.
            List<AsvRegularStep> asvSteps = BallisticGsonFactory.getGson().fromJson( data, listType );
            viewModel.updateChartCommand.execute( asvSteps );
        }
        this.rotationHelper = new RotationHelper( getActivity(), this );

    }
}
