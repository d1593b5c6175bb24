package com.calretor.globalvillage

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend
import java.io.File

/**
 * The README's start command (not part of the test suite): the backend stand-in on loopback, the
 * launcher under Robolectric, the screen it leads to once the backend's replies are in, drawn to a
 * PNG whose path is printed.
 */
@RunWith(StartApp.Host::class)
class StartApp {

    /** Native graphics draws the screen; where its library can't load (Linux on Arm), it says so. */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        companion object {
            val nativeGraphics = !(System.getProperty("os.name").startsWith("Linux") &&
                    System.getProperty("os.arch") in setOf("aarch64", "arm64"))

            init {
                System.setProperty("robolectric.graphicsMode", if (nativeGraphics) "NATIVE" else "LEGACY")
            }
        }
    }

    @Test
    fun start() {
        Backend.startForApp().use { backend ->
            val screen = AppHost.launch()
            AppHost.settle({ backend.calls().size })
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
            out.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (!Host.nativeGraphics) println("native graphics can't load on this machine: the PNG is blank")
            println("screen: ${screen.javaClass.simpleName}; backend calls: ${backend.calls()}")
            println("screenshot: ${out.absolutePath}")
        }
    }
}
