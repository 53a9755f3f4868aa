/*
 * Shows the stored charts in a RecyclerView, one row per GraphProperties, each with load, delete
 * and overwrite buttons. Every button first opens a non-cancelable Yes/No dialog, and only Yes
 * runs the action. Delete and overwrite change the stored charts through SharedPreference, then
 * update the in-memory list and notify the adapter so the rows match storage. Load picks a chart
 * fragment from the row's type string and swaps it into the activity's content container. The list
 * given to the constructor is kept and changed in place, and the current graphProperties is what
 * an overwrite writes.
 */
package maniac.professionalchartsfree.utilities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import es.dmoral.toasty.Toasty

import maniac.professionalchartsfree.R
import maniac.professionalchartsfree.fragments.BarChartFragment
import maniac.professionalchartsfree.fragments.BarComparisonChartFragment
import maniac.professionalchartsfree.fragments.BubbleChartFragment
import maniac.professionalchartsfree.fragments.CandleStickChartFragment
import maniac.professionalchartsfree.fragments.HorizontalBarChartFragment
import maniac.professionalchartsfree.fragments.LineAndBarChartFragment
import maniac.professionalchartsfree.fragments.LineChartFragment
import maniac.professionalchartsfree.fragments.LineComparisonChartFragment
import maniac.professionalchartsfree.fragments.PieChartFragment
import maniac.professionalchartsfree.fragments.RadarChartFragment
import maniac.professionalchartsfree.fragments.ScatterChartFragment
import maniac.professionalchartsfree.fragments.StackedBarChartFragment
import maniac.professionalchartsfree.models.GraphProperties

