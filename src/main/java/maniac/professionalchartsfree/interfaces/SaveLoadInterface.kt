package maniac.professionalchartsfree.interfaces

import android.view.View

import maniac.professionalchartsfree.models.GraphProperties

/*
*SaveLoadInterface.kt : this is an interface which is used to load saved charts
*@method loadGraph(View, GraphProperties) loads a saved chart from its graphProperties
*@method getGraphProperties returns the properties of the current chart*/

interface SaveLoadInterface {
    /**
     * Applies stored properties to the given view to restore a saved chart.
     */
    fun loadGraph(
        view: View,
        graphProperties: GraphProperties
    )

    /**
     * Supplies the current chart's properties, used when saving.
     */
    fun getGraphProperties() : GraphProperties
}
