/*
 * Binds the candle-stick settings panel inside a given view to fields, seeds it with default
 * values, and copies its contents to and from a GraphProperties' candle chart properties. A
 * constructor does all widget lookups, listener setup and defaulting through
 * configureCandleSettings, so the view passed in must already contain the candle_configurations
 * panel. Checkbox states reach the internal candleStickProperties only when configureCandleChecks
 * runs, and saveCandleConfigurations reads those cached flags rather than the checkboxes, so
 * configureCandleChecks has to be called first. loadCandleConfigurations writes stored values
 * straight back into the widgets. On the defaults screen the per-chart inputs and sliders are
 * hidden and the panel is collapsed.
 */
package maniac.professionalchartsfree.models;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.textfield.TextInputLayout;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

/**
 * The click handlers registered during setup fetch widgets through the getters each time they
 * fire, so swapping a widget or the panel through a setter changes what those handlers act on,
 * while the listener itself stays on the original view.
 */
public class CandleConfigurations {
    private Context context;
    private View view;
    private FragmentActivity activity;

    /**
     * Set only by the four-argument constructor; when true, setup ends by hiding per-chart inputs
     * and collapsing the panel.
     */
    private boolean isDefaultsScreen = false;

    /**
     * Root of the candle panel; every other widget is looked up inside this view rather than in
     * view itself.
     */
    private View candleConfigurationsLayout;

    private EditText etCandleXVals; private EditText etCandleHighVals; private EditText etCandleLowVals; private EditText etCandleHighShadowVals;
    private EditText etCandleLowShadowVals; private EditText etCandleLegend;
    private CheckBox cbCandleValues; private CheckBox cbCandleShadowColor;
    private CheckBox cbDecreaseFill; private CheckBox cbDecreaseStroke; private CheckBox cbIncreaseFill; private CheckBox cbIncreaseStroke;
    private EditText etCandleValueSize; private EditText etCandleShadowSize;
    private ColorSlider candleIncreaseColorSlider; private ColorSlider candleDecreaseColorSlider; private ColorSlider candleNeutralColorSlider;
    private ColorSlider candleValueColorSlider; private ColorSlider candleShadowColorSlider;
    private TextInputLayout candleXValsWrapper; private TextInputLayout candleHighValsWrapper; private TextInputLayout candleLowValsWrapper;
    private TextInputLayout candleHighShadowValsWrapper; private TextInputLayout candleLowShadowValsWrapper;
    private TextInputLayout candleLegendWrapper; private TextInputLayout candleValueSizeWrapper;
    private TextInputLayout candleShadowSizeWrapper;
    private ImageView candleMenuImage;

    /**
     * Scratch holder filled with a default value size and shadow width during setup and with the
     * checkbox flags by configureCandleChecks; save copies its flags, not the live checkbox
     * states.
     */
    private CandleStickProperties candleStickProperties = new CandleStickProperties();

    /**
     * Same as the four-argument constructor with isDefaultsScreen left false. The three setters
     * must run before configureCandleSettings because it reads getView().
     */
    public CandleConfigurations(FragmentActivity activity, Context context, View view) {
        setActivity(activity);
        setContext(context);
        setView(view);
        configureCandleSettings();
    }

