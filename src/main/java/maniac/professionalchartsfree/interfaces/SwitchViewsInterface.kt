package maniac.professionalchartsfree.interfaces

import android.view.View

/*
* SwitchViewsInterface.kt : this is an interface which is used to implement switch views feature
* @method showChartView(View) shows the chart view
* @method showCustomizationView(View) shows the customization view*/
interface SwitchViewsInterface {
    /**
     * Switches the screen to the chart.
     */
    fun showChartView(view: View)
    /**
     * Switches the screen to customization options.
     */
    fun showCustomizationView(view: View)
}
