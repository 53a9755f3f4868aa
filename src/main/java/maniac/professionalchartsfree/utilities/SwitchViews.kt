/*
 * Switches between a chart screen and a customization screen by showing one button group and
 * layout and hiding the other pair. Opening customization also puts a key listener on the given
 * view, so Back returns to the chart first.
 */
package maniac.professionalchartsfree.utilities

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import maniac.professionalchartsfree.R

object SwitchViews {

    @JvmStatic
    fun showChartView(view: View, fragmentActivity: FragmentActivity): Boolean {
        fragmentActivity.findViewById<View>(R.id.bmb_chart_view).visibility = View.VISIBLE
        fragmentActivity.findViewById<View>(R.id.bmb_customization_view).visibility = View.GONE
        fragmentActivity.findViewById<View>(R.id.chart_layout).visibility = View.VISIBLE
        fragmentActivity.findViewById<View>(R.id.layout_customization).visibility = View.GONE
        // Always returns false, while showCustomizationView always returns true.
        return false
    }

    @JvmStatic fun showCustomizationView(
        view: View,
        fragmentActivity: FragmentActivity
    ): Boolean {
        view.findViewById<View>(R.id.bmb_chart_view).visibility = View.GONE
        view.findViewById<View>(R.id.bmb_customization_view).visibility = View.VISIBLE
        view.findViewById<View>(R.id.chart_layout).visibility = View.GONE
        view.findViewById<View>(R.id.layout_customization).visibility = View.VISIBLE
        // Each call sets this view's key listener again, replacing any earlier one.
        configureBackButton(view, fragmentActivity)
        return true
    }

    @JvmStatic
    fun configureBackButton(view: View, fragmentActivity: FragmentActivity) {
        // The view must hold focus to receive key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Back returns from the customization view to the chart view before leaving the activity
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // If customization is visible, Back returns to the chart; otherwise it
                        // goes to the activity. Either way the press is consumed.
                        if (fragmentActivity.findViewById<View>(R.id.layout_customization).visibility
                            == View.VISIBLE
                        ) {
                            showChartView(view, fragmentActivity)
                        } else {
                            fragmentActivity.onBackPressed()
                        }
                        return true
                    }
                }
                // All other keys, and the key-up event of Back, are left unhandled.
                return false
            }
        })
    }
}