    /**
     * Use this form with true for the defaults screen, where only the style checkboxes stay
     * visible.
     */
    public CandleConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen) {
        setActivity(activity);
        setContext(context);
        setView(view);
        // Assigned before configureCandleSettings because that method branches on this flag at its
        // end.
        this.isDefaultsScreen = isDefaultsScreen;
        configureCandleSettings();
    }

    /**
     * Runs once per instance: looks up widgets, applies starting values, applies the add-on
     * gating, wires the header toggle and checkbox exclusivity, then adjusts the panel for the
     * defaults screen.
     */
    private void configureCandleSettings() {
        // If the id is absent from view, findViewById returns null and the lookups below throw a
        // NullPointerException.
        setCandleConfigurationsLayout(getView().findViewById(R.id.candle_configurations));

        setEtCandleXVals(getCandleConfigurationsLayout().findViewById(R.id.et_candle_x_values));
        setEtCandleHighVals(getCandleConfigurationsLayout().findViewById(R.id.et_candle_high_values));
        setEtCandleLowVals(getCandleConfigurationsLayout().findViewById(R.id.et_candle_low_values));
        setEtCandleHighShadowVals(getCandleConfigurationsLayout().findViewById(R.id.et_candle_high_shadow_values));
        setEtCandleLowShadowVals(getCandleConfigurationsLayout().findViewById(R.id.et_candle_low_shadow_values));
        setEtCandleLegend(getCandleConfigurationsLayout().findViewById(R.id.et_candle_legend));
        setEtCandleValueSize(getCandleConfigurationsLayout().findViewById(R.id.et_candle_value_size));
        // The shadow size field is bound to the id named shadow_width; the wrapper below follows
        // the same naming.
        setEtCandleShadowSize(getCandleConfigurationsLayout().findViewById(R.id.et_candle_shadow_width));
        setCbCandleValues(getCandleConfigurationsLayout().findViewById(R.id.check_candle_values));
        setCbCandleShadowColor(getCandleConfigurationsLayout().findViewById(R.id.check_shadow_color));
        // Decrease checkboxes bind to the ids containing high and increase checkboxes to those
        // containing low, and the increase and decrease color sliders below are crossed the same
        // way.
        setCbDecreaseFill(getCandleConfigurationsLayout().findViewById(R.id.check_candle_high_fill));
        setCbDecreaseStroke(getCandleConfigurationsLayout().findViewById(R.id.check_candle_high_stroke));
        setCbIncreaseFill(getCandleConfigurationsLayout().findViewById(R.id.check_candle_low_fill));
        setCbIncreaseStroke(getCandleConfigurationsLayout().findViewById(R.id.check_candle_low_stroke));
        setCandleXValsWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_x_values_wrapper));
        setCandleHighValsWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_high_values_wrapper));
        setCandleLowValsWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_low_values_wrapper));
        setCandleHighShadowValsWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_high_shadow_values_wrapper));
        setCandleLowShadowValsWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_low_shadow_values_wrapper));
        setCandleShadowSizeWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_shadow_width_wrapper));
        setCandleLegendWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_legend_wrapper));
        setCandleValueSizeWrapper(getCandleConfigurationsLayout().findViewById(R.id.candle_value_size_wrapper));
        setCandleShadowColorSlider(getCandleConfigurationsLayout().findViewById(R.id.candle_shadow_color_slider));
        setCandleValueColorSlider(getCandleConfigurationsLayout().findViewById(R.id.candle_value_color_slider));
        setCandleIncreaseColorSlider(getCandleConfigurationsLayout().findViewById(R.id.candle_high_color_slider));
        setCandleDecreaseColorSlider(getCandleConfigurationsLayout().findViewById(R.id.candle_low_color_slider));
        setCandleNeutralColorSlider(getCandleConfigurationsLayout().findViewById(R.id.candle_neutral_color_slider));
        setCandleMenuImage(getCandleConfigurationsLayout().findViewById(R.id.iv_candle_configuration));

        // Stored as strings so they match the text fields' format; the value size comes from the
        // shared utils default and the shadow width starts at "1".
        getCandleStickProperties().setValueSize(String.valueOf(ProfessionalCharts.utils.getDefaultValueTextSize()));
        getCandleStickProperties().setShadowWidthSize("1");

        // Starting palette positions for each slider; a later loadCandleConfigurations overwrites
        // them with the stored positions.
        getCandleIncreaseColorSlider().setSelection(8);
        getCandleDecreaseColorSlider().setSelection(14);
        getCandleNeutralColorSlider().setSelection(5);
        getCandleValueColorSlider().setSelection(4);
        getCandleShadowColorSlider().setSelection(18);

        // Without the add-on, the style controls (both size fields, shadow color box, the four
        // fill and stroke boxes and all five sliders) go to deactivateCandleStickAddon; the data
        // fields, legend and candle values box are not passed.
        if (!ProfessionalCharts.isFeaturesAddonActivated()){
            ProfessionalCharts.utils.deactivateCandleStickAddon(getActivity(), getContext(), getView(),
                    getEtCandleValueSize(), getEtCandleShadowSize(), getCbCandleShadowColor(), getCbIncreaseFill(),
                    getCbIncreaseStroke(), getCbDecreaseFill(), getCbDecreaseStroke(),
                    getCandleIncreaseColorSlider(), getCandleDecreaseColorSlider(),
                    getCandleNeutralColorSlider(), getCandleValueColorSlider(), getCandleShadowColorSlider());
        }

        // When clicking the header of the Candle Stick Settings, toggle the settings' height
        getCandleConfigurationsLayout().findViewById(R.id.candles_configurations_title).setOnClickListener(view -> LayoutChanges.changeHeight(getContext(), getCandleConfigurationsLayout(), getCandleMenuImage()));

        // Start with the settings expanded
        LayoutChanges.expand(getContext(), getCandleConfigurationsLayout(), getCandleMenuImage());

        // Applies stored default states to the six checkboxes. Programmatic setChecked does not
        // fire an OnClickListener, so the exclusivity handlers below never correct these values.
        ProfessionalCharts.utils.loadCandleDefaults(getContext(), getCbCandleValues(), getCbCandleShadowColor(), getCbIncreaseFill(),
                getCbIncreaseStroke(), getCbDecreaseFill(), getCbDecreaseStroke());

        // Exclusivity handlers are attached only when the add-on is active, so without it no
        // pairing is enforced.
        if (ProfessionalCharts.isFeaturesAddonActivated()) {
            // Fill and stroke for increasing candles act as a pair where checking one clears the
            // other, for example tapping fill while stroke is on leaves fill on and stroke off;
            // unchecking never touches the partner, so both may be off.
            getCbIncreaseFill().setOnClickListener(view -> {
                if (getCbIncreaseFill().isChecked())
                    getCbIncreaseStroke().setChecked(false);
            });

            // Mirror of the fill handler: checking stroke clears increase fill.
            getCbIncreaseStroke().setOnClickListener(view -> {
                if (getCbIncreaseStroke().isChecked())
                    getCbIncreaseFill().setChecked(false);
            });

            // Same pairing for decreasing candles: checking fill clears decrease stroke.
            getCbDecreaseFill().setOnClickListener(view -> {
                if (getCbDecreaseFill().isChecked())
                    getCbDecreaseStroke().setChecked(false);
            });

            // Checking decrease stroke clears decrease fill, completing the second pair.
            getCbDecreaseStroke().setOnClickListener(view -> {
                if (getCbDecreaseStroke().isChecked())
                    getCbDecreaseFill().setChecked(false);
            });
        }

        // The defaults screen keeps only the checkbox-based settings; per-chart data, sizes,
        // legend and colors are hidden.
        if (isDefaultsScreen){
            TextView candleValueColorTag = getCandleConfigurationsLayout().findViewById(R.id.candle_value_color_tag);
            TextView increaseStyleTag = getCandleConfigurationsLayout().findViewById(R.id.increase_style_tag);
            TextView decreaseStyleTag = getCandleConfigurationsLayout().findViewById(R.id.decrease_style_tag);
            TextView candleIncreaseColorTag = getCandleConfigurationsLayout().findViewById(R.id.candle_increase_color_tag);
            TextView candleDecreaseColorTag = getCandleConfigurationsLayout().findViewById(R.id.candle_decrease_color_tag);
            TextView candleNeutralColorTag = getCandleConfigurationsLayout().findViewById(R.id.candle_neutral_color_tag);
            TextView candleShadowColorTag = getCandleConfigurationsLayout().findViewById(R.id.candle_shadow_color_tag);

            // Hides the labels of the five color sliders that are hidden below.
            candleValueColorTag.setVisibility(View.GONE); candleIncreaseColorTag.setVisibility(View.GONE);
            candleDecreaseColorTag.setVisibility(View.GONE); candleNeutralColorTag.setVisibility(View.GONE);
            candleShadowColorTag.setVisibility(View.GONE);

            // Hides every bound input wrapper and all five sliders; the six checkboxes are the
            // only bound controls left visible.
            getCandleXValsWrapper().setVisibility(View.GONE); getCandleHighValsWrapper().setVisibility(View.GONE);
            getCandleLowValsWrapper().setVisibility(View.GONE); getCandleHighShadowValsWrapper().setVisibility(View.GONE);
            getCandleLowShadowValsWrapper().setVisibility(View.GONE); getCandleShadowSizeWrapper().setVisibility(View.GONE);
            getCandleLegendWrapper().setVisibility(View.GONE); getCandleValueSizeWrapper().setVisibility(View.GONE);
            getCandleShadowColorSlider().setVisibility(View.GONE); getCandleValueColorSlider().setVisibility(View.GONE);
            getCandleIncreaseColorSlider().setVisibility(View.GONE); getCandleDecreaseColorSlider().setVisibility(View.GONE);
            getCandleNeutralColorSlider().setVisibility(View.GONE);
            // Overrides the expand done earlier in setup, so the defaults screen opens with this
            // panel collapsed.
            LayoutChanges.collapse(context, getCandleConfigurationsLayout(), 145, getCandleMenuImage());
        }
    }

    /**
     * Copies each checkbox into candleStickProperties by resetting the flag to false and then
     * setting it true when the box is checked, which amounts to copying isChecked. It must run
     * after the user's last change and before saveCandleConfigurations.
     */
    public void configureCandleChecks(){
        // Candle values flag; this box is also on the defaults screen and is never passed to the
        // add-on deactivation.
        getCandleStickProperties().setValuesEnabled(false); if (getCbCandleValues().isChecked()) { getCandleStickProperties().setValuesEnabled(true); }
        getCandleStickProperties().setShadowColorSameEnabled(false); if(getCbCandleShadowColor().isChecked()) { getCandleStickProperties().setShadowColorSameEnabled(true); }
        getCandleStickProperties().setIncreaseFillEnabled(false); if(getCbIncreaseFill().isChecked()) { getCandleStickProperties().setIncreaseFillEnabled(true); }
        getCandleStickProperties().setIncreaseStrokeEnabled(false); if(getCbIncreaseStroke().isChecked()) { getCandleStickProperties().setIncreaseStrokeEnabled(true); }
        getCandleStickProperties().setDecreaseFillEnabled(false); if(getCbDecreaseFill().isChecked()) { getCandleStickProperties().setDecreaseFillEnabled(true); }
        getCandleStickProperties().setDecreaseStrokeEnabled(false); if(getCbDecreaseStroke().isChecked()) { getCandleStickProperties().setDecreaseStrokeEnabled(true); }
    }

    /**
     * Writes the panel into graphProperties' candle chart properties: text fields as raw strings,
     * flags from candleStickProperties, and slider positions. No parsing or validation happens
     * here, so an empty field is stored as an empty string.
     */
    public void saveCandleConfigurations(CandleConfigurations candleConfigurations, GraphProperties graphProperties){
        // Only getText().toString() is stored; the high, low and shadow lists are kept as typed.
        graphProperties.getCandleChartProperties().setxValues(getEtCandleXVals().getText().toString());
        graphProperties.getCandleChartProperties().setHighValues(getEtCandleHighVals().getText().toString());
        graphProperties.getCandleChartProperties().setLowValues(getEtCandleLowVals().getText().toString());
        graphProperties.getCandleChartProperties().setHighShadowValues(getEtCandleHighShadowVals().getText().toString());
        graphProperties.getCandleChartProperties().setLowShadowValues(getEtCandleLowShadowVals().getText().toString());
        // Value size and shadow width come from the text fields, not from the defaults placed in
        // candleStickProperties during setup.
        graphProperties.getCandleChartProperties().setValueSize(getEtCandleValueSize().getText().toString());
        graphProperties.getCandleChartProperties().setLegend(getEtCandleLegend().getText().toString());
        graphProperties.getCandleChartProperties().setShadowWidthSize(getEtCandleShadowSize().getText().toString());

        // These six flags reflect the last configureCandleChecks call, or whatever
        // candleStickProperties held before one, not the checkboxes at this moment.
        graphProperties.getCandleChartProperties().setShadowColorSameEnabled(getCandleStickProperties().getShadowColorSameEnabled());
        graphProperties.getCandleChartProperties().setValuesEnabled(getCandleStickProperties().getValuesEnabled());
        graphProperties.getCandleChartProperties().setIncreaseFillEnabled(getCandleStickProperties().getIncreaseFillEnabled());
        graphProperties.getCandleChartProperties().setIncreaseStrokeEnabled(getCandleStickProperties().getIncreaseStrokeEnabled());
        graphProperties.getCandleChartProperties().setDecreaseFillEnabled(getCandleStickProperties().getDecreaseFillEnabled());
        graphProperties.getCandleChartProperties().setDecreaseStrokeEnabled(getCandleStickProperties().getDecreaseStrokeEnabled());

        // Each slider's getSelectedItem result is stored as is and handed back to setSelection by
        // loadCandleConfigurations, so both sides must keep the same meaning.
        graphProperties.getCandleChartProperties().setSelectedIncreaseColor(getCandleIncreaseColorSlider().getSelectedItem());
        graphProperties.getCandleChartProperties().setSelectedDecreaseColor(getCandleDecreaseColorSlider().getSelectedItem());
        graphProperties.getCandleChartProperties().setSelectedNeutralColor(getCandleNeutralColorSlider().getSelectedItem());
        graphProperties.getCandleChartProperties().setSelectedShadowColor(getCandleShadowColorSlider().getSelectedItem());
        graphProperties.getCandleChartProperties().setSelectedValueColor(getCandleValueColorSlider().getSelectedItem());

    }

    /**
     * Reverse of saveCandleConfigurations: pushes stored text, flags and slider positions straight
     * into the widgets. candleStickProperties is left untouched, so call configureCandleChecks
     * before saving again or the old cached flags are written back.
     */
    public void loadCandleConfigurations(CandleConfigurations candleConfigurations, GraphProperties graphProperties){
        // setText replaces whatever the user typed; a field left empty when saved is restored
        // empty.
        getEtCandleXVals().setText(graphProperties.getCandleChartProperties().getxValues());
        getEtCandleHighVals().setText(graphProperties.getCandleChartProperties().getHighValues());
        getEtCandleLowVals().setText(graphProperties.getCandleChartProperties().getLowValues());
        getEtCandleHighShadowVals().setText(graphProperties.getCandleChartProperties().getHighShadowValues());
        getEtCandleLowShadowVals().setText(graphProperties.getCandleChartProperties().getLowShadowValues());
        getEtCandleLegend().setText(graphProperties.getCandleChartProperties().getLegend());
        getEtCandleValueSize().setText(graphProperties.getCandleChartProperties().getValueSize());
        getEtCandleShadowSize().setText(graphProperties.getCandleChartProperties().getShadowWidthSize());

        // Each box is cleared and then checked when its stored flag is true. Because this uses
        // setChecked, the exclusivity handlers do not run, so a stored pair with both fill and
        // stroke on is restored as is.
        getCbCandleValues().setChecked(false); if (graphProperties.getCandleChartProperties().getValuesEnabled()) {getCbCandleValues().setChecked(true); }
        getCbCandleShadowColor().setChecked(false); if (graphProperties.getCandleChartProperties().getShadowColorSameEnabled()) {getCbCandleShadowColor().setChecked(true); }
        getCbIncreaseFill().setChecked(false); if (graphProperties.getCandleChartProperties().getIncreaseFillEnabled()) {getCbIncreaseFill().setChecked(true); }
        getCbIncreaseStroke().setChecked(false); if (graphProperties.getCandleChartProperties().getIncreaseStrokeEnabled()) {getCbIncreaseStroke().setChecked(true); }
        getCbDecreaseFill().setChecked(false); if (graphProperties.getCandleChartProperties().getDecreaseFillEnabled()) {getCbDecreaseFill().setChecked(true); }
        getCbDecreaseStroke().setChecked(false); if (graphProperties.getCandleChartProperties().getDecreaseStrokeEnabled()) {getCbDecreaseStroke().setChecked(true); }

        // Sliders are restored in a different order than they are saved; each is independent, so
        // order does not matter.
        getCandleValueColorSlider().setSelection(graphProperties.getCandleChartProperties().getSelectedValueColor());
        getCandleShadowColorSlider().setSelection(graphProperties.getCandleChartProperties().getSelectedShadowColor());
        getCandleIncreaseColorSlider().setSelection(graphProperties.getCandleChartProperties().getSelectedIncreaseColor());
        getCandleDecreaseColorSlider().setSelection(graphProperties.getCandleChartProperties().getSelectedDecreaseColor());
        getCandleNeutralColorSlider().setSelection(graphProperties.getCandleChartProperties().getSelectedNeutralColor());
    }

    /*
     *  Accessors & Mutators
     */

    public FragmentActivity getActivity() {
        // Read only by the add-on deactivation call during setup.
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        // Changing the activity after construction has no effect, since its only reader runs
        // during setup.
        this.activity = activity;
    }

    public Context getContext() {
        // Used for the layout expand, collapse and toggle calls and for loading checkbox defaults.
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public View getView() {
        // Only used during setup to find the candle panel; all widget fields come from that
        // lookup.
        return view;
    }

    public void setView(View view) {
        // Replacing the view afterwards does not redo the lookups, so every widget field stays
        // bound to the original view.
        this.view = view;
    }

    public View getCandleConfigurationsLayout() {
        // The header click handler calls this getter on every tap, so it toggles whichever panel
        // is set at that moment.
        return candleConfigurationsLayout;
    }

    public void setCandleConfigurationsLayout(View candleConfigurationsLayout) {
        // Setting a different panel does not rebind the child widget fields, which still point
        // into the one found during setup.
        this.candleConfigurationsLayout = candleConfigurationsLayout;
    }

    public EditText getEtCandleXVals() {
        return etCandleXVals;
    }

    public void setEtCandleXVals(EditText etCandleXVals) {
        this.etCandleXVals = etCandleXVals;
    }

    public EditText getEtCandleHighVals() {
        return etCandleHighVals;
    }

    public void setEtCandleHighVals(EditText etCandleHighVals) {
        this.etCandleHighVals = etCandleHighVals;
    }

    public EditText getEtCandleLowVals() {
        return etCandleLowVals;
    }

    public void setEtCandleLowVals(EditText etCandleLowVals) {
        this.etCandleLowVals = etCandleLowVals;
    }

    public EditText getEtCandleHighShadowVals() {
        return etCandleHighShadowVals;
    }

    public void setEtCandleHighShadowVals(EditText etCandleHighShadowVals) {
        this.etCandleHighShadowVals = etCandleHighShadowVals;
    }

    public EditText getEtCandleLowShadowVals() {
        return etCandleLowShadowVals;
    }

    public void setEtCandleLowShadowVals(EditText etCandleLowShadowVals) {
        this.etCandleLowShadowVals = etCandleLowShadowVals;
    }

    public EditText getEtCandleLegend() {
        return etCandleLegend;
    }

    public void setEtCandleLegend(EditText etCandleLegend) {
        this.etCandleLegend = etCandleLegend;
    }

    public EditText getEtCandleShadowSize() {
        return etCandleShadowSize;
    }

    public void setEtCandleShadowSize(EditText etCandleShadowSize) {
        this.etCandleShadowSize = etCandleShadowSize;
    }

    public EditText getEtCandleValueSize() {
        return etCandleValueSize;
    }

    public void setEtCandleValueSize(EditText etCandleValueSize) {
        this.etCandleValueSize = etCandleValueSize;
    }

    public CheckBox getCbCandleValues() {
        return cbCandleValues;
    }

    public void setCbCandleValues(CheckBox cbCandleValues) {
        this.cbCandleValues = cbCandleValues;
    }

    public CheckBox getCbCandleShadowColor() {
        return cbCandleShadowColor;
    }

    public void setCbCandleShadowColor(CheckBox cbCandleShadowColor) {
        this.cbCandleShadowColor = cbCandleShadowColor;
    }

    public CheckBox getCbIncreaseFill() {
        // The exclusivity handlers call this and the other fill and stroke getters on each click
        // rather than capturing the boxes once.
        return cbIncreaseFill;
    }

    public void setCbIncreaseFill(CheckBox cbIncreaseFill) {
        // Replacing this box changes which box the existing handlers read and clear, but the old
        // box keeps the listener.
        this.cbIncreaseFill = cbIncreaseFill;
    }

    public CheckBox getCbIncreaseStroke() {
        return cbIncreaseStroke;
    }

    public void setCbIncreaseStroke(CheckBox cbIncreaseStroke) {
        this.cbIncreaseStroke = cbIncreaseStroke;
    }

    public CheckBox getCbDecreaseFill() {
        return cbDecreaseFill;
    }

    public void setCbDecreaseFill(CheckBox cbDecreaseFill) {
        this.cbDecreaseFill = cbDecreaseFill;
    }

    public CheckBox getCbDecreaseStroke() {
        return cbDecreaseStroke;
    }

    public void setCbDecreaseStroke(CheckBox cbDecreaseStroke) {
        this.cbDecreaseStroke = cbDecreaseStroke;
    }

    public ColorSlider getCandleIncreaseColorSlider() {
        // Also passed to the add-on deactivation call during setup and read by save through
        // getSelectedItem.
        return candleIncreaseColorSlider;
    }

    public void setCandleIncreaseColorSlider(ColorSlider candleIncreaseColorSlider) {
        this.candleIncreaseColorSlider = candleIncreaseColorSlider;
    }

    public ColorSlider getCandleDecreaseColorSlider() {
        return candleDecreaseColorSlider;
    }

    public void setCandleDecreaseColorSlider(ColorSlider candleDecreaseColorSlider) {
        this.candleDecreaseColorSlider = candleDecreaseColorSlider;
    }

    public ColorSlider getCandleNeutralColorSlider() {
        return candleNeutralColorSlider;
    }

    public void setCandleNeutralColorSlider(ColorSlider candleNeutralColorSlider) {
        this.candleNeutralColorSlider = candleNeutralColorSlider;
    }

    public ColorSlider getCandleValueColorSlider() {
        return candleValueColorSlider;
    }

    public void setCandleValueColorSlider(ColorSlider candleValueColorSlider) {
        this.candleValueColorSlider = candleValueColorSlider;
    }

    public ColorSlider getCandleShadowColorSlider() {
        return candleShadowColorSlider;
    }

    public void setCandleShadowColorSlider(ColorSlider candleShadowColorSlider) {
        this.candleShadowColorSlider = candleShadowColorSlider;
    }

    public TextInputLayout getCandleXValsWrapper() {
        return candleXValsWrapper;
    }

    public void setCandleXValsWrapper(TextInputLayout candleXValsWrapper) {
        this.candleXValsWrapper = candleXValsWrapper;
    }

    public TextInputLayout getCandleHighValsWrapper() {
        return candleHighValsWrapper;
    }

    public void setCandleHighValsWrapper(TextInputLayout candleHighValsWrapper) {
        this.candleHighValsWrapper = candleHighValsWrapper;
    }

    public TextInputLayout getCandleLowValsWrapper() {
        return candleLowValsWrapper;
    }

    public void setCandleLowValsWrapper(TextInputLayout candleLowValsWrapper) {
        this.candleLowValsWrapper = candleLowValsWrapper;
    }

    public TextInputLayout getCandleHighShadowValsWrapper() {
        return candleHighShadowValsWrapper;
    }

    public void setCandleHighShadowValsWrapper(TextInputLayout candleHighShadowValsWrapper) {
        this.candleHighShadowValsWrapper = candleHighShadowValsWrapper;
    }

    public TextInputLayout getCandleLowShadowValsWrapper() {
        return candleLowShadowValsWrapper;
    }

    public void setCandleLowShadowValsWrapper(TextInputLayout candleLowShadowValsWrapper) {
        this.candleLowShadowValsWrapper = candleLowShadowValsWrapper;
    }

    public TextInputLayout getCandleLegendWrapper() {
        return candleLegendWrapper;
    }

    public void setCandleLegendWrapper(TextInputLayout candleLegendWrapper) {
        this.candleLegendWrapper = candleLegendWrapper;
    }

    public TextInputLayout getCandleShadowSizeWrapper() {
        return candleShadowSizeWrapper;
    }

    public void setCandleShadowSizeWrapper(TextInputLayout candleShadowSizeWrapper) {
        this.candleShadowSizeWrapper = candleShadowSizeWrapper;
    }

    public TextInputLayout getCandleValueSizeWrapper() {
        return candleValueSizeWrapper;
    }

    public void setCandleValueSizeWrapper(TextInputLayout candleValueSizeWrapper) {
        this.candleValueSizeWrapper = candleValueSizeWrapper;
    }

    public ImageView getCandleMenuImage() {
        // Arrow image handed to the expand, collapse and toggle calls together with the panel.
        return candleMenuImage;
    }

    public void setCandleMenuImage(ImageView candleMenuImage) {
        this.candleMenuImage = candleMenuImage;
    }

    public CandleStickProperties getCandleStickProperties() {
        // Shared scratch object between configureCandleChecks, which writes its flags, and
        // saveCandleConfigurations, which reads them.
        return candleStickProperties;
    }

    public void setCandleStickProperties(CandleStickProperties candleStickProperties) {
        // Replacing the holder means save reads flags from the new object until
        // configureCandleChecks fills it again.
        this.candleStickProperties = candleStickProperties;
    }

}
