/*
 * Builds intents for taking or choosing a photo and turns the returned result into a File.
 * createImageChooser gathers one intent per camera and gallery app into a single chooser.
 * getImageFile handles the result: a content URI is turned into a path through GVUtils. Otherwise
 * a returned bitmap is written under Pictures/GVDrive by saveBitmap and then found again by
 * getLastImagePath. Both helpers use MediaStore on API 29 and above and direct file access below
 * it, so the two branches must keep using the same names and folder.
 */
package com.calretor.globalvillage.utils

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageCaptureHelper {

    const val IMAGE_FOLDER = "GVDrive"

    fun createImageCaptureIntent(activityContext: Context): Intent? {
        val cleanIntents = ArrayList<Intent>()
        val packageManager = activityContext.packageManager

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // cleanIntents is always empty here, so the chooser offers only the apps that handle the
        // plain capture intent.
        val mainIntent = Intent.createChooser(captureIntent, "")
        mainIntent?.putExtra(Intent.EXTRA_INITIAL_INTENTS, cleanIntents.toTypedArray())
        return mainIntent
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun getImageFile(data: Intent?, activityContext: Context): File? {
        return if (data?.data != null) {
            GVUtils.getFilePathFromUri(data.data!!, activityContext)?.let { File(it) }
        } else {
            // Without a data URI, the image is read from the "data" extra. Anything that is not a
            // Bitmap becomes null, and saveBitmap then still creates the entry or file but writes
            // no image bytes.
            val bitmap = data?.extras?.get("data")
            saveBitmap(if (bitmap is Bitmap) bitmap else null, activityContext)
            val path = getLastImagePath(activityContext)
            File(path ?: "")
        }
    }

    private fun getLastImagePath(context: Context): String? {
        val path: String?
        if (Build.VERSION.SDK_INT >= 29) {
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
            // Ordering by _ID descending returns the image with the highest ID first. That row is
            // taken as the one saveBitmap just inserted, although the query is not limited to the
            // GVDrive folder.
            val cursor =
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media._ID + " DESC"
                )
            cursor?.moveToFirst()

            path =
                cursor?.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            cursor?.close()
        } else {
            // Saved file names carry a timestamp, so the greatest name is the newest file.
            path =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                        "/" +
                        IMAGE_FOLDER)
                    .listFiles()
                    ?.filter { it.name.startsWith("profile_") }
                    ?.sortedByDescending { it.name }
                    ?.firstOrNull()
                    ?.path
        }
        return path
    }

    fun createImageChooser(activityContext: Context): Intent? {
        val cleanIntents = ArrayList<Intent>()
        val packageManager = activityContext.packageManager

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        for (info in
            packageManager.queryIntentActivities(captureIntent, 0)) {
            // Each resolved activity gets its own copy of the intent, pinned by component and
            // package, so the chooser lists every app as a separate explicit target.
            val finalIntent = Intent(captureIntent)
            finalIntent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            finalIntent.setPackage(info.activityInfo.packageName)
            cleanIntents.add(finalIntent)
        }

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        for (info in
            packageManager.queryIntentActivities(galleryIntent, 0)) {
            val finalIntent = Intent(galleryIntent)
            finalIntent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            finalIntent.setPackage(info.activityInfo.packageName)
            cleanIntents.add(finalIntent)
        }

        // Prefer the system documents picker as the chooser's main target, else the last candidate
        var mainIntent = cleanIntents.getOrNull(cleanIntents.size - 1)
        for (intent in cleanIntents) {
            if ("com.android.documentsui.DocumentsActivity".equals(intent.component?.className, true)) {
                mainIntent = intent
                break
            }
        }
        // The main target is removed from the extra list so it does not appear twice in the
        // chooser. For example, with camera app A, gallery apps B and C, and no documents UI, C
        // becomes the main intent and A and B are the initial intents.
        cleanIntents.remove(mainIntent)

        val chooserIntent = Intent.createChooser(mainIntent, "")
        chooserIntent?.putExtra(Intent.EXTRA_INITIAL_INTENTS, cleanIntents.toTypedArray())
        return chooserIntent
    }

    private fun saveBitmap(bitmap: Bitmap?, context: Context) {
        val os: OutputStream?
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "profile_" + System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + IMAGE_FOLDER
            )
            // insert can return null; in that case no stream is opened and nothing is written.
            val uri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            os = if (uri != null) context.contentResolver.openOutputStream(uri) else null
        } else {
            val dir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                        "/" +
                        IMAGE_FOLDER
            val output = File(dir, "profile_" + System.currentTimeMillis())
            if (output.parentFile != null && !output.parentFile!!.exists()) {
                output.parentFile?.mkdirs()
            }
            if (!output.exists()) {
                output.createNewFile()
            }
            os = FileOutputStream(output)
        }
        // 100 is the highest JPEG quality. If either the stream or the bitmap is missing,
        // compression is skipped, but a stream that was opened is still closed.
        if (os != null && bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        }
        os?.close()
    }
}
