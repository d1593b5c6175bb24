package belmetra.download

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Utility class for saving files to device storage.
 *
 * This class provides functionality to save files with name and data
 * to the device's Downloads folder.
 *
 */
object DownloadFileSaver {
    private val TAG: String = DownloadFileSaver::class.java.getName()

    /**
     * Saves a file to the device's Downloads folder.
     *
     *
     * This method creates a file with the specified name in the Downloads folder
     * and writes the provided data to it.
     *
     *
     * @param fileName The name of the file to be saved (including extension)
     * @param inputStream The byte array containing the file data to write
     * @return `true` if the file was saved successfully, `false` otherwise
     */
    @JvmStatic
    fun saveToDownloads(fileName: String, inputStream: ByteArray): Boolean {
        // Catches IOException from resolving the canonical paths.
        try {
            // Get the Downloads directory path
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val downloadsPath =
                downloadsDir.getPath() + File.separator + fileName
            val file = File(downloadsPath)
            // Only paths that resolve inside Downloads pass. With the separator appended, "../x"
            // and a sibling like "Downloads2/x" are both rejected. An empty name, which resolves
            // to Downloads itself, is rejected too.
            if (!file.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                return false
            }
            // Write the data to the file
            try {
                // Replaces any existing file with that name. The stream is closed even when the
                // write fails.
                FileOutputStream(file).use { fos ->
                    fos.write(inputStream)
                    fos.flush()
                }
            } catch (e: Exception) {
                return false
            }
            return true
        } catch (e: IOException) {
        }
        return false
    }
}
