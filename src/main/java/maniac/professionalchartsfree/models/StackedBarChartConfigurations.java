/*
 * Binds the stacked bar chart settings panel to a model. The constructor finds every input widget
 * inside the panel, gives the three color sliders their starting positions, wires the collapsible
 * title and applies defaults. configureStackedBarChecks copies the three checkbox states into this
 * object's own StackedBarChartProperties. saveStackedBarConfigurations then copies the text
 * fields, those recorded flags and the slider positions into a GraphProperties, and
 * loadStackedBarConfigurations pushes stored values back into the widgets. Save reads the flags
 * from the internal model, not from the checkboxes, so configureStackedBarChecks must run before
 * save for the current checkbox states to be stored.
 */
package maniac.professionalchartsfree.models;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.textfield.TextInputLayout;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

public class StackedBarChartConfigurations {

    private FragmentActivity activity;
    private Context context;
    private View view;
    private String chartType;

    private EditText etBarXVals, etBarTopYVals, etBarBottomYVals, etBarLegend, etBarValueSize, etBottomBarLabels, etTopBarLabels;
    private CheckBox cbBarValues, cbMultiColors, cbInsideValues;
    /**
     * Root of the stacked bar panel. Every widget field below is looked up inside it, and it is
     * also the view that LayoutChanges expands and collapses.
     */
    private View barsConfigurationsLayout;
    private ColorSlider topBarColorSlider, bottomBarColorSlider, barValueColorSlider;
    private TextInputLayout barXValuesWrapper, barTopYValuesWrapper, barBottomYValuesWrapper, barLegendWrapper;
    private TextInputLayout barValueSizeWrapper, topLabelWrapper, bottomLabelWrapper;
    private ImageView barMenuImage;
    /**
     * Created when the fields are initialized, before the constructor body runs, so
     * configureStackedBarSettings can already write the default value text size into it. It also
     * holds the flags that configureStackedBarChecks records and that save copies out.
     */
    private StackedBarChartProperties stackedBarChartProperties = new StackedBarChartProperties();

    public StackedBarChartConfigurations(FragmentActivity activity, Context context, View view) {
        // These three setters must run before configureStackedBarSettings, which reads getView,
        // getActivity and getContext.
        setActivity(activity);
        setContext(context);
        setView(view);
        configureStackedBarSettings();
    }

