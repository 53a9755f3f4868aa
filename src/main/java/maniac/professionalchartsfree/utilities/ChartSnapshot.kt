/*
 * Saves a chart's bitmap to the gallery, or shares it as a JPEG through a chooser. Each request
 * method first checks the write-storage permission on API 23 and up. If it is granted, or the
 * device is older, the action runs at once; otherwise the activity is asked for the permission
 * with request code 1 for saving or 2 for sharing. The action does not rerun here after the grant.
 * Sharing writes one fixed temporary file on external storage and passes it on as a FileProvider
 * URI on API 24 and up, or as a plain file URI before that.
 */
package maniac.professionalchartsfree.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.github.mikephil.charting.charts.Chart

import es.dmoral.toasty.Toasty

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import maniac.professionalchartsfree.R

object ChartSnapshot {

    @JvmStatic
    fun saveImageRequest(context: Context, activity: Activity?, chart: Chart<*>, chartName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permission == PackageManager.PERMISSION_GRANTED) {
                saveImage(context, chartName, chart)
            } else {
                // The activity must be non-null whenever the permission is missing, because the
                // non-null assertion throws otherwise.
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        } else {
            saveImage(context, chartName, chart)
        }
    }

    @JvmStatic
    fun saveImage(context: Context?, chartName: String, chart: Chart<*>) {
        // With a null context nothing is saved and no toast is shown.
        context ?: return
        // Whitespace, colons and hyphens are removed from the name, so "Sales 2020-Q1: A" becomes
        // "Sales2020Q1A". The image is stored as a JPEG at quality 95 in "/Professional Charts",
        // and a false result leads to the error toast.
        val pictureTaken = chart.saveToGallery(
            chartName.replace("[\\s:\\-]".toRegex(), ""),
            "/Professional Charts",
            null,
            Bitmap.CompressFormat.JPEG,
            95
        )
        if (pictureTaken) {
            Toasty.success(context, R.string.save_to_gallery_success, Toast.LENGTH_SHORT, true)
                .show()
        } else {
            Toasty.error(context, R.string.save_to_gallery_error, Toast.LENGTH_SHORT, true).show()
        }
    }

    @JvmStatic
    fun shareRequest(context: Context, chart: Chart<*>, activity: Activity?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permission == PackageManager.PERMISSION_GRANTED) {
                shareChart(context, chart)
            } else {
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2
                )
            }
        } else {
            shareChart(context, chart)
        }

    }

    @JvmStatic
    fun shareChart(context: Context, chart: Chart<*>) {
        val bitmap = chart.chartBitmap
        val stream = ByteArrayOutputStream()
        // The whole image is first compressed at quality 100 into memory, and those bytes are then
        // written to the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // The file name is fixed, so each share overwrites the image from the previous one.
        val f =
            File(Environment.getExternalStorageDirectory().toString() + File.separator + "temporary_file.jpg")
        try {

            // If the file already exists, createNewFile returns false, but the stream below still
            // truncates it and writes the new bytes.
            f.createNewFile()
            FileOutputStream(f).use { fo -> fo.write(stream.toByteArray()) }
        } catch (e: IOException) {
            // Nothing is shared when the file could not be written.
            e.printStackTrace()
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val photoURI: Uri =
                FileProvider.getUriForFile(
                    context,
                    "maniac.professionalchartsfree.provider",
                    f
                )
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/jpeg"
            share.putExtra(Intent.EXTRA_STREAM, photoURI)
            // This flag lets the receiving app read the content URI without holding a storage
            // permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(
                    share,
                    "Share Graph"
                )
            )
        } else {
            val bmpUri = Uri.parse("file:///sdcard/temporary_file.jpg")
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/jpeg"
            share.putExtra(Intent.EXTRA_STREAM, bmpUri)
            context.startActivity(
                Intent.createChooser(
                    share,
                    "Share Graph"
                )
            )
        }
    }
}
