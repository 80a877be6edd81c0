/*
 * Finds every generated binding class in three packages by listing the test classpath's
 * directories. It calls each class's static inflate through reflection, with a themed inflater and
 * a new FrameLayout as parent. A failing layout is recorded and the loop goes on, so one run
 * reports every broken binding at once.
 */
package cn.yq.days.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every view-binding class that is in the build finds each of its views in its layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme must wrap the context, or layouts that resolve theme attributes fail to
        // inflate.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), cn.yq.days.R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val failures = mutableListOf<String>()
        var count = 0
        for (pkg in listOf("cn.yq.days.databinding", "cn.elnelix.ad.databinding", "com.kj.core.databinding")) {
            // File(URI) needs file: URLs, so the package must sit in plain class directories, not
            // inside a jar.
            val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
            // The sorted set drops a name found in several roots and fixes the order of inflation.
            for (f in dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.toSortedSet()) {
                val cls = Class.forName(pkg + "." + f.removeSuffix(".class"))
                count++
                try {
                    // Bindings of merge-rooted layouts offer only inflate(inflater, parent), so
                    // the three-argument form (attach false) is tried first.
                    val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    if (inflate != null) inflate.invoke(null, inflater, FrameLayout(ctx), false)
                    else cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(ctx))
                } catch (e: InvocationTargetException) {
                    // Walks the cause chain to its innermost exception, e.g. the
                    // NullPointerException inside an InflateException.
                    failures += cls.simpleName + ": " + generateSequence(e.targetException) { it.cause }.last()
                }
            }
        }
        println("bindings inflated: $count")
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
