/*
 * Binds one bar-chart settings section, found by a layout id inside a given view, to its widgets
 * and a BarChartProperties. Both constructors run configureBarSettings, which looks up the
 * widgets, sets the title and starting slider positions, and limits addon options when the
 * features addon is off. It also wires the title tap, expands the section and loads saved checkbox
 * defaults, and in defaults mode it hides all per-chart inputs and collapses. configureBarChecks
 * copies the checkbox states into the internal BarChartProperties. The save methods then copy text
 * fields, those flags and slider positions into the primary or secondary bar properties of a
 * GraphProperties, and the load methods do the reverse.
 */
package maniac.professionalchartsfree.models;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.textfield.TextInputLayout;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

public class BarConfigurations {

    /**
     * Passed in by the constructors. view is the root that is searched for the section whose id is
     * in layout.
     */
    private FragmentActivity activity;
    private Context context;
    private View view;

    private TextInputLayout barXValuesWrapper, barYValuesWrapper, barLegendWrapper, barValueSizeWrapper;
    private EditText etBarXVals, etBarYVals, etBarLegend, etBarValueSize;
    private CheckBox cbBarValues, cbMultiColors, cbInsideValues;

    private ConstraintLayout barsConfigurationsLayout;

    private ColorSlider barColorSlider, barValueColorSlider;

    private ImageView barMenuImage;

    /**
     * Holds only the flags written by configureBarChecks plus the value size. The save methods
     * read the flags from here, not from the checkboxes.
     */
    private BarChartProperties barChartProperties = new BarChartProperties();

    /**
     * Stays false unless the six-argument constructor is used. When true, configureBarSettings
     * hides the per-chart inputs and collapses the section.
     */
    private boolean isDefaultsScreen = false;

    /**
     * Shown in the section's title_tag view. It is also compared with the secondary_bar_config
     * string to decide whether the x-values input is hidden.
     */
    private String layoutTitle;
    private int layout;

    /**
     * Leaves isDefaultsScreen false, so every input stays visible and the section ends expanded.
     */
    public BarConfigurations(FragmentActivity activity, Context context, View view, int layout, String layoutTitle) {
        this.setActivity(activity);
        this.setContext(context);
        this.setView(view);
        this.setView(view);
        this.layout = layout;
        this.layoutTitle = layoutTitle;

        configureBarSettings();
    }

    public BarConfigurations(FragmentActivity activity, Context context, View view, int layout, String layoutTitle, boolean isDefaultsScreen) {
        this.setActivity(activity);
        this.setContext(context);
        this.setView(view);
        this.setView(view);
        this.layout = layout;
        this.layoutTitle = layoutTitle;
        this.isDefaultsScreen = isDefaultsScreen;

        // Called only after layout, layoutTitle and isDefaultsScreen are assigned, because
        // configureBarSettings reads all three.
        configureBarSettings();
    }

