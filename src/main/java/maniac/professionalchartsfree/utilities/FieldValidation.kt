package maniac.professionalchartsfree.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputLayout

object FieldValidation {

    /**
     * Holds the count parsed by the last checkForLimit call; every call resets it to 0 first, so
     * it stays 0 when the field is empty or out of range.
     */
    @JvmStatic
    var size: Int = 0

    /**
     * Removes the error message in the TextInputLayout and reverts it to
     * Normal view without any highlighted border.
     * @param [TextInputLayout]
     */
    @JvmStatic
    fun hideError(textInputLayout: TextInputLayout) {
        // Disabling the error also clears the message and the error-coloured outline set by the
        // check methods.
        textInputLayout.isErrorEnabled = false
    }

    /**
     * To hide the keyboard when the validation button is clicked.
     * @param [Context], [View]
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard regardless of how it was opened.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * To check if the field is empty on clicking the validation button and setting the error
     * message
     * @param [EditText], [ScrollView], [View]
     * @param [TextInputLayout] , [String]
     * @return [Boolean]
     */
    @JvmStatic
    fun checkForError(
        editText: EditText, scroll: ScrollView?, view: View?, textInputLayout: TextInputLayout,
        message: String
    ): Boolean {
        // Returns true when the field is empty, meaning an error was shown; false means the field
        // has content.
        return if (editText.text.toString().isNotEmpty() && editText.text.toString() != "") {
            false
        } else {
            editText.requestFocus()
            // Scrolling is skipped when either argument is null, but focus and the error message
            // are still applied.
            if (scroll != null && view != null) {
                scroll.scrollTo(0, view.top)
            }
            textInputLayout.error = message
            true
        }
    }

    /**
     * To check if the user has entered two commas or decimals in a sequence.
     * @param [EditText], [ScrollView], [TextInputLayout], [View]
     * @return [Boolean]
     */
    @JvmStatic
    fun checkCommaRepetition(
        et: EditText, scroll: ScrollView, wrapper: TextInputLayout,
        view: View
    ): Boolean {
        // Splitting on "" yields one element per character plus an empty string at each end, so
        // "1,,2" gives ["", "1", ",", ",", "2", ""]; the loop compares each element with the next
        // one.
        val ss = et.text.toString().split("")
        for (i in 0 until ss.size - 1) {
            // Only identical neighbours count, so ",." or ".," passes; the first repeated pair
            // found decides which message is shown.
            if (ss[i].equals(",", true) && ss[i] == ss[i + 1]) {
                et.requestFocus()
                scroll.scrollTo(0, view.top)
                wrapper.error = "You are not allowed to insert two commas together"
                return true
            } else if (ss[i].equals(".", true) && ss[i] == ss[i + 1]) {
                et.requestFocus()
                scroll.scrollTo(0, view.top)
                wrapper.error = "You are not allowed to insert two decimals together"
                return true

            }
        }
        return false
    }

    /**
     * To check if xValues are in ascending order or not
     * @param [FloatArray], [EditText], [ScrollView], [View], [TextInputLayout]
     * @return [Boolean]
     */
    @JvmStatic
    fun checkAscending(
        xEntries: FloatArray, editText: EditText, scroll: ScrollView, view: View,
        textInputLayout: TextInputLayout
    ): Boolean {
        // Equal neighbours are allowed, so [1, 1, 2] passes; arrays of size 0 or 1 always pass.
        for (i in 0 until xEntries.size - 1) {
            if (xEntries[i] > xEntries[i + 1]) {
                editText.requestFocus()
                scroll.scrollTo(0, view.top)
                textInputLayout.error = "xAxis values should be in ascending order"
                // Unlike checkForError, false here means the check failed.
                return false
            }
        }
        return true
    }

