package maniac.professionalchartsfree.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Contains util methods that are use for formatting values and storing them in respective
 * Collection.
 */
object FormatValues {

    /**
     * @return [String] Timestamp
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun timeStamp(): String {
        val currentDateTime = Calendar.getInstance()
        println("Current time => " + currentDateTime.time)

        // The pattern has no zone, so the result is in the device's default time zone; for example
        // "2024-01-05 14:03:09" uses a 24-hour clock.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return df.format(currentDateTime.time)
    }

    /**
     * Returns Floating Array containing x-axis values provided the Edit Text.
     * Values that cannot be parsed are reported with a toast and left as 0.
     * @param editText [EditText]
     * @return [FloatArray]
     */
    @JvmStatic
    fun getEntries(context: Context?, editText: EditText): FloatArray {
        // A trailing comma yields an empty last element, so "1,2," gives three entries and the
        // last one fails to parse.
        val ss: List<String> = editText.text.toString().split(",")
        val arr = FloatArray(ss.size)
        for (i in ss.indices) {
            try {
                // When parsing fails the slot keeps the FloatArray default of 0f, so the array
                // length always equals the number of comma-separated parts.
                arr[i] = ss[i].toFloat()
            } catch (e: Exception) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        }
        return arr
    }

    /**
     * Returns label values provided the Edit Text.
     * @param editText [EditText]
     * @return [Array<String>]
     */
    @JvmStatic
    fun getLabelEntries(editText: EditText): Array<String> {
        // Parts are not trimmed, so "a, b" gives "a" and " b"; an empty field gives a single empty
        // label.
        val ss: List<String> = editText.text.toString().split(",")
        val arr = Array(ss.size) { "" }
        for (i in ss.indices) {
            arr[i] = ss[i]
        }
        return arr
    }


}
