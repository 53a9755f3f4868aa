package maniac.professionalchartsfree.utilities;

import android.content.Context;

import maniac.professionalchartsfree.models.BarConfigurations;
import maniac.professionalchartsfree.models.BubbleConfigurations;
import maniac.professionalchartsfree.models.CandleConfigurations;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.LineConfigurations;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.PieConfigurations;
import maniac.professionalchartsfree.models.RadarConfigurations;
import maniac.professionalchartsfree.models.ScatterConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;

/**
 * Copies the state of the chart settings widgets into one shared preferences file, one fixed key
 * per widget. The keys are shared by every chart of a type, so a later save for the same type
 * replaces the earlier values. Each method needs its configuration object to have all its widgets
 * in place, because every getter result is dereferenced without a null check.
 */
public class SaveDefaults {

    /**
     * This static method is used to save General configuration of any chart
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveGeneralDefaults(Context context, GeneralConfigurations configurations, SharedPreference sharedPreference) {

        //Save Legend Configuration
        sharedPreference.save(context, "legendEnabled", false);
        // Every flag here is written twice when its box is checked: false first, then true. Each
        // write is a separate apply, so readers on the same process see false and then true. The
        // value that stays is always the current checked state.
        if (configurations.getCbLegend().isChecked()) {
            sharedPreference.save(context, "legendEnabled", true);
        }

        //Save Description Configuration
        sharedPreference.save(context, "descriptionEnabled", false);
        if (configurations.getCbDescription().isChecked()) {
            sharedPreference.save(context, "descriptionEnabled", true);
        }

        //Save Left Axis Configuration
        sharedPreference.save(context, "leftAxisEnabled", false);
        if (configurations.getCbLeftAxis().isChecked()) {
            sharedPreference.save(context, "leftAxisEnabled", true);
        }

        //Save Right Axis Configuration
        sharedPreference.save(context, "rightAxisEnabled", false);
        if (configurations.getCbRightAxis().isChecked()) {
            sharedPreference.save(context, "rightAxisEnabled", true);
        }

        //Save Top Axis Configuration
        sharedPreference.save(context, "topAxisEnabled", false);
        if (configurations.getCbTopAxis().isChecked()) {
            sharedPreference.save(context, "topAxisEnabled", true);
        }

        //Save Bottom Axis Configuration
        sharedPreference.save(context, "bottomAxisEnabled", false);
        if (configurations.getCbBottomAxis().isChecked()) {
            sharedPreference.save(context, "bottomAxisEnabled", true);
        }

        //Save Markers Configuration
        sharedPreference.save(context, "markerEnabled", false);
        if (configurations.getCbMarkers().isChecked()) {
            sharedPreference.save(context, "markerEnabled", true);
        }

        //Save Lower Limit Line Configuration
        sharedPreference.save(context, "lowerLimitLineEnabled", false);
        if (configurations.getCbLowerLimitLine().isChecked()) {
            sharedPreference.save(context, "lowerLimitLineEnabled", true);
        }

        //Save Upper Limit Line Configuration
        sharedPreference.save(context, "upperLimitLineEnabled", false);
        if (configurations.getCbUpperLimitLine().isChecked()) {
            sharedPreference.save(context, "upperLimitLineEnabled", true);
        }

        //Save X Grid Configuration
        sharedPreference.save(context, "xGridEnabled", false);
        if (configurations.getCbXGrid().isChecked()) {
            sharedPreference.save(context, "xGridEnabled", true);
        }

        //Save Y Grid Configuration
        sharedPreference.save(context, "yGridEnabled", false);
        if (configurations.getCbYGrid().isChecked()) {
            sharedPreference.save(context, "yGridEnabled", true);
        }

        //Save Labels Configuration
        sharedPreference.save(context, "labelsEnabled", false);
        if (configurations.getCbCustomLabels().isChecked()) {
            sharedPreference.save(context, "labelsEnabled", true);
        }

        // This stores the raw field text, and an empty field saves an empty string rather than
        // removing the key. Any parsing of the description or the labels happens where they are
        // read back.
        sharedPreference.save(context, "description", configurations.getEtDescription().getText().toString());
        // The labels text is stored even when labelsEnabled was saved as false, so the text stays
        // available when the option is turned back on.
        sharedPreference.save(context, "labels", configurations.getEtLabels().getText().toString());

    }

    /**
     * This static method is used to save Lower Limit Line configuration of any chart
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveLowerLimitLineDefaults(Context context, LowerLimitLineConfigurations configurations, SharedPreference sharedPreference) {
        //Save X Axis Limit Line Configuration
        sharedPreference.save(context, "limitLinexAxisEnabled", false);
        // These lower limit line keys start with "limitLine" and have no "lower" in them, while
        // the upper ones start with "upperLimitLine". Anything that reads the keys back has to use
        // exactly these spellings.
        if (configurations.getCbLowerLimitLinexAxis().isChecked()) {
            sharedPreference.save(context, "limitLinexAxisEnabled", true);
        }

        //Save Y Axis Limit Line Configuration
        sharedPreference.save(context, "limitLineyAxisEnabled", false);
        if (configurations.getCbLowerLimitLineyAxis().isChecked()) {
            sharedPreference.save(context, "limitLineyAxisEnabled", true);
        }

        // The value is kept as text, exactly as typed, so text that is not a number is stored
        // unchanged. Whoever reads it back has to convert it to a number.
        sharedPreference.save(context, "lowerLimitLineValue", configurations.getEtLowerLimitLineValue().getText().toString());
        sharedPreference.save(context, "lowerLimitLineLabel", configurations.getEtLowerLimitLineLabel().getText().toString());

        //Save Color
        sharedPreference.save(context, "limitLineSelectedColor", configurations.getLowerLimitLineColorSlider().getSelectedItem());
        sharedPreference.save(context, "limitLineColor", configurations.getLowerLimitLineColorSlider().getSelectedColor());
    }

    /**
     * This static method is used to save Upper Limit Line configuration of any chart
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveUpperLimitLineDefaults(Context context, UpperLimitLineConfigurations configurations, SharedPreference sharedPreference) {
        //Save X Axis Limit Line Configuration
        sharedPreference.save(context, "upperLimitLinexAxisEnabled", false);
        if (configurations.getCbUpperLimitLinexAxis().isChecked()) {
            sharedPreference.save(context, "upperLimitLinexAxisEnabled", true);
        }

        //Save Y Axis Limit Line Configuration
        sharedPreference.save(context, "upperLimitLineyAxisEnabled", false);
        if (configurations.getCbUpperLimitLineyAxis().isChecked()) {
            sharedPreference.save(context, "upperLimitLineyAxisEnabled", true);
        }

        sharedPreference.save(context, "upperLimitLineValue", configurations.getEtUpperLimitLineValue().getText().toString());
        sharedPreference.save(context, "upperLimitLineLabel", configurations.getEtUpperLimitLineLabel().getText().toString());

        //Save Color
        sharedPreference.save(context, "upperLineSelectedColor", configurations.getUpperLimitLineColorSlider().getSelectedItem());
        sharedPreference.save(context, "upperLimitLineColor", configurations.getUpperLimitLineColorSlider().getSelectedColor());
    }

    /**
     * This static method is used to save Line Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveLineDefaults(Context context, LineConfigurations configurations, SharedPreference sharedPreference) {

        //Save Values Configuration
        sharedPreference.save(context, "lineValuesEnabled", false);
        // The line chart flags are all false-then-checked pairs, like the general ones, and their
        // keys share the same file as every other chart type. The "line", "bar" and other prefixes
        // are what keep them apart, while names like cubicEnabled and circlesEnabled have no
        // prefix and must stay unique across all types.
        if (configurations.getCbValues().isChecked()) {
            sharedPreference.save(context, "lineValuesEnabled", true);
        }

        //Save Cubic Configuration
        sharedPreference.save(context, "cubicEnabled", false);
        if (configurations.getCbCubic().isChecked()) {
            sharedPreference.save(context, "cubicEnabled", true);
        }

        //Save Circles Configuration
        sharedPreference.save(context, "circlesEnabled", false);
        if (configurations.getCbCircles().isChecked()) {
            sharedPreference.save(context, "circlesEnabled", true);
        }

        //Save Circle Holes Configuration
        sharedPreference.save(context, "circleHolesEnabled", false);
        if (configurations.getCbCircleHoles().isChecked()) {
            sharedPreference.save(context, "circleHolesEnabled", true);
        }

        //Save Dashed Line Configuration
        sharedPreference.save(context, "dashedLineEnabled", false);
        if (configurations.getCbDashedLine().isChecked()) {
            sharedPreference.save(context, "dashedLineEnabled", true);
        }

        //Save Fill Color Configuration
        sharedPreference.save(context, "fillColorEnabled", false);
        if (configurations.getCbFillColor().isChecked()) {
            sharedPreference.save(context, "fillColorEnabled", true);
        }
    }

    /**
     * This static method is used to save Bar Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveBarDefaults(Context context, BarConfigurations configurations, SharedPreference sharedPreference) {

        //Save Bar Values Configuration
        sharedPreference.save(context, "barValuesEnabled", false);
        // The bar keys other than barValuesEnabled have no "bar" prefix. multiColorsEnabled must
        // not be reused by another chart type, or the saves will overwrite each other.
        if (configurations.getCbBarValues().isChecked()) {
            sharedPreference.save(context, "barValuesEnabled", true);
        }

        //Save Multi Colors Configuration
        sharedPreference.save(context, "multiColorsEnabled", false);
        if (configurations.getCbMultiColors().isChecked()) {
            sharedPreference.save(context, "multiColorsEnabled", true);
        }

        //Save Inside Values Configuration
        sharedPreference.save(context, "insideValuesEnabled", false);
        if (configurations.getCbInsideValues().isChecked()) {
            sharedPreference.save(context, "insideValuesEnabled", true);
        }
    }

    /**
     * This static method is used to save Pie Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void savePieDefaults(Context context, PieConfigurations configurations, SharedPreference sharedPreference) {

        //Save Pie Center Hole Configuration
        sharedPreference.save(context, "pieCenterHoleEnabled", false);
        // Each pie flag is stored on its own, so a saved center text setting is kept even when the
        // center hole is off.
        if (configurations.getCbPieCenterHole().isChecked()) {
            sharedPreference.save(context, "pieCenterHoleEnabled", true);
        }

        //Save Pie Center Text Configuration
        sharedPreference.save(context, "pieCenterTextEnabled", false);
        if (configurations.getCbPieCenterText().isChecked()) {
            sharedPreference.save(context, "pieCenterTextEnabled", true);
        }

        //Save Pie Split Slice Configuration
        sharedPreference.save(context, "pieSplitSliceEnabled", false);
        if (configurations.getCbPieSplitSlice().isChecked()) {
            sharedPreference.save(context, "pieSplitSliceEnabled", true);
        }

        //Save Pie Values Configuration
        sharedPreference.save(context, "pieValuesEnabled", false);
        if (configurations.getCbPieValues().isChecked()) {
            sharedPreference.save(context, "pieValuesEnabled", true);
        }

    }

    /**
     * This static method is used to save Bubble Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveBubbleDefaults(Context context, BubbleConfigurations configurations, SharedPreference sharedPreference) {

        //Save Bubble Values Configuration
        sharedPreference.save(context, "bubbleValuesEnabled", false);
        if (configurations.getCbBubbleValues().isChecked()) {
            sharedPreference.save(context, "bubbleValuesEnabled", true);
        }

        //Save Bubbles Normalized Configuration
        sharedPreference.save(context, "bubblesNormalizedEnabled", false);
        if (configurations.getCbBubblesNormalized().isChecked()) {
            sharedPreference.save(context, "bubblesNormalizedEnabled", true);
        }

        //Save Bubbles Multi Colors Configuration
        sharedPreference.save(context, "bubblesMultiColorsEnabled", false);
        if (configurations.getCbBubbleMultiColors().isChecked()) {
            sharedPreference.save(context, "bubblesMultiColorsEnabled", true);
        }
    }

    /**
     * This static method is used to save Scatter Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveScatterDefaults(Context context, ScatterConfigurations configurations, SharedPreference sharedPreference) {

        //Save Scatter Circle Configuration
        sharedPreference.save(context, "scatterCircleEnabled", false);
        // Each scatter shape is stored as its own independent flag, so several shapes, or none at
        // all, can be saved as enabled at the same time.
        if (configurations.getCbScatterCircle().isChecked()) {
            sharedPreference.save(context, "scatterCircleEnabled", true);
        }

        //Save Scatter Square Configuration
        sharedPreference.save(context, "scatterSquareEnabled", false);
        if (configurations.getCbScatterSquare().isChecked()) {
            sharedPreference.save(context, "scatterSquareEnabled", true);
        }

        //Save Scatter Triangle Configuration
        sharedPreference.save(context, "scatterTriangleEnabled", false);
        if (configurations.getCbScatterTriangle().isChecked()) {
            sharedPreference.save(context, "scatterTriangleEnabled", true);
        }

        //Save Scatter Cross Configuration
        sharedPreference.save(context, "scatterCrossEnabled", false);
        if (configurations.getCbScatterCross().isChecked()) {
            sharedPreference.save(context, "scatterCrossEnabled", true);
        }

        //Save Scatter Up Configuration
        sharedPreference.save(context, "scatterUpEnabled", false);
        if (configurations.getCbScatterUp().isChecked()) {
            sharedPreference.save(context, "scatterUpEnabled", true);
        }

        //Save Scatter Down Configuration
        sharedPreference.save(context, "scatterDownEnabled", false);
        if (configurations.getCbScatterDown().isChecked()) {
            sharedPreference.save(context, "scatterDownEnabled", true);
        }

        //Save Scatter Values Configuration
        sharedPreference.save(context, "scatterValuesEnabled", false);
        if (configurations.getCbScatterValues().isChecked()) {
            sharedPreference.save(context, "scatterValuesEnabled", true);
        }

        //Save Scatter Multi Colors Configuration
        sharedPreference.save(context, "scatterMultiColorsEnabled", false);
        if (configurations.getCbScatterMultiColors().isChecked()) {
            sharedPreference.save(context, "scatterMultiColorsEnabled", true);
        }

    }

    /**
     * This static method is used to save Radar Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveRadarDefaults(Context context, RadarConfigurations configurations, SharedPreference sharedPreference) {

        //Save Radar Fill Color Configuration
        sharedPreference.save(context, "radarFillColorEnabled", false);
        if (configurations.getCbRadarFillColor().isChecked()) {
            sharedPreference.save(context, "radarFillColorEnabled", true);
        }

        //Save Radar Values Configuration
        sharedPreference.save(context, "radarValuesEnabled", false);
        if (configurations.getCbRadarValues().isChecked()) {
            sharedPreference.save(context, "radarValuesEnabled", true);
        }

        //Save Radar Web Configuration
        sharedPreference.save(context, "radarWebEnabled", false);
        if (configurations.getCbRadarWeb().isChecked()) {
            sharedPreference.save(context, "radarWebEnabled", true);
        }

    }

    /**
     * This static method is used to save Candle Chart configuration
     *
     * @param context
     * @param configurations
     * @param sharedPreference
     */
    public static void saveCandleDefaults(Context context, CandleConfigurations configurations, SharedPreference sharedPreference) {

        //Save Candle Values Configuration
        sharedPreference.save(context, "candleValuesEnabled", false);
        // The candle keys for increase and decrease have no "candle" prefix. They live in the same
        // preferences file as every other chart's keys.
        if (configurations.getCbCandleValues().isChecked()) {
            sharedPreference.save(context, "candleValuesEnabled", true);
        }

        //Save Candle Shadow Color Configuration
        sharedPreference.save(context, "candleShadowColorEnabled", false);
        if (configurations.getCbCandleShadowColor().isChecked()) {
            sharedPreference.save(context, "candleShadowColorEnabled", true);
        }

        //Save Increase Fill Configuration
        sharedPreference.save(context, "increaseFillEnabled", false);
        if (configurations.getCbIncreaseFill().isChecked()) {
            sharedPreference.save(context, "increaseFillEnabled", true);
        }

        //Save Increase Stroke Configuration
        sharedPreference.save(context, "increaseStrokeEnabled", false);
        if (configurations.getCbIncreaseStroke().isChecked()) {
            sharedPreference.save(context, "increaseStrokeEnabled", true);
        }

        //Save Decrease Fill Configuration
        sharedPreference.save(context, "decreaseFillEnabled", false);
        if (configurations.getCbDecreaseFill().isChecked()) {
            sharedPreference.save(context, "decreaseFillEnabled", true);
        }

        //Save Decrease Stroke Configuration
        sharedPreference.save(context, "decreaseStrokeEnabled", false);
        if (configurations.getCbDecreaseStroke().isChecked()) {
            sharedPreference.save(context, "decreaseStrokeEnabled", true);
        }

    }
}
