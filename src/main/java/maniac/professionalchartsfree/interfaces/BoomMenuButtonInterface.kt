package maniac.professionalchartsfree.interfaces

import android.view.View

/*
* BoomMenuButtonInterface.kt : this is an interface which is used to configure boomMenuButtons.
* @method configureChartViewMenu configures the menu of the chart view
* @method configureCustomizationViewMenu configures the menu of the customization view
* */
interface BoomMenuButtonInterface {
    /**
     * Sets up the menu shown with the chart itself.
     */
    fun configureChartViewMenu(view: View)
    /**
     * Sets up the menu shown with the customization screen.
     */
    fun configureCustomizationViewMenu(view: View)
}