    /**
     * To check if number of data entries is below the specified limit or not
     * @param [EditText], [TextInputLayout], [String] ,[ScrollView], [View]
     * @return [Boolean]
     */
    @JvmStatic
    fun checkForLimit(
        editText: EditText, scroll: ScrollView, view: View,
        textInputLayout: TextInputLayout, low: Int, high: Int, message: String
    ): Boolean {
        // Resetting first means a caller reading size after a failed or empty check sees 0, not a
        // stale count.
        size = 0
        // An empty field is accepted and returns true. A non-numeric value makes toInt throw
        // NumberFormatException, which is not caught here.
        if (!editText.text.toString().equals("", true)) {
            // Both bounds are inclusive: with low 2 and high 10, the inputs 2 and 10 pass and 11
            // fails.
            if (low > editText.text.toString().toInt() || high < editText.text.toString().toInt()) {
                editText.requestFocus()
                scroll.scrollTo(0, view.top)
                textInputLayout.error = message
                return false
            } else if (editText.text.toString() != "") {
                size = editText.text.toString().toInt()
            }
        }
        return true
    }

    /**
     * To check whether the number of xValues and yValues are equal or not
     * @param [FloatArray], [FloatArray], [EditText], [EditText], [ScrollView], [View]
     *          [TextInputLayout], [TextInputLayout], [String], [String]
     * @return [EditText]
     */
    @JvmStatic
    fun checkNumberOfEntries(
        xEntries: FloatArray, yEntries: FloatArray,
        editTextX: EditText, editTextY: EditText, scrollView: ScrollView,
        view: View, textInputLayoutX: TextInputLayout, textInputLayoutY: TextInputLayout,
        messageX: String, messageY: String
    ): EditText {
        // This only chooses which field gets the error. When the sizes are equal the Y field is
        // flagged, so callers should call this only after finding a mismatch.
        if (xEntries.size < yEntries.size) {
            editTextX.requestFocus()
            scrollView.scrollTo(0, view.top)
            textInputLayoutX.error = messageX
            return editTextX
        } else {
            editTextY.requestFocus()
            scrollView.scrollTo(0, view.top)
            textInputLayoutY.error = messageY
            return editTextY
        }
    }

    /**
     * To check whether the number of yValues and Labels are equal or not
     * @param [FloatArray], [Array of String], [EditText], [EditText], [ScrollView], [View], [View]
     *          [TextInputLayout], [TextInputLayout], [String], [String]
     * @return [EditText]
     */
    @JvmStatic
    fun checkNumberOfLabels(
        yEntries: FloatArray, labels: Array<String>, etYValues: EditText,
        etLabels: EditText, scrollView: ScrollView, view: View, view2: View,
        yWrapper: TextInputLayout, labelsWrapper: TextInputLayout, messageY: String,
        messageLabels: String
    ): EditText {
        // When the sizes are equal the labels field is flagged. view positions the scroll for the
        // Y field and view2 for the labels field.
        if (yEntries.size < labels.size) {
            etYValues.requestFocus()
            scrollView.scrollTo(0, view.top)
            yWrapper.error = messageY
            return etYValues
        } else {
            etLabels.requestFocus()
            scrollView.scrollTo(0, view2.top)
            labelsWrapper.error = messageLabels
            return etLabels
        }
    }

    /**
     * To check whether the number of xValues and yValues are equal or not for combined Bar and Line
     * Graph
     * @param [FloatArray], [FloatArray], [EditText], [EditText], [ScrollView], [View], [View]
     *          [TextInputLayout], [TextInputLayout], [String], [String]
     * @return [EditText]
     */
    @JvmStatic
    fun checkNumberOfEntriesForCommonX(
        xEntries: FloatArray, yEntries: FloatArray,
        editTextX: EditText, editTextY: EditText, scrollView: ScrollView,
        view: View, view2: View, textInputLayoutX: TextInputLayout,
        textInputLayoutY: TextInputLayout, messageX: String, messageY: String
    ): EditText {
        // In this method view2 is the scroll target for X and view is the target for Y, the
        // reverse of checkNumberOfLabels.
        if (xEntries.size < yEntries.size) {
            editTextX.requestFocus()
            scrollView.scrollTo(0, view2.top)
            textInputLayoutX.error = messageX
            return editTextX
        } else {
            editTextY.requestFocus()
            scrollView.scrollTo(0, view.top)
            textInputLayoutY.error = messageY
            return editTextY
        }
    }

}