    private void configureBarSettings() {
        // Every later lookup searches inside this section rather than the whole view. Two
        // BarConfigurations on one screen with different layout ids therefore get separate
        // widgets, even though the child ids are the same.
        setBarsConfigurationsLayout(view.findViewById(layout));
        setEtBarXVals(getBarsConfigurationsLayout().findViewById(R.id.et_bars_x_values));
        setEtBarYVals(getBarsConfigurationsLayout().findViewById(R.id.et_bars_y_values));
        setEtBarLegend(getBarsConfigurationsLayout().findViewById(R.id.et_bars_legend));
        setEtBarValueSize(getBarsConfigurationsLayout().findViewById(R.id.et_bars_value_size));
        setCbBarValues(getBarsConfigurationsLayout().findViewById(R.id.check_bars_values));
        setCbMultiColors(getBarsConfigurationsLayout().findViewById(R.id.check_multi_colors));
        setCbInsideValues(getBarsConfigurationsLayout().findViewById(R.id.check_values_inside));

        setBarXValuesWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_x_values_wrapper));
        setBarYValuesWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_y_values_wrapper));
        setBarLegendWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_legend_wrapper));
        setBarValueSizeWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_value_size_wrapper));

        setBarColorSlider(getBarsConfigurationsLayout().findViewById(R.id.bars_color_slider));
        setBarValueColorSlider(getBarsConfigurationsLayout().findViewById(R.id.bars_value_color_slider));

        setBarMenuImage(getBarsConfigurationsLayout().findViewById(R.id.iv_bar_configuration));

        TextView chartTitle = getBarsConfigurationsLayout().findViewById(R.id.title_tag);

        chartTitle.setText(layoutTitle);

        // The match ignores case and uses the localised string. A title equal to
        // secondary_bar_config hides only the x-values input, and any other title keeps it.
        if (layoutTitle.equalsIgnoreCase(context.getString(R.string.secondary_bar_config))) {
            getBarXValuesWrapper().setVisibility(View.GONE);
        }

        //set default bar colors
        getBarColorSlider().setSelection(8);
        getBarValueColorSlider().setSelection(4);

        // if addon not activated deactivate the option
        if (!ProfessionalCharts.isFeaturesAddonActivated()) {
            // Receives the value-size field, the multi-colour and inside-values checkboxes and
            // both sliders. It runs before loadBarDefaults, so the saved defaults are applied to
            // those checkboxes afterwards.
            ProfessionalCharts.utils.deactivateBarAddon(getActivity(),
                    getContext(),
                    getView(),
                    getEtBarValueSize(),
                    getCbMultiColors(),
                    getCbInsideValues(),
                    getBarColorSlider(),
                    getBarValueColorSlider());
        }

        ConstraintLayout barTitleLayout = getBarsConfigurationsLayout().findViewById(R.id.bar_configurations_title);
        // Each tap on the title bar calls changeHeight with the section and its menu image,
        // switching between the expanded and collapsed heights.
        barTitleLayout.setOnClickListener(v -> LayoutChanges.changeHeight(getContext(), getBarsConfigurationsLayout(), getBarMenuImage()));

        // Resets the value size to the application default every time the section is set up.
        getBarChartProperties().setBarValueSize(ProfessionalCharts.utils.getDefaultValueTextSize());

        //Change barsConfiguration layout height
        LayoutChanges.expand(getContext(), getBarsConfigurationsLayout(), getBarMenuImage());

        //Load Saved Defaults
        ProfessionalCharts.utils.loadBarDefaults(getContext(), getCbBarValues(), getCbMultiColors(), getCbInsideValues());

        //hide unnecessary options
        if (isDefaultsScreen) {
            // In defaults mode the colour labels, all four text inputs and both sliders are
            // hidden. This leaves the three checkboxes as the section's only visible inputs.
            TextView barColorTag = getBarsConfigurationsLayout().findViewById(R.id.bar_color_tag);
            TextView barValueColorTag = getBarsConfigurationsLayout().findViewById(R.id.bar_value_color_tag);

            barColorTag.setVisibility(View.GONE);
            barValueColorTag.setVisibility(View.GONE);

            getBarValueSizeWrapper().setVisibility(View.GONE);
            getBarXValuesWrapper().setVisibility(View.GONE);
            getBarYValuesWrapper().setVisibility(View.GONE);
            getBarLegendWrapper().setVisibility(View.GONE);
            getBarColorSlider().setVisibility(View.GONE);
            getBarValueColorSlider().setVisibility(View.GONE);

            // Runs after the unconditional expand above, so a defaults screen always ends
            // collapsed.
            LayoutChanges.collapse(context, getBarsConfigurationsLayout(), 145, getBarMenuImage());
        }
    }

    /**
     * Each flag is first reset to false and set true only when its box is checked, so the result
     * matches the current checkbox state exactly. This must run before a save method, otherwise
     * the saved flags reflect the last call or the false defaults.
     */
    public void configureBarChecks() {
        // Add values to the bars
        getBarChartProperties().setBarValuesEnabled(false);
        if (getCbBarValues().isChecked()) {
            getBarChartProperties().setBarValuesEnabled(true);
        }

        // Add color to the bars
        getBarChartProperties().setMultiColorsEnabled(false);
        if (getCbMultiColors().isChecked()) {
            getBarChartProperties().setMultiColorsEnabled(true);
        }

        // Add values inside
        getBarChartProperties().setInsideValuesEnabled(false);
        if (getCbInsideValues().isChecked()) {
            getBarChartProperties().setInsideValuesEnabled(true);
        }
    }

    //Save chart configuration
    public void saveBarConfigurations(BarConfigurations barConfigurations, GraphProperties graphProperties) {
        //Bar chart
        graphProperties.getBarChartProperties().setxValues(barConfigurations.getEtBarXVals().getText().toString());
        // The text fields are copied exactly as typed, with no parsing, so empty or non-numeric
        // input is stored as it is. The configuration comes in as a parameter rather than this, so
        // any instance can copy another instance's widgets.
        graphProperties.getBarChartProperties().setyValues(barConfigurations.getEtBarYVals().getText().toString());
        graphProperties.getBarChartProperties().setLegend(barConfigurations.getEtBarLegend().getText().toString());
        graphProperties.getBarChartProperties().setValueTextSize(barConfigurations.getEtBarValueSize().getText().toString());
        // The flags come from the internal BarChartProperties, not the checkboxes, which is why
        // configureBarChecks has to run first.
        graphProperties.getBarChartProperties().setBarValuesEnabled(barConfigurations.getBarChartProperties().getBarValuesEnabled());
        graphProperties.getBarChartProperties().setMultiColorsEnabled(barConfigurations.getBarChartProperties().getMultiColorsEnabled());
        graphProperties.getBarChartProperties().setInsideValuesEnabled(barConfigurations.getBarChartProperties().getInsideValuesEnabled());
        // Stores the slider positions as integers, which loadBarConfigurations later restores with
        // setSelection.
        graphProperties.getBarChartProperties().setSelectedBarsColor(barConfigurations.getBarColorSlider().getSelectedItem());
        graphProperties.getBarChartProperties().setSelectedValueColor(barConfigurations.getBarValueColorSlider().getSelectedItem());
    }

    /**
     * Identical to saveBarConfigurations except that it writes into getBarChart2Properties, the
     * secondary chart's holder.
     */
    public void saveSecondaryBarConfigurations(BarConfigurations barConfigurations, GraphProperties graphProperties) {
        //Secondary bar chart
        graphProperties.getBarChart2Properties().setxValues(barConfigurations.getEtBarXVals().getText().toString());
        graphProperties.getBarChart2Properties().setyValues(barConfigurations.getEtBarYVals().getText().toString());
        graphProperties.getBarChart2Properties().setLegend(barConfigurations.getEtBarLegend().getText().toString());
        graphProperties.getBarChart2Properties().setValueTextSize(barConfigurations.getEtBarValueSize().getText().toString());
        graphProperties.getBarChart2Properties().setBarValuesEnabled(barConfigurations.getBarChartProperties().getBarValuesEnabled());
        graphProperties.getBarChart2Properties().setMultiColorsEnabled(barConfigurations.getBarChartProperties().getMultiColorsEnabled());
        graphProperties.getBarChart2Properties().setInsideValuesEnabled(barConfigurations.getBarChartProperties().getInsideValuesEnabled());
        graphProperties.getBarChart2Properties().setSelectedBarsColor(barConfigurations.getBarColorSlider().getSelectedItem());
        graphProperties.getBarChart2Properties().setSelectedValueColor(barConfigurations.getBarValueColorSlider().getSelectedItem());
    }

    //Load chart configuration
    public void loadBarConfigurations(BarConfigurations barConfigurations, GraphProperties graphProperties) {
        //Bar chart
        barConfigurations.getEtBarXVals().setText(graphProperties.getBarChartProperties().getxValues());
        // Writes the stored strings back into the inputs. Each checkbox is cleared and then
        // checked only when its Boolean is true, and a null flag would throw NullPointerException
        // when unboxed. The internal BarChartProperties is not updated here, so it follows the
        // loaded boxes only after the next configureBarChecks.
        barConfigurations.getEtBarYVals().setText(graphProperties.getBarChartProperties().getyValues());
        barConfigurations.getEtBarLegend().setText(graphProperties.getBarChartProperties().getLegend());
        barConfigurations.getEtBarValueSize().setText(graphProperties.getBarChartProperties().getValueTextSize());
        barConfigurations.getCbBarValues().setChecked(false);
        if (graphProperties.getBarChartProperties().getBarValuesEnabled()) {
            barConfigurations.getCbBarValues().setChecked(true);
        }
        barConfigurations.getCbMultiColors().setChecked(false);
        if (graphProperties.getBarChartProperties().getMultiColorsEnabled()) {
            barConfigurations.getCbMultiColors().setChecked(true);
        }
        barConfigurations.getCbInsideValues().setChecked(false);
        if (graphProperties.getBarChartProperties().getInsideValuesEnabled()) {
            barConfigurations.getCbInsideValues().setChecked(true);
        }
        // Restoring the saved positions replaces the starting selections set in
        // configureBarSettings.
        barConfigurations.getBarColorSlider().setSelection(graphProperties.getBarChartProperties().getSelectedBarsColor());
        barConfigurations.getBarValueColorSlider().setSelection(graphProperties.getBarChartProperties().getSelectedValueColor());
    }

    /**
     * Mirrors loadBarConfigurations but reads from getBarChart2Properties, the secondary chart's
     * holder.
     */
    public void loadSecondaryBarConfigurations(BarConfigurations barConfigurations, GraphProperties graphProperties) {
        //Secondary bar chart
        barConfigurations.getEtBarXVals().setText(graphProperties.getBarChart2Properties().getxValues());
        barConfigurations.getEtBarYVals().setText(graphProperties.getBarChart2Properties().getyValues());
        barConfigurations.getEtBarLegend().setText(graphProperties.getBarChart2Properties().getLegend());
        barConfigurations.getEtBarValueSize().setText(graphProperties.getBarChart2Properties().getValueTextSize());
        barConfigurations.getCbBarValues().setChecked(false);
        if (graphProperties.getBarChart2Properties().getBarValuesEnabled()) {
            barConfigurations.getCbBarValues().setChecked(true);
        }
        barConfigurations.getCbMultiColors().setChecked(false);
        if (graphProperties.getBarChart2Properties().getMultiColorsEnabled()) {
            barConfigurations.getCbMultiColors().setChecked(true);
        }
        barConfigurations.getCbInsideValues().setChecked(false);
        if (graphProperties.getBarChart2Properties().getInsideValuesEnabled()) {
            barConfigurations.getCbInsideValues().setChecked(true);
        }
        barConfigurations.getBarColorSlider().setSelection(graphProperties.getBarChart2Properties().getSelectedBarsColor());
        barConfigurations.getBarValueColorSlider().setSelection(graphProperties.getBarChart2Properties().getSelectedValueColor());
    }

    /**
     * The widget getters return the views found in configureBarSettings. findViewById gives null
     * for an id that the section does not contain.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public EditText getEtBarXVals() {
        return etBarXVals;
    }

    public void setEtBarXVals(EditText etBarXVals) {
        this.etBarXVals = etBarXVals;
    }

    public EditText getEtBarYVals() {
        return etBarYVals;
    }

    public void setEtBarYVals(EditText etBarYVals) {
        this.etBarYVals = etBarYVals;
    }

    public EditText getEtBarLegend() {
        return etBarLegend;
    }

    public void setEtBarLegend(EditText etBarLegend) {
        this.etBarLegend = etBarLegend;
    }

    public EditText getEtBarValueSize() {
        return etBarValueSize;
    }

    public void setEtBarValueSize(EditText etBarValueSize) {
        this.etBarValueSize = etBarValueSize;
    }

    public CheckBox getCbBarValues() {
        return cbBarValues;
    }

    public void setCbBarValues(CheckBox cbBarValues) {
        this.cbBarValues = cbBarValues;
    }

    public CheckBox getCbMultiColors() {
        return cbMultiColors;
    }

    public void setCbMultiColors(CheckBox cbMultiColors) {
        this.cbMultiColors = cbMultiColors;
    }

    public CheckBox getCbInsideValues() {
        return cbInsideValues;
    }

    public void setCbInsideValues(CheckBox cbInsideValues) {
        this.cbInsideValues = cbInsideValues;
    }

    public ConstraintLayout getBarsConfigurationsLayout() {
        return barsConfigurationsLayout;
    }

    public void setBarsConfigurationsLayout(ConstraintLayout barsConfigurationsLayout) {
        this.barsConfigurationsLayout = barsConfigurationsLayout;
    }

    public ColorSlider getBarColorSlider() {
        return barColorSlider;
    }

    public void setBarColorSlider(ColorSlider barColorSlider) {
        this.barColorSlider = barColorSlider;
    }

    public ColorSlider getBarValueColorSlider() {
        return barValueColorSlider;
    }

    public void setBarValueColorSlider(ColorSlider barValueColorSlider) {
        this.barValueColorSlider = barValueColorSlider;
    }

    public TextInputLayout getBarXValuesWrapper() {
        return barXValuesWrapper;
    }

    public void setBarXValuesWrapper(TextInputLayout barXValuesWrapper) {
        this.barXValuesWrapper = barXValuesWrapper;
    }

    public TextInputLayout getBarYValuesWrapper() {
        return barYValuesWrapper;
    }

    public void setBarYValuesWrapper(TextInputLayout barYValuesWrapper) {
        this.barYValuesWrapper = barYValuesWrapper;
    }

    public TextInputLayout getBarLegendWrapper() {
        return barLegendWrapper;
    }

    public void setBarLegendWrapper(TextInputLayout barLegendWrapper) {
        this.barLegendWrapper = barLegendWrapper;
    }

    public TextInputLayout getBarValueSizeWrapper() {
        return barValueSizeWrapper;
    }

    public void setBarValueSizeWrapper(TextInputLayout barValueSizeWrapper) {
        this.barValueSizeWrapper = barValueSizeWrapper;
    }

    public ImageView getBarMenuImage() {
        return barMenuImage;
    }

    public void setBarMenuImage(ImageView barMenuImage) {
        this.barMenuImage = barMenuImage;
    }

    public BarChartProperties getBarChartProperties() {
        return barChartProperties;
    }

    /**
     * Replaces the holder that configureBarChecks writes to and that the save methods read the
     * flags from.
     */
    public void setBarChartProperties(BarChartProperties barChartProperties) {
        this.barChartProperties = barChartProperties;
    }

}
