package maniac.professionalchartsfree.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import es.dmoral.toasty.Toasty

import maniac.professionalchartsfree.R
import maniac.professionalchartsfree.models.GraphProperties
import maniac.professionalchartsfree.utilities.FieldValidation
import maniac.professionalchartsfree.utilities.SaveLoadAdapter
import maniac.professionalchartsfree.utilities.SharedPreference

/*
* SaveLoadFragment.kt: this class let user to save the charts whether to be seen in next time .
* [With save you can save the chart information with what charts displayed]
* Another feature provided by this class is load feature.[With load user can get the information
*        of saved chart to make edit on it]
* */

class SaveLoadFragment() : Fragment() {

    // The system re-creates a fragment through the empty constructor and hands its arguments
    // back, so the chart type and properties are kept there.
    constructor(chartType: String, graphProperties: GraphProperties) : this() {
        arguments = Bundle().apply {
            putString("chart_type", chartType)
            putSerializable("graph_properties", graphProperties)
        }
    }

    private val chartType: String
        get() = requireArguments().getString("chart_type")!!
    private val graphProperties: GraphProperties
        get() = requireArguments().getSerializable("graph_properties") as GraphProperties

    /**
     * Set from the name field on each save attempt; the dialogs and the overwrite path read it
     * after the user confirms.
     */
    private var chartName: String? = null
    /**
     * Only this fragment's chart type; never left null after loading, so the duplicate check can
     * iterate it directly.
     */
    private var savedChartsByType: ArrayList<GraphProperties>? = null
    private var saveLoadAdapter: SaveLoadAdapter? = null
    private val sharedPreference = SharedPreference()

    private var rvSavedItems: RecyclerView? = null
    private var tvNoSavedCharts: TextView? = null
    private var ivSaveChart: ImageView? = null
    private var etChartName: EditText? = null
    private var tilChartName: TextInputLayout? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_save_load, container, false)
        initializeViews(view)
        initializeClickListeners()
        return view
    }

    private fun initializeViews(view: View) {
        rvSavedItems = view.findViewById(R.id.rv_saved_items)
        tvNoSavedCharts = view.findViewById(R.id.tv_no_saved_charts)
        ivSaveChart = view.findViewById(R.id.iv_save)
        etChartName = view.findViewById(R.id.et_chart_name)
        tilChartName = view.findViewById(R.id.et_chart_name_wrapper)
        initializeData()
    }

    private fun initializeData() {
        loadSavedCharts()
    }

    /*
    * Get saved charts according to chart type for example line graph saved items in list*/
    private fun loadSavedCharts() {
        // Called again after each save so the list and the empty message reflect the new state.
        savedChartsByType = sharedPreference.getSavedCharts(context, chartType)
        if (savedChartsByType?.isNotEmpty() == true) {
            tvNoSavedCharts!!.visibility = View.GONE
            saveLoadAdapter = SaveLoadAdapter(
                    context!!,
                    activity,
                    savedChartsByType!!,
                    graphProperties
            )
            // The adapter is rebuilt on every load rather than updated, so a fresh list object is
            // always shown.
            rvSavedItems!!.adapter = saveLoadAdapter
            rvSavedItems!!.layoutManager = LinearLayoutManager(context)
        } else {
            // An empty list replaces null so later duplicate checks see no matches instead of
            // skipping.
            savedChartsByType = ArrayList()
            tvNoSavedCharts!!.visibility = View.VISIBLE
        }
    }

    private fun initializeClickListeners() {
        ivSaveChart!!.setOnClickListener {
            initializeSaveChart()
        }
    }

    /*
    * Get graph information of current chart and store into shared_prefs so, from [shared_prefs]
    * can retrieve with chart type entered during save*/

    private fun initializeSaveChart() {
        chartName = etChartName!!.text.toString()
        var isSaveable = true

        // Clears the previous error first so a corrected name does not keep showing an old
        // message.
        FieldValidation.hideError(tilChartName!!)
        if (FieldValidation.checkForError(
                        etChartName!!,
                        null,
                        null,
                        tilChartName!!,
                        "Please insert chart name to save chart."
                )
        ) {
            // Stops when validation reports an error; no dialog is shown for an empty name.
            return
        }
        // Names match ignoring case, so "Sales" and "sales" count as the same saved chart.
        savedChartsByType?.forEach {
            if ((it.name.equals(chartName, true)) &&
                (it.type.equals(chartType, true))
            ) {
                isSaveable = false
            }
        }
        // check chart with name already exist or not if exist dialog for user confirmation will be shown
        // else confirmation dialog for saving will appear.
        if (!isSaveable) {
            showChartAlreadyExist()
        } else {
            showSaveConfirmation()
        }
    }

    /*
    * Confirmation dialog if chart with chart name not exist in shared_prefs with same chart type will appear
    *        when user clicks save button.*/

    private fun showSaveConfirmation() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Do you want to save $chartName ?")
        builder.setTitle("Save Confirmation!")
        // Not cancelable, so the user must pick Yes or No explicitly.
        builder.setCancelable(false)

        builder.setPositiveButton("Yes") { _, _ ->
            saveChart()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

    /*
    * Confirmation dialog if chart with chart name already exist in shared_prefs with same chart type.
    * If user confirm to overwrite chart to true will remove old chart and save new chart to shared_prefs*/

    private fun showChartAlreadyExist() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Chart with name $chartName already exist in your saved charts. Do you want to overwrite it?")
        builder.setTitle("Chart Already Exist!")
        builder.setCancelable(false)

        builder.setPositiveButton("Yes") { _, _ ->
            overwriteChart()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

    /*
    * When confirmation [yes] is pressed onto overwrite the chart with same name and chart data*/

    private fun overwriteChart() {
        // The old entry must be removed before saving, otherwise saveChart would append a second
        // chart with the same name and type.
        if (SharedPreference().removeSavedChart(context, chartName, chartType)) {
            saveChart()
            // Only the overwrite path shows a success toast; a plain save shows none.
            Toasty.success(
                    context!!,
                    R.string.chart_saved_success,
                    Toast.LENGTH_SHORT,
                    true
            ).show()
        } else {
            Toasty.error(
                    context!!,
                    R.string.chart_saved_failure,
                    Toast.LENGTH_SHORT,
                    true
            ).show()
        }
    }

    /*
    * Let to store charts with same name into shared_prefs for each chart type with can separable from each other.*/

    private fun saveChart() {
        // Reads the list for every type, not just this one, because saveCharts writes the whole
        // stored list back; reading only this type would drop other types' charts.
        val savedCharts = sharedPreference.getSavedCharts(context, getString(R.string.chart_type_all))
                ?: ArrayList()
        // Name and type are stamped onto the shared graphProperties object before storing, so
        // later loads can filter by type.
        graphProperties.name = chartName
        graphProperties.type = chartType
        savedCharts.add(graphProperties)
        sharedPreference.saveCharts(context, savedCharts)
        loadSavedCharts()
    }
}
