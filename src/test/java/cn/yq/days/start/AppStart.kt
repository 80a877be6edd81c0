package cn.yq.days.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.yq.days.AgainstTheBackendReplacement
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (not a test; `mvn -B -q test -Dtest=AppStart`): the manifest's
 * Application is created, the launcher activity starts and the app goes on by itself; every activity it starts is
 * started in turn, against the backend's replacement (stubs/server), which prints each request. Prints the texts on
 * screen and saves the window as target/start.png. While a class of the start chain is not in the build yet, it
 * prints which ones stop it.
 */
class AppStart {

    @Test
    fun start() {
        val missing = CHAIN.filter { !loadable(it) }
        if (missing.isEmpty()) {
            JUnitCore.runClasses(Chain::class.java).failures.forEach { println("the start stopped: " + it.trace) }
            return
        }
        val excluded = File("build/excludes.txt").readLines().toSet()
        println("The start is stopped: these classes of the start chain are not in the build yet")
        for (name in missing) {
            val file = listOf(".kt", ".java").map { name.replace('.', '/') + it }.firstOrNull { it in excluded }
            println("  $name" + (file?.let { " ($it is in build/excludes.txt: it doesn't compile yet)" } ?: ""))
        }
    }

    /** The app under Robolectric: the manifest's Application, then the launcher activity and what it starts. */
    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Chain : AgainstTheBackendReplacement() {
        @Test
        fun run() {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
                .asSubclass(Activity::class.java), launch).setup().get()
            println("started ${activity.javaClass.name}")
            repeat(MAX_SCREENS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
                if (shadowOf(app).peekNextStartedActivity() == null) {
                    // the privacy agreement waits for the user: press 同意 as a user would
                    find(activity.window.decorView, AGREE)?.performClick()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
                }
                val next: Intent = shadowOf(app).nextStartedActivity ?: return@repeat
                val cls = Class.forName(next.component?.className ?: return@repeat).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                println("started ${cls.name}")
            }
            val root = activity.window.decorView
            // the app's background work (database, requests) runs on its own threads: let it finish and post back
            repeat(8) { Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
            println("on screen (${activity.javaClass.simpleName}): " + texts(root).joinToString(" | "))
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/start.png")
        }
    }

    companion object {
        const val APPLICATION = "cn.yq.days.base.SuperApplication"
        val CHAIN = listOf(APPLICATION, "cn.yq.days.act.GuideActivity", "cn.yq.days.MainActivity")
        const val MAX_SCREENS = 4

        const val AGREE = "同意"

        fun find(v: View, text: String): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView -> v.takeIf { it.isClickable && it.text.toString() == text }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            else -> null
        }

        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun loadable(name: String) = try {
            Class.forName(name, false, AppStart::class.java.classLoader); true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
