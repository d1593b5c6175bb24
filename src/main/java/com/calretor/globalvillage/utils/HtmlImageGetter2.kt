/*
 * An Html.ImageGetter that returns a placeholder for each image source right away and fetches the
 * real bitmap on an AsyncTask. getDrawable hands Html a LevelListDrawable showing
 * empty_route_image at level 0, sized to the screen width. It then starts an ImageLoadTask with
 * that drawable and records the task in loadTasks. When the bitmap arrives, onPostExecute adds it
 * as level 1, rescales the bounds and switches level. It then reassigns the TextView's text so the
 * spans are measured again. cancelPendingTasks stops work that has not finished.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.AsyncTask
import android.text.Html
import android.view.WindowManager
import android.widget.TextView

import com.calretor.globalvillage.R

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

class HtmlImageGetter2(
    private var context: Context,
    private var textView: TextView
) :
    Html.ImageGetter {
    /**
     * A task stays here until cancelPendingTasks removes it. Finished tasks are never removed.
     */
    private var loadTasks: MutableList<ImageLoadTask> = ArrayList()
    /**
     * Holds only the most recently started task.
     */
    private var loadTask: ImageLoadTask? = null

    fun cancelPendingTasks() {
        val length = loadTasks.size
        // Walk backwards so removals do not shift the entries still to be checked
        for (loop in length - 1 downTo 0) {
            if (loadTasks[loop] == null) {
                continue
            }
            // Only tasks not yet FINISHED are cancelled with interruption and dropped from the
            // list.
            if (loadTasks.get(loop).status != AsyncTask.Status.FINISHED) {
                loadTasks.get(loop).cancel(true)
                loadTasks.remove(loadTasks.get(loop))
            }
        }
    }

    /**
     * Uses the full display width in pixels, not the TextView's width, for both the placeholder
     * and the loaded image.
     */
    fun getScreenWidth(mC: Context): Int {
        val mWindowManager = mC.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return mWindowManager.defaultDisplay.width
    }

    override fun getDrawable(source: String?): Drawable {
        val d = LevelListDrawable()
        val empty = GVUtils.getCompatDrawable(context, R.drawable.empty_route_image)
        d.addLevel(0, 0, empty)
        // Bounds are set now so Html can reserve space before the image loads. The height is 0 if
        // the placeholder is missing.
        d.setBounds(
            0,
            0,
            getScreenWidth(context),
            empty?.intrinsicHeight ?: 0
        )
        loadTask = ImageLoadTask()
        // doInBackground reads the source and the drawable by position, so this argument order
        // must be kept.
        loadTask!!.execute(source, d)
        loadTasks.add(loadTask!!)

        return d
    }

    inner class ImageLoadTask : AsyncTask<Any?, Void, Bitmap?>() {
        private var levelDrawable: LevelListDrawable? = null
        override fun doInBackground(vararg params: Any?): Bitmap? {
            // A null source ends the task without a bitmap, so the placeholder stays.
            val source = params[0] as String? ?: return null
            levelDrawable = params[1] as LevelListDrawable
            try {
                val inputStream: InputStream =
                    URL(source).openStream()

                // use closes the stream. Cancellation is checked only once, before decoding
                // starts.
                return inputStream.use {
                    if (isCancelled) {
                        null
                    } else BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Any of these failures gives a null bitmap, and onPostExecute then leaves the
            // placeholder showing.
            return null
        }

        fun resizeDrawable(
            context: Context,
            drawable: LevelListDrawable,
            currentWidth: Int,
            currentHeight: Int
        ): LevelListDrawable {
            val deviceWidth = getScreenWidth(context)
            // Keeps the aspect ratio at screen width. For example, a 400x300 bitmap on a
            // 1080-pixel screen gets bounds of 1080x810, using integer division.
            drawable.setBounds(0, 0, deviceWidth, currentHeight * deviceWidth / currentWidth)
            return drawable
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                val d = BitmapDrawable(bitmap)
                levelDrawable!!.addLevel(1, 1, d)
                levelDrawable = resizeDrawable(
                    context,
                    levelDrawable!!,
                    bitmap.width,
                    bitmap.height
                )
                levelDrawable!!.setLevel(1)
                textView.invalidate()
                // Setting the same text again makes the TextView lay out its image spans with the
                // new bounds. invalidate alone would only redraw.
                textView.text = textView.text
            }
        }

        override fun onCancelled() {
            super.onCancelled()
        }
    }
}
