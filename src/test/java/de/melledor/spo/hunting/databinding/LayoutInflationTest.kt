package de.melledor.spo.hunting.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.DataBinderMapperImpl
import de.melledor.spo.hunting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every layout the app's mapper knows inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {
    @Test
    fun everyMappedLayoutInflates() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val ids = DataBinderMapperImpl.layoutBindingIds
        for (i in 0 until ids.size()) {
            val layoutId = ids.keyAt(i)
            try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
            } catch (e: Throwable) {
                // a <fragment> tag inflates only in its host activity (the forecast tabs' days: ForecastScreensTest)
                if (e.message?.contains("Error inflating class fragment") != true) {
                    failures += context.resources.getResourceEntryName(layoutId) + ": " + e
                }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun phoneLayoutGetsItsImplAndPlainLayoutNone() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        assertEquals(FragmentBallisticBindingImpl::class.java,
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_ballistic, FrameLayout(context), false)!!.javaClass)
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_main_main, FrameLayout(context), false))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLayoutGetsItsSw600dpImpl() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)
        assertEquals(FragmentBallisticBindingSw600dpImpl::class.java,
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.fragment_ballistic, FrameLayout(context), false)!!.javaClass)
    }
}
