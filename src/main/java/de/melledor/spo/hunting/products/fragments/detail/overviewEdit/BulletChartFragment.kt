/*
 * Plots a bullet's drop over distance as a line chart with a horizontal zero line, and turns the
 * footer to match landscape orientation. newInstance stores the steps as JSON, the bullet name and
 * the orientation ordinal in the arguments. onCreate parses the steps, wraps them and hands them
 * to the view model's update command; onCreateView then reads the model's distance and drop lists
 * to build the chart. Orientation is applied once from the arguments and afterwards through
 * RotationHelper, whose listener is enabled in onStart and disabled in onStop.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import at.melledor.ballistik_czso.common.ASVResultStep
import at.melledor.ballistik_czso.common.BallisticCurveStep
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper.OrientationChangedListener.Orientation
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep
import de.melledor.spo.hunting.ballistic.viewmodels.AsvChartViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticBulletChartBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class BulletChartFragment : BaseFragment<FragmentBallisticBulletChartBinding>(),
    RotationHelper.OrientationChangedListener, HasAndroidInjector {

    @Inject
    lateinit var model: AsvChartViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var rotationHelper: RotationHelper

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The JSON is read back with the same Gson factory and list type that newInstance used to
        // write it.
        arguments?.let { bundle ->
            val steps =
                BallisticGsonFactory.getGson().fromJson<List<BallisticCurveStep>>(
                    bundle.getString(ARG_DATA),
                    object : TypeToken<ArrayList<BallisticCurveStep>>() {}.type)
            model.updateChartCommand.execute(
                steps.map {
                    // Each curve step's distance, drop and drop clicks are copied into a result
                    // step, the form the update command takes.
                    AsvRegularStep(ASVResultStep().apply {
                        CurveDistance = it.Distance
                        CurveDrop = it.Drop
                        Clicks = it.dropClick
                    })
                }
            )
        }

        // Created here so onStart and onStop can enable and disable its listener.
        rotationHelper = RotationHelper(activity, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ballistic_bullet_chart
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstance)

        binding.chart.apply {
            val acrent: Int
            acrent = ContextCompat.getColor(requireActivity(), R.color.acrent)

            val flightPath = mutableListOf<Entry>()

            // Both lists are read at the same index i, so there must be at least as many drops as
            // distances; for distances [0, 100] and drops [0f, -2.5f] the second point is (100f,
            // -2.5f).
            val distanceData = model.curveDistances.get()
            val flightPathData = model.curveDrops.get()
            for (i in 0 until distanceData!!.size) {
                flightPath.add(Entry(distanceData[i].toFloat(), flightPathData!![i]))
            }

            val dataSets = LineData()

            /* zeroline */
            val zeroLineData = arrayListOf(
                Entry(flightPath.first().x, 0f),
                Entry(flightPath.last().x, 0f)
            )
            val modeZero = LineDataSet(zeroLineData, getString(R.string.ballistic_detail_calculation_title)).apply {
                setDrawCircles(false)
                setDrawValues(false)
                setDrawFilled(false)
                lineWidth = 1.5f
                mode = LineDataSet.Mode.LINEAR

                colors = listOf(ContextCompat.getColor(requireActivity(), R.color.tlFrozenBlue))
            }

            dataSets.addDataSet(modeZero)
            /* /zeroline */

            /* flight path (z) */
            val setPrimary = LineDataSet(flightPath, getString(R.string.ballistic_detail_calculation_title)).apply {
                setDrawCircles(false)
                setDrawValues(false)
                setDrawFilled(false)
                lineWidth = 1.5f
                // Copies the zero line's linear mode so both lines are drawn the same way.
                mode = modeZero.mode

                colors = listOf(ContextCompat.getColor(requireActivity(), R.color.ascent))
            }

            // Added after the zero line, so the flight path is drawn on top of it.
            dataSets.addDataSet(setPrimary)
            /* /flight path (z) */

            data = dataSets

            // Markers, highlighting and scaling are all off, so the chart is a fixed picture with
            // no touch interaction.
            setDrawMarkers(false)
            setDrawBorders(false)
            setDrawGridBackground(false)
            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.bgMain))

            description.isEnabled = false
            legend.isEnabled = false

            // Only the left axis shows values; the right one is turned off.
            axisRight.apply {
                isEnabled = false
                setDrawLabels(false)
            }

            axisLeft.apply {
                setDrawLabels(true)
                setDrawGridLines(true)
                disableGridDashedLine()

                textColor = acrent
                setDrawZeroLine(true)
            }

            xAxis.apply {
                setDrawGridLines(true)
                disableGridDashedLine()
                setDrawLabels(true)

                textColor = acrent
                position = XAxis.XAxisPosition.BOTTOM
            }

            // Forces a redraw now that data and styling are set.
            invalidate()
        }

        // Applies the orientation passed to newInstance right away, before the listener can report
        // any change.
        onOrientationChanged(Orientation.values()[arguments?.getInt(ARG_ORIENTATION) ?: -1])
        binding.setText(arguments?.getString(ARG_BULLET) ?: "")
        return binding.root
    }

    /**
     * The listener is enabled only when the device can detect orientation.
     */
    override fun onStart() {
        super.onStart()
        rotationHelper.orientationListener.apply {
            if (canDetectOrientation()) enable()
        }
    }

    /**
     * Picks the footer angle from the display rotation: in Landscape, rotation 0 or 90 gives 90
     * degrees and 180 or 270 gives 270; ReversedLandscape swaps the two. Any other orientation
     * leaves the footer unchanged.
     */
    override fun onOrientationChanged(orientation: Orientation) {
        when (orientation) {
            Orientation.Landscape -> {
                requireActivity().getWindowManager().getDefaultDisplay().getRotation().let {
                    setChartRotation(if (it == Surface.ROTATION_0 || it == Surface.ROTATION_90) 90 else 270)
                }
            }
            Orientation.ReversedLandscape -> {
                requireActivity().getWindowManager().getDefaultDisplay().getRotation().let {
                    setChartRotation(if (it == Surface.ROTATION_0 || it == Surface.ROTATION_90) 270 else 90)
                }
            }
            else -> {}
        }
    }

    /**
     * Pairs with onStart so orientation events stop while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        rotationHelper.orientationListener.disable()
    }

    @UiThread
    fun setChartRotation(degree: Int) {
        // Posting puts the rotation on the view's message queue, so it runs after any layout pass
        // that is already pending.
        binding.footer.post { binding.footer.rotation = degree.toFloat() }
    }

    companion object {
        const val TAG = "BulletChartFragment"
        private const val ARG_DATA = "huntingapp:ballisticasvchart.data"
        private const val ARG_BULLET = "huntingapp:ballisticasvchart.bullet"
        private const val ARG_ORIENTATION = "huntingapp:ballisticasvchart.orientation"

        /**
         * Create a new [BulletChartFragment] instance.
         * @param bulletName Name of bullet/projectile type.
         * @param steps [BallisticCurveStep]s.
         * @param orientation Current device orientation.
         */
        fun newInstance(
            bulletName: String,
            steps: List<BallisticCurveStep>,
            orientation: Orientation
        ) = BulletChartFragment().apply {
            // Each step reuses the bundle if it exists, so all three values end up in one argument
            // bundle.
            arguments = (arguments ?: Bundle()).apply { putString(ARG_BULLET, bulletName) }
            arguments = (arguments ?: Bundle()).apply {
                putString(
                    ARG_DATA,
                    BallisticGsonFactory.getGson().toJson(steps, object : TypeToken<ArrayList<BallisticCurveStep>>() {}.type)
                )
            }
            arguments = (arguments ?: Bundle()).apply {
                // Stored as an ordinal and read back through Orientation.values(), so the enum
                // order must stay the same between writing and reading.
                putInt(ARG_ORIENTATION, orientation.ordinal)
            }
        }
    }

}