    /**
     * Looks up widgets inside the stacked_bars_configurations panel rather than the whole root
     * view, so the ids only need to match within that panel. Any id not found there leaves its
     * field null.
     */
    private void configureStackedBarSettings() {
        setBarsConfigurationsLayout(getView().findViewById(R.id.stacked_bars_configurations));
        setEtBarXVals(getBarsConfigurationsLayout().findViewById(R.id.et_bars_x_values));
        setEtBarTopYVals(getBarsConfigurationsLayout().findViewById(R.id.et_bars_topY_values));
        setEtBarBottomYVals(getBarsConfigurationsLayout().findViewById(R.id.et_bars_bottomY_values));
        setEtBarLegend(getBarsConfigurationsLayout().findViewById(R.id.et_bars_legend));
        setEtBarValueSize(getBarsConfigurationsLayout().findViewById(R.id.et_bars_value_size));
        setCbBarValues(getBarsConfigurationsLayout().findViewById(R.id.check_bars_values));
        setCbMultiColors(getBarsConfigurationsLayout().findViewById(R.id.check_multi_colors));
        setCbInsideValues(getBarsConfigurationsLayout().findViewById(R.id.check_values_inside));
        setBarXValuesWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_x_values_wrapper));
        setBarTopYValuesWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_topY_values_wrapper));
        setBarBottomYValuesWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_bottomY_values_wrapper));
        setBarLegendWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_legend_wrapper));
        setBarValueSizeWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_value_size_wrapper));
        setBottomLabelWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_bottomY_label_wrapper));
        setTopLabelWrapper(getBarsConfigurationsLayout().findViewById(R.id.bars_topY_label_wrapper));
        setTopBarColorSlider(getBarsConfigurationsLayout().findViewById(R.id.bars_top_color_slider));
        setBottomBarColorSlider(getBarsConfigurationsLayout().findViewById(R.id.bars_bottom_color_slider));
        setBarValueColorSlider(getBarsConfigurationsLayout().findViewById(R.id.bars_value_color_slider));
        setEtTopBarLabels(getBarsConfigurationsLayout().findViewById(R.id.et_bars_topY_label));
        setEtBottomBarLabels(getBarsConfigurationsLayout().findViewById(R.id.et_bars_bottomY_label));
        setBarMenuImage(getBarsConfigurationsLayout().findViewById(R.id.iv_bar_configuration));
        // Starting positions for the top, bottom and value color sliders. The same three indices
        // are passed to getColorAddons below, so changing one here means changing its match there.
        getTopBarColorSlider().setSelection(8);
        getBottomBarColorSlider().setSelection(14);
        getBarValueColorSlider().setSelection(4);
        // Without the features addon, these controls are tied to the addon prompts
        if (!ProfessionalCharts.isFeaturesAddonActivated()) {
            ProfessionalCharts.utils.getEtAddons(getActivity(), getContext(), getView(), getEtBarValueSize());
            ProfessionalCharts.utils.getCheckAddons(getActivity(), getContext(), getView(), getCbMultiColors());
            ProfessionalCharts.utils.getCheckAddons(getActivity(), getContext(), getView(), getCbInsideValues());
            ProfessionalCharts.utils.getColorAddons(getActivity(), getContext(), getView(), getTopBarColorSlider(), 8);
            ProfessionalCharts.utils.getColorAddons(getActivity(), getContext(), getView(), getBottomBarColorSlider(), 14);
            ProfessionalCharts.utils.getColorAddons(getActivity(), getContext(), getView(), getBarValueColorSlider(), 4);
        }
        // Tapping the title row calls LayoutChanges.changeHeight with the whole panel and the menu
        // image, the same pair that expand receives below.
        ConstraintLayout constraintLayout = getBarsConfigurationsLayout().findViewById(R.id.stacked_bar_configurations_title);
        constraintLayout.setOnClickListener(v -> LayoutChanges.changeHeight(getContext(), getBarsConfigurationsLayout(), getBarMenuImage()));
        // String.valueOf turns the numeric default into text because the model stores the size as
        // a String, the same form the value size field yields on save.
        getStackedBarChartProperties().setValueTextSize(String.valueOf(ProfessionalCharts.utils.getDefaultValueTextSize()));
        // The panel starts expanded each time a configuration object is built.
        LayoutChanges.expand(getContext(), getBarsConfigurationsLayout(), getBarMenuImage());
        // Checkbox defaults are applied last, after the addon helpers have been attached to two of
        // these same checkboxes.
        ProfessionalCharts.utils.loadBarDefaults(getContext(), getCbBarValues(), getCbMultiColors(), getCbInsideValues());
    }

    /**
     * Each flag is first reset to false and then set true only if its checkbox is ticked.
     * Afterwards each flag equals its checkbox state and is never null. Call this before
     * saveStackedBarConfigurations, which copies these flags rather than reading the checkboxes.
     */
    public void configureStackedBarChecks() {
        getStackedBarChartProperties().setBarValuesEnabled(false);
        if (getCbBarValues().isChecked()) {
            getStackedBarChartProperties().setBarValuesEnabled(true);
        }
        getStackedBarChartProperties().setMultiColorsEnabled(false);
        if (getCbMultiColors().isChecked()) {
            getStackedBarChartProperties().setMultiColorsEnabled(true);
        }
        getStackedBarChartProperties().setInsideValuesEnabled(false);
        if (getCbInsideValues().isChecked()) {
            getStackedBarChartProperties().setInsideValuesEnabled(true);
        }
    }

    /**
     * Reads from the configurations argument, not this instance, and writes into the
     * StackedBarChartProperties held by properties. Text is copied verbatim as strings, so an
     * empty field is stored as an empty string, and nothing is parsed or checked here.
     */
    public void saveStackedBarConfigurations(StackedBarChartConfigurations configurations, GraphProperties properties) {
        properties.getStackedBarChartProperties().setxValues(configurations.getEtBarXVals().getText().toString());
        properties.getStackedBarChartProperties().setyTopValues(configurations.getEtBarTopYVals().getText().toString());
        properties.getStackedBarChartProperties().setyBottomValues(configurations.getEtBarBottomYVals().getText().toString());
        properties.getStackedBarChartProperties().setyTopLegend(configurations.getEtTopBarLabels().getText().toString());
        properties.getStackedBarChartProperties().setyBottomLegend(configurations.getEtBottomBarLabels().getText().toString());
        properties.getStackedBarChartProperties().setLegend(configurations.getEtBarLegend().getText().toString());
        properties.getStackedBarChartProperties().setValueTextSize(configurations.getEtBarValueSize().getText().toString());
        // These flags come from the internal model of configurations, so they are null unless
        // configureStackedBarChecks has run on that instance.
        properties.getStackedBarChartProperties().setBarValuesEnabled(configurations.getStackedBarChartProperties().getBarValuesEnabled());
        properties.getStackedBarChartProperties().setMultiColorsEnabled(configurations.getStackedBarChartProperties().getMultiColorsEnabled());
        properties.getStackedBarChartProperties().setInsideValuesEnabled(configurations.getStackedBarChartProperties().getInsideValuesEnabled());
        // Stores the slider selections as ints, which loadStackedBarConfigurations feeds straight
        // back to setSelection.
        properties.getStackedBarChartProperties().setSelectedTopBarsColor(configurations.getTopBarColorSlider().getSelectedItem());
        properties.getStackedBarChartProperties().setSelectedBottomBarsColor(configurations.getBottomBarColorSlider().getSelectedItem());
        properties.getStackedBarChartProperties().setSelectedValueColor(configurations.getBarValueColorSlider().getSelectedItem());
    }

    /**
     * Mirrors saveStackedBarConfigurations. The top and bottom label fields receive yTopLegend and
     * yBottomLegend, the same fields save filled from them.
     */
    public void loadStackedBarConfigurations(StackedBarChartConfigurations configurations, GraphProperties properties) {
        configurations.getEtBarXVals().setText(properties.getStackedBarChartProperties().getxValues());
        configurations.getEtBarTopYVals().setText(properties.getStackedBarChartProperties().getyTopValues());
        configurations.getEtBarBottomYVals().setText(properties.getStackedBarChartProperties().getyBottomValues());
        configurations.getEtBarLegend().setText(properties.getStackedBarChartProperties().getLegend());
        configurations.getEtTopBarLabels().setText(properties.getStackedBarChartProperties().getyTopLegend());
        configurations.getEtBottomBarLabels().setText(properties.getStackedBarChartProperties().getyBottomLegend());
        configurations.getEtBarValueSize().setText(properties.getStackedBarChartProperties().getValueTextSize());
        // Each checkbox is cleared and then ticked only if its stored flag is true. The flag is
        // unboxed in the if, so a GraphProperties whose flags were never set throws
        // NullPointerException here.
        configurations.getCbBarValues().setChecked(false);
        if (properties.getStackedBarChartProperties().getBarValuesEnabled()) {
            configurations.getCbBarValues().setChecked(true);
        }
        configurations.getCbMultiColors().setChecked(false);
        if (properties.getStackedBarChartProperties().getMultiColorsEnabled()) {
            configurations.getCbMultiColors().setChecked(true);
        }
        configurations.getCbInsideValues().setChecked(false);
        if (properties.getStackedBarChartProperties().getInsideValuesEnabled()) {
            configurations.getCbInsideValues().setChecked(true);
        }
        // Restores the color sliders from the stored int selections. A model that was never saved
        // holds the int default of 0 for each one.
        configurations.getTopBarColorSlider().setSelection(properties.getStackedBarChartProperties().getSelectedTopBarsColor());
        configurations.getBottomBarColorSlider().setSelection(properties.getStackedBarChartProperties().getSelectedBottomBarsColor());
        configurations.getBarValueColorSlider().setSelection(properties.getStackedBarChartProperties().getSelectedValueColor());
    }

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

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public EditText getEtBarXVals() {
        return etBarXVals;
    }

    public void setEtBarXVals(EditText etBarXVals) {
        this.etBarXVals = etBarXVals;
    }

    public EditText getEtBarTopYVals() {
        return etBarTopYVals;
    }

    public void setEtBarTopYVals(EditText etBarTopYVals) {
        this.etBarTopYVals = etBarTopYVals;
    }

    public EditText getEtBarBottomYVals() {
        return etBarBottomYVals;
    }

    public void setEtBarBottomYVals(EditText etBarBottomYVals) {
        this.etBarBottomYVals = etBarBottomYVals;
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

    public EditText getEtBottomBarLabels() {
        return etBottomBarLabels;
    }

    public void setEtBottomBarLabels(EditText etBottomBarLabels) {
        this.etBottomBarLabels = etBottomBarLabels;
    }

    public EditText getEtTopBarLabels() {
        return etTopBarLabels;
    }

    public void setEtTopBarLabels(EditText etTopBarLabels) {
        this.etTopBarLabels = etTopBarLabels;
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

    public View getBarsConfigurationsLayout() {
        return barsConfigurationsLayout;
    }

    public void setBarsConfigurationsLayout(View barsConfigurationsLayout) {
        this.barsConfigurationsLayout = barsConfigurationsLayout;
    }

    public ColorSlider getTopBarColorSlider() {
        return topBarColorSlider;
    }

    public void setTopBarColorSlider(ColorSlider topBarColorSlider) {
        this.topBarColorSlider = topBarColorSlider;
    }

    public ColorSlider getBottomBarColorSlider() {
        return bottomBarColorSlider;
    }

    public void setBottomBarColorSlider(ColorSlider bottomBarColorSlider) {
        this.bottomBarColorSlider = bottomBarColorSlider;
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

    public TextInputLayout getBarTopYValuesWrapper() {
        return barTopYValuesWrapper;
    }

    public void setBarTopYValuesWrapper(TextInputLayout barTopYValuesWrapper) {
        this.barTopYValuesWrapper = barTopYValuesWrapper;
    }

    public TextInputLayout getBarBottomYValuesWrapper() {
        return barBottomYValuesWrapper;
    }

    public void setBarBottomYValuesWrapper(TextInputLayout barBottomYValuesWrapper) {
        this.barBottomYValuesWrapper = barBottomYValuesWrapper;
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

    public TextInputLayout getTopLabelWrapper() {
        return topLabelWrapper;
    }

    public void setTopLabelWrapper(TextInputLayout topLabelWrapper) {
        this.topLabelWrapper = topLabelWrapper;
    }

    public TextInputLayout getBottomLabelWrapper() {
        return bottomLabelWrapper;
    }

    public void setBottomLabelWrapper(TextInputLayout bottomLabelWrapper) {
        this.bottomLabelWrapper = bottomLabelWrapper;
    }

    public ImageView getBarMenuImage() {
        return barMenuImage;
    }

    public void setBarMenuImage(ImageView barMenuImage) {
        this.barMenuImage = barMenuImage;
    }

    /**
     * Returns the live internal model, not a copy. setStackedBarChartProperties replaces the
     * object whose flags save later copies.
     */
    public StackedBarChartProperties getStackedBarChartProperties() {
        return stackedBarChartProperties;
    }

    public void setStackedBarChartProperties(StackedBarChartProperties stackedBarChartProperties) {
        this.stackedBarChartProperties = stackedBarChartProperties;
    }
}