class SaveLoadAdapter(
    context: Context,
    fragmentActivity: FragmentActivity?,
    savedCharts: MutableList<GraphProperties>,
    graphProperties: GraphProperties
) :
    RecyclerView.Adapter<SaveLoadAdapter.ViewHolder>() {
    /**
     * Used to build the dialogs and to read the string resources for type names and fragment tags,
     * and passed to SharedPreference and Toasty.
     */
    val context: Context
    /**
     * The same list the caller passed in, not a copy, so removals and replacements made here also
     * show in the caller's list; getItemCount reads its size.
     */
    private val savedCharts: MutableList<GraphProperties>
    /**
     * This is nullable, but loadFragment dereferences it with !!, so loading a chart throws if the
     * adapter was built with null.
     */
    private val fragmentActivity: FragmentActivity?
    private val sharedPreference: SharedPreference
    /**
     * The chart currently being edited; overwriteChart stores this object under the row's name and
     * type rather than the row's own data.
     */
    var graphProperties: GraphProperties
    /**
     * Inflates item_save_load without attaching it to parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_save_load, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each listener captures the position at bind time rather than reading it later from the
     * holder, so rows must be rebound whenever the list shifts, or a click would act on the wrong
     * entry.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val name = savedCharts[position].name
        viewHolder.tvChartName.text = name
        viewHolder.ivDelete.setOnClickListener(View.OnClickListener {
            showRemoveConfirmation(
                position
            )
        })
        viewHolder.ivLoad.setOnClickListener(View.OnClickListener { showLoadConfirmation(position) })
        viewHolder.ivOverwrite.setOnClickListener(View.OnClickListener {
            showOverwriteConfirmation(
                position
            )
        })
    }

    /**
     * Opened by the overwrite button; because it is non-cancelable, only Yes or No closes it, and
     * only Yes overwrites.
     */
    private fun showOverwriteConfirmation(position: Int) {
        val name = savedCharts[position].name
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Do you want to overwrite $name?")
        builder.setTitle("Chart Already Exist!")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, id: Int -> overwriteChart(position) }
            .setNegativeButton("No") { dialog: DialogInterface, id: Int -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Overwrite is remove-then-save: the stored chart with this row's name and type is deleted,
     * and only if that succeeds is graphProperties saved under the same name and type. If removal
     * fails, nothing is written and a warning toast shows.
     */
    private fun overwriteChart(position: Int) {
        val isRemoved = SharedPreference().removeSavedChart(
            context,
            savedCharts[position].name,
            savedCharts[position].type
        )
        if (isRemoved) {
            // The in-memory row is untouched by the storage removal above, so its name and type
            // can still be read here.
            val name: String = savedCharts[position].name
            val type: String = savedCharts[position].type
            saveChart(position, name, type)
            Toasty.success(context, R.string.chart_saved_success, Toast.LENGTH_SHORT, true).show()
        } else {
            Toasty.warning(context, R.string.chart_saved_failure, Toast.LENGTH_SHORT, true).show()
        }
    }

    /**
     * Rewrites the whole stored list: it loads every saved chart, appends graphProperties and
     * saves the lot back. For example, if storage holds A(line) and B(bar), overwriting A first
     * removes it, leaving [B], and then this adds the current chart as A(line), giving [B, A].
     */
    private fun saveChart(position: Int, chartName: String, chartType: String) {
        var savedCharts =
            sharedPreference.getSavedCharts(context, context.getString(R.string.chart_type_all))
        // When nothing is stored yet, this starts from an empty list so the add below has a
        // target.
        if (savedCharts == null) {
            savedCharts = ArrayList<GraphProperties>()
        }
        // Mutates the shared graphProperties object itself, so the row below takes the stored
        // copy instead: a later overwrite of another row would rename this instance.
        graphProperties.name = chartName
        graphProperties.type = chartType
        savedCharts.add(graphProperties)
        sharedPreference.saveCharts(context, savedCharts)
        // Relies on the chart just appended being the last one of its type, so the last entry of
        // the type-filtered list is the copy just saved. In the example, the line charts are [A]
        // and last() returns it.
        this.savedCharts[position] = sharedPreference.getSavedCharts(context, chartType).last()
        notifyItemChanged(position)
    }

    /**
     * Opened by the delete button; like the other dialogs, it is non-cancelable and only Yes goes
     * on to removeChart.
     */
    private fun showRemoveConfirmation(position: Int) {
        val name = savedCharts[position].name
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Do you want to remove $name ?")
        builder.setTitle("Delete Confirmation!")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, id: Int -> removeChart(position) }
            .setNegativeButton("No") { dialog: DialogInterface, id: Int -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Storage is changed first, and the in-memory list only when that works, so the list never
     * shows a removal that did not persist.
     */
    private fun removeChart(position: Int) {
        val isRemoved = SharedPreference().removeSavedChart(
            context,
            savedCharts[position].name,
            savedCharts[position].type
        )
        if (isRemoved) {
            // removeAt runs before notifyItemRemoved so that getItemCount already reports the
            // smaller size when RecyclerView asks.
            savedCharts.removeAt(position)
            notifyItemRemoved(position)
            // Rebind the following rows so their click handlers use the shifted positions
            notifyItemRangeChanged(position, savedCharts.size - position)
            Toasty.success(context, R.string.chart_deleted_success, Toast.LENGTH_SHORT, true)
                .show()
        } else {
            Toasty.warning(context, R.string.chart_deleted_failure, Toast.LENGTH_SHORT, true)
                .show()
        }
    }

    /**
     * Opened by the load button; only Yes goes on to loadChart, and No just closes the dialog.
     */
    private fun showLoadConfirmation(position: Int) {
        val name = savedCharts[position].name
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Do you want to load $name ?")
        builder.setTitle("Load Confirmation!")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, id: Int -> loadChart(position) }
            .setNegativeButton("No") { dialog: DialogInterface, id: Int -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Compares the row's type with each chart type string, ignoring case, and builds the matching
     * fragment from the row's GraphProperties together with its back-stack tag. If no type
     * matches, a plain Fragment and an empty tag are passed to loadFragment.
     */
    private fun loadChart(position: Int) {
        var fragment: Fragment = Fragment()
        var fragmentTag = ""
        if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_line),
                ignoreCase = true
            )
        ) {
            fragment = LineChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.line_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_bar),
                ignoreCase = true
            )
        ) {
            fragment = BarChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.bar_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_bar_comparison),
                ignoreCase = true
            )
        ) {
            fragment = BarComparisonChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.bar_comparison_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_bubble),
                ignoreCase = true
            )
        ) {
            fragment = BubbleChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.bubble_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_candle),
                ignoreCase = true
            )
        ) {
            fragment = CandleStickChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.candle_stick_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_horizontal_bar),
                ignoreCase = true
            )
        ) {
            fragment = HorizontalBarChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.horizontal_bar_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_line_bar),
                ignoreCase = true
            )
        ) {
            fragment = LineAndBarChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.line_bar_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_line_comparison),
                ignoreCase = true
            )
        ) {
            fragment = LineComparisonChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.line_comparison_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_pie),
                ignoreCase = true
            )
        ) {
            fragment = PieChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.pie_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_radar),
                ignoreCase = true
            )
        ) {
            fragment = RadarChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.radar_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_scatter),
                ignoreCase = true
            )
        ) {
            fragment = ScatterChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.scatter_fragment_tag)
        } else if (savedCharts[position].type.equals(
                context.getString(R.string.chart_type_stacked_bar),
                ignoreCase = true
            )
        ) {
            fragment = StackedBarChartFragment.newInstance(savedCharts[position])
            fragmentTag = context.getString(R.string.stacked_bar_fragment_tag)
        }
        loadFragment(fragment, fragmentTag)
    }

    /**
     * Pops any back-stack entry with this tag and everything above it, then replaces content_main
     * and pushes the new transaction under the same tag. Reloading a chart type therefore leaves a
     * single entry for it rather than stacking copies.
     */
    private fun loadFragment(fragment: Fragment, fragmentTag: String) {
        val fragmentManager = fragmentActivity!!.supportFragmentManager
        fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_main, fragment)
        fragmentTransaction.addToBackStack(fragmentTag)
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, with the trade-off that the change may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Reads the shared list directly, so every change to it must be followed by a matching notify
     * call.
     */
    override fun getItemCount(): Int {
        return savedCharts.size
    }

    /**
     * Looks up the row's four views once, when the holder is created, so binding only sets text
     * and listeners.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvChartName: TextView
        var ivLoad: ImageView
        var ivDelete: ImageView
        var ivOverwrite: ImageView

        init {
            tvChartName = view.findViewById<TextView>(R.id.tv_chart_name)
            ivLoad = view.findViewById<ImageView>(R.id.iv_load)
            ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
            ivOverwrite = view.findViewById<ImageView>(R.id.iv_overwrite)
        }
    }

    /**
     * Runs after the property declarations and assigns the vals declared without initializers.
     * sharedPreference is created here for saveChart, while overwriteChart and removeChart create
     * separate instances for removal.
     */
    init {
        this.context = context
        this.savedCharts = savedCharts
        this.fragmentActivity = fragmentActivity
        this.graphProperties = graphProperties
        sharedPreference = SharedPreference()
    }
}
