/*
 * Checks, under Robolectric, that LocationHelper.startLocation3 turns a simulated fix into address
 * text and hands it back on a thread other than the main one. The nested OneAddress shadow,
 * registered through @Config, replaces Geocoder.getFromLocation with a fixed answer. The test
 * grants both location permissions, starts the helper, pushes one fix through every enabled
 * provider and then waits for the callback.
 */
package cn.yq.days.util

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import cn.yq.days.waitFor
import com.umeng.analytics.util.location2.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/** A location fix becomes address text through the Geocoder, whose lookup blocks on the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [LocationRulesTest.OneAddress::class])
class LocationRulesTest {

    /** The Geocoder's network lookup, answering one address. */
    @Implements(Geocoder::class)
    class OneAddress {
        /**
         * The coordinates and max count are ignored, and the expected text 广东省深圳市南山区 is adminArea,
         * locality and featureName joined in that order.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "广东省"; locality = "深圳市"; featureName = "南山区"; latitude = 22.5; longitude = 113.9 })
    }

    @Test
    fun aFixIsLookedUpOffTheMainThread() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before startLocation3 runs, so the helper starts with location access already in
        // place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Copy-on-write because the callback adds from another thread while the test thread reads,
        // and each entry pairs the text with the thread that delivered it.
        val resolved = CopyOnWriteArrayList<Pair<String, Thread>>()
        LocationHelper().startLocation3 { resolved += it to Thread.currentThread() }
        val lm = app.getSystemService(LocationManager::class.java)
        // The fix goes to every enabled provider so the test does not depend on which one the
        // helper listens to, and the coordinates match those of the shadow's address.
        for (p in lm.getProviders(true)) shadowOf(lm).simulateLocation(Location(p).apply { latitude = 22.5; longitude = 113.9 })
        // The answer arrives asynchronously, so the assertions run only once at least one result
        // is in.
        waitFor { resolved.isNotEmpty() }
        assertEquals("广东省深圳市南山区", resolved.first().first)
        // A different thread from the main looper's shows the blocking Geocoder call was kept off
        // the UI thread.
        assertNotSame(Looper.getMainLooper().thread, resolved.first().second)
    }
}
