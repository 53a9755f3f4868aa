/*
 * Clears the validation errors shown on a chart form's TextInputLayout fields and then hides the
 * soft keyboard. Each public reset overload takes the shared GeneralConfigurations plus one or two
 * chart-specific configuration objects. It clears the general fields first, then each
 * chart-specific set in argument order, and finally hides the keyboard for the given view. Every
 * clearing helper goes through hideError, so the only state changed is the error flag on those
 * layouts. A null configuration is skipped, but a null view is not.
 */
package maniac.professionalchartsfree.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects
import kotlin.jvm.JvmStatic
import maniac.professionalchartsfree.models.BarConfigurations
import maniac.professionalchartsfree.models.BubbleConfigurations
import maniac.professionalchartsfree.models.CandleConfigurations
import maniac.professionalchartsfree.models.GeneralConfigurations
import maniac.professionalchartsfree.models.LineConfigurations
import maniac.professionalchartsfree.models.PieConfigurations
import maniac.professionalchartsfree.models.RadarConfigurations
import maniac.professionalchartsfree.models.ScatterConfigurations
import maniac.professionalchartsfree.models.StackedBarChartConfigurations

object ResetErrors {
    /**
     * Bar-chart form: general fields, then the four bar fields. Overloads are told apart only by
     * the parameter types, so a bare null literal as the fourth argument is ambiguous among the
     * eight four-parameter versions unless it is cast to a type.
     */
    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, barConfigurations: BarConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        barConfigurations?.let { clearBarConfigurationsErrors(it) }
        // The keyboard step runs last, so if view is null the !! throws only after every error has
        // already been turned off.
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, pieConfigurations: PieConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        pieConfigurations?.let { clearPieConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, candleConfigurations: CandleConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        candleConfigurations?.let { clearCandleConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, scatterConfigurations: ScatterConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        scatterConfigurations?.let { clearScatterConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, stackedBarChartConfigurations: StackedBarChartConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        stackedBarChartConfigurations?.let { clearStackedBarChartConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, bubbleConfigurations: BubbleConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        bubbleConfigurations?.let { clearBubbleConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, radarConfigurations: RadarConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        radarConfigurations?.let { clearRadarConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    /**
     * Form with two bar data sets: the same bar helper runs on each set, primary first. Either set
     * may be null and is then skipped.
     */
    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, primaryBarConfigurations: BarConfigurations?, secondaryBarConfigurations: BarConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        primaryBarConfigurations?.let { clearBarConfigurationsErrors(it) }
        secondaryBarConfigurations?.let { clearBarConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, lineConfigurations: LineConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        lineConfigurations?.let { clearLineConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    /**
     * Combined line-and-bar form: line fields are cleared before bar fields. Swapping the argument
     * types does not match this overload, because no bar-then-line version exists.
     */
    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, lineConfigurations: LineConfigurations?, barConfigurations: BarConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        lineConfigurations?.let { clearLineConfigurationsErrors(it) }
        barConfigurations?.let { clearBarConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    /**
     * Form with two line data sets, cleared in the same way as the two-bar overload.
     */
    @JvmStatic
    fun reset(context: Context, view: View?, generalConfigurations: GeneralConfigurations?, primaryLineConfigurations: LineConfigurations?, secondaryLineConfigurations: LineConfigurations?) {
        generalConfigurations?.let { clearGeneralConfigurationsErrors(it) }
        primaryLineConfigurations?.let { clearLineConfigurationsErrors(it) }
        secondaryLineConfigurations?.let { clearLineConfigurationsErrors(it) }
        hideKeyboard(Objects.requireNonNull(context), view!!)
    }

    // all chart errors
    private fun clearPieConfigurationsErrors(pieConfigurations: PieConfigurations) {
        // Clears five pie fields: values, legend, and the three size inputs for values, labels and
        // center text.
        hideError(pieConfigurations.pieValuesWrapper)
        hideError(pieConfigurations.pieLegendWrapper)
        hideError(pieConfigurations.pieValuesSizeWrapper)
        hideError(pieConfigurations.pieLabelsSizeWrapper)
        hideError(pieConfigurations.pieCenterTextSizeWrapper)
    }

    private fun clearCandleConfigurationsErrors(candleConfigurations: CandleConfigurations) {
        // Candle forms have the most inputs, eight: x values, high, low, high shadow and low
        // shadow series, legend, shadow size and value size.
        hideError(candleConfigurations.candleXValsWrapper)
        hideError(candleConfigurations.candleHighValsWrapper)
        hideError(candleConfigurations.candleLowValsWrapper)
        hideError(candleConfigurations.candleHighShadowValsWrapper)
        hideError(candleConfigurations.candleLowShadowValsWrapper)
        hideError(candleConfigurations.candleLegendWrapper)
        hideError(candleConfigurations.candleShadowSizeWrapper)
        hideError(candleConfigurations.candleValueSizeWrapper)
    }

    private fun clearScatterConfigurationsErrors(scatterConfigurations: ScatterConfigurations) {
        // Scatter has both an x-values field and a y-values field, plus legend, value size and
        // shape size.
        hideError(scatterConfigurations.scatterXValuesWrapper)
        hideError(scatterConfigurations.scatterYValuesWrapper)
        hideError(scatterConfigurations.scatterLegendWrapper)
        hideError(scatterConfigurations.scatterValueSizeWrapper)
        hideError(scatterConfigurations.scatterShapeSizeWrapper)
    }

    private fun clearStackedBarChartConfigurationsErrors(stackedBarChartConfigurations: StackedBarChartConfigurations) {
        // Stacked bars keep separate top and bottom y-value fields and their own top and bottom
        // labels, so seven wrappers are cleared here instead of the four in the plain bar helper.
        hideError(stackedBarChartConfigurations.barTopYValuesWrapper)
        hideError(stackedBarChartConfigurations.barBottomYValuesWrapper)
        hideError(stackedBarChartConfigurations.barXValuesWrapper)
        hideError(stackedBarChartConfigurations.barLegendWrapper)
        hideError(stackedBarChartConfigurations.barValueSizeWrapper)
        hideError(stackedBarChartConfigurations.topLabelWrapper)
        hideError(stackedBarChartConfigurations.bottomLabelWrapper)
    }

    private fun clearBubbleConfigurationsErrors(bubbleConfigurations: BubbleConfigurations) {
        // Bubble forms clear y values before x values; the order has no effect, because each call
        // only changes its own layout.
        hideError(bubbleConfigurations.bubblesYValuesWrapper)
        hideError(bubbleConfigurations.bubblesXValuesWrapper)
        hideError(bubbleConfigurations.bubblesLegendWrapper)
        hideError(bubbleConfigurations.bubblesValueSizeWrapper)
    }

    private fun clearRadarConfigurationsErrors(radarConfigurations: RadarConfigurations) {
        // Radar has x values but no y-values field, and two width inputs: line width and inner
        // line width.
        hideError(radarConfigurations.radarXValuesWrapper)
        hideError(radarConfigurations.radarLegendWrapper)
        hideError(radarConfigurations.radarLineWidthWrapper)
        hideError(radarConfigurations.radarInnerLineWidthWrapper)
        hideError(radarConfigurations.radarValueSizeWrapper)
    }

    private fun clearBarConfigurationsErrors(barConfigurations: BarConfigurations) {
        // Shared by three bar overloads, so a change here affects every form that shows bar
        // inputs.
        hideError(barConfigurations.barYValuesWrapper)
        hideError(barConfigurations.barXValuesWrapper)
        hideError(barConfigurations.barLegendWrapper)
        hideError(barConfigurations.barValueSizeWrapper)
    }

    private fun clearLineConfigurationsErrors(lineConfigurations: LineConfigurations) {
        // These two wrappers are read through explicit getter calls, while the other four are read
        // as properties.
        hideError(lineConfigurations.getxValuesWrapper())
        hideError(lineConfigurations.getyValuesWrapper())
        hideError(lineConfigurations.legendWrapper)
        hideError(lineConfigurations.lineWidthWrapper)
        hideError(lineConfigurations.circleSizeWrapper)
        hideError(lineConfigurations.valueSizeWrapper)
    }

    // general errors
    private fun clearGeneralConfigurationsErrors(generalConfigurations: GeneralConfigurations) {
        // Only the description and labels fields are general; every overload runs this first, so a
        // non-null GeneralConfigurations is always cleared.
        hideError(generalConfigurations.descriptionWrapper)
        hideError(generalConfigurations.labelsWrapper)
    }

    // error control
    private fun hideError(textInputLayout: TextInputLayout) {
        // In the Material library, turning errorEnabled off removes the error text and the space
        // reserved for it. A later setError with non-empty text turns it back on, so validation
        // can show errors again after a reset.
        textInputLayout.isErrorEnabled = false
    }

    private fun hideKeyboard(context: Context, view: View) {
        // The system service comes back as a general type and is cast to InputMethodManager; the
        // cast fails if the service is not that type.
        val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token ties the request to the window holding the view, so the view must be
        // attached for the hide to reach its window. A flag value of 0 sets no option, so the
        // keyboard is hidden even if it was opened explicitly.
        Objects.requireNonNull(inputManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
