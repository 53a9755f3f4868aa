/*
 * Binds the radar chart section of a screen to fields, sets it up, and moves its settings between
 * the widgets and a GraphProperties object. Construction finds every widget inside
 * R.id.radar_configurations and sets starting slider positions. It may pass the add-on widgets to
 * deactivateRadarAddon, wires the title to toggle the section's height and loads check box
 * defaults; in defaults mode most inputs are then hidden. configureRadarChecks copies the three
 * check boxes into this object's own RadarChartProperties, and saveRadarConfigurations reads the
 * flags from there, so it has to run first. loadRadarConfigurations goes the other way, from
 * GraphProperties back to the widgets.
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

/**
 * All widget fields stay null until configureRadarSettings runs inside a constructor; apart from
 * those references, the only state is the isDefaultsScreen flag and the three flags kept in
 * radarChartProperties.
 */
public class RadarConfigurations {

    // app context
    private Context context;
    // fragment view
    private View view;
    // calling activity
    private FragmentActivity activity;
    // view of radar chart configurations layout
    private View radarConfigurationsLayout;
    // radar chart edit texts
    private EditText etRadarXVals, etRadarLegend, etRadarLineWidth, etRadarInnerLineWidth, etRadarValueSize;
    // radar chart view wrappers
    private TextInputLayout radarXValuesWrapper, radarLegendWrapper, radarLineWidthWrapper, radarInnerLineWidthWrapper, radarValueSizeWrapper;
    // radar chart view check boxes
    private CheckBox cbRadarValues, cbRadarWeb, cbRadarFillColor;
    // radar chart color sliders
    private ColorSlider radarColorSlider, radarWebColorSlider, radarValueColorSlider;
    // radar chart resize radarMenu image
    private ImageView radarMenuImage;
    // flag if we are in app defaults screen or chart screen
    private boolean isDefaultsScreen = false;


    // radar chart object to save it in GraphProperties
    private RadarChartProperties radarChartProperties = new RadarChartProperties();

    /**
     * Chart screen variant: isDefaultsScreen keeps its default of false, so no inputs are hidden.
     * The three setters must run before configureRadarSettings, because that method reads the
     * view, context and activity back through the getters.
     */
    public RadarConfigurations(FragmentActivity activity, Context context, View view) {
        setActivity(activity);
        setContext(context);
        setView(view);
        configureRadarSettings();
    }

    /**
     * Same as the other constructor, but the flag is stored before configureRadarSettings, since
     * that method reads it at its end to decide whether to hide the inputs and collapse the
     * section.
     */
    public RadarConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen) {
        setActivity(activity);
        setContext(context);
        setView(view);
        this.isDefaultsScreen = isDefaultsScreen;
        configureRadarSettings();
    }

    /**
     * The section layout has to be found first, because every other widget is searched for inside
     * it rather than in the whole view. If an id is absent, findViewById returns null and the
     * later calls on that widget throw NullPointerException.
     */
    private void configureRadarSettings() {
        // radar chart configuration layout
        setRadarConfigurationsLayout(getView().findViewById(R.id.radar_configurations));
        // radar chart edit texts
        setEtRadarXVals(getRadarConfigurationsLayout().findViewById(R.id.et_radar_x_values));
        setEtRadarLegend(getRadarConfigurationsLayout().findViewById(R.id.et_radar_legend));
        setEtRadarLineWidth(getRadarConfigurationsLayout().findViewById(R.id.et_radar_width));
        setEtRadarInnerLineWidth(getRadarConfigurationsLayout().findViewById(R.id.et_radar_inner_width));
        setEtRadarValueSize(getRadarConfigurationsLayout().findViewById(R.id.et_radar_value_size));
        // radar chart view wrappers
        setRadarXValuesWrapper(getRadarConfigurationsLayout().findViewById(R.id.radar_x_values_wrapper));
        setRadarLegendWrapper(getRadarConfigurationsLayout().findViewById(R.id.radar_legend_wrapper));
        setRadarLineWidthWrapper(getRadarConfigurationsLayout().findViewById(R.id.radar_width_wrapper));
        setRadarInnerLineWidthWrapper(getRadarConfigurationsLayout().findViewById(R.id.radar_inner_width_wrapper));
        setRadarValueSizeWrapper(getRadarConfigurationsLayout().findViewById(R.id.radar_value_size_wrapper));
        // radar chart check boxes
        setCbRadarFillColor(getRadarConfigurationsLayout().findViewById(R.id.check_radar_fill_color));
        setCbRadarValues(getRadarConfigurationsLayout().findViewById(R.id.check_radar_values));
        setCbRadarWeb(getRadarConfigurationsLayout().findViewById(R.id.check_radar_web));
        // radar chart color sliders
        setRadarColorSlider(getRadarConfigurationsLayout().findViewById(R.id.radar_color_slider));
        setRadarValueColorSlider(getRadarConfigurationsLayout().findViewById(R.id.radar_value_color_slider));
        setRadarWebColorSlider(getRadarConfigurationsLayout().findViewById(R.id.radar_web_color_slider));
        // radar chart resize radarMenu image
        setRadarMenuImage(getRadarConfigurationsLayout().findViewById(R.id.iv_radar_configuration));

        // initial selections of the color sliders
        getRadarColorSlider().setSelection(8);
        // The sliders get their starting positions here; loadRadarDefaults below receives only the
        // three check boxes, so it is not handed the sliders. On the chart screen,
        // loadRadarConfigurations can later replace these positions with saved ones.
        getRadarWebColorSlider().setSelection(18);
        getRadarValueColorSlider().setSelection(4);

        // deactivate radar settings for users with no features add-on
        if (!ProfessionalCharts.isFeaturesAddonActivated())
            ProfessionalCharts.utils.deactivateRadarAddon(getActivity(), getContext(), getView(), getEtRadarLineWidth(), getEtRadarInnerLineWidth(), getEtRadarValueSize(), getCbRadarFillColor(), getRadarColorSlider(), getRadarWebColorSlider(), getRadarValueColorSlider());

        // listen to show/hide radar configurations menu click
        ConstraintLayout radarConfigurationsTitle = getRadarConfigurationsLayout().findViewById(R.id.radar_configurations_title);
        // Each tap on the title passes the section and its menu image to
        // LayoutChanges.changeHeight. The lambda calls the getters at click time, so a layout or
        // image swapped in later through the setters is what the click acts on.
        radarConfigurationsTitle.setOnClickListener(view -> LayoutChanges.changeHeight(getContext(), getRadarConfigurationsLayout(), getRadarMenuImage()));

        // animate showing up radar configurations menu
        LayoutChanges.expand(getContext(), getRadarConfigurationsLayout(), getRadarMenuImage());

        // load radar chart defaults into the check boxes
        ProfessionalCharts.utils.loadRadarDefaults(getContext(), getCbRadarFillColor(), getCbRadarValues(), getCbRadarWeb());

        // hide radar chart settings of app defaults screen
        if (isDefaultsScreen) {
            // In defaults mode only the check boxes stay in view: the three color tags, the five
            // text wrappers and the three sliders are set to GONE, which also removes the space
            // they take in the layout.
            TextView radarColorTag = getRadarConfigurationsLayout().findViewById(R.id.radar_color_tag);
            TextView valueColorTag = getRadarConfigurationsLayout().findViewById(R.id.value_color_tag);
            TextView radarWebColorTag = getRadarConfigurationsLayout().findViewById(R.id.radar_web_color_tag);

            radarColorTag.setVisibility(View.GONE);
            valueColorTag.setVisibility(View.GONE);
            radarWebColorTag.setVisibility(View.GONE);

            getRadarXValuesWrapper().setVisibility(View.GONE);
            getRadarLegendWrapper().setVisibility(View.GONE);
            getRadarLineWidthWrapper().setVisibility(View.GONE);
            getRadarInnerLineWidthWrapper().setVisibility(View.GONE);
            getRadarValueSizeWrapper().setVisibility(View.GONE);
            getRadarColorSlider().setVisibility(View.GONE);
            getRadarValueColorSlider().setVisibility(View.GONE);
            getRadarWebColorSlider().setVisibility(View.GONE);

            // This runs after the expand call above and after the inputs are hidden, so the
            // section ends collapsed with the fixed value 145 passed to LayoutChanges.collapse.
            LayoutChanges.collapse(getContext(), getRadarConfigurationsLayout(), 145, getRadarMenuImage());
        }
    }

    /**
     * Copies the current state of the three check boxes into this object's radarChartProperties.
     * Apart from swapping the whole object through setRadarChartProperties, nothing else in this
     * class sets these flags. Example: fill checked with values and web unchecked gives
     * fillColorEnabled true, valuesEnabled false and drawWebEnabled false.
     */
    public void configureRadarChecks() {
        /*
         * turn off fill color, values and web first, then turn on each one whose
         * check box is checked
         */
        getRadarChartProperties().setFillColorEnabled(false);
        if (getCbRadarFillColor().isChecked())
            getRadarChartProperties().setFillColorEnabled(true);
        getRadarChartProperties().setValuesEnabled(false);
        if (getCbRadarValues().isChecked())
            getRadarChartProperties().setValuesEnabled(true);
        getRadarChartProperties().setDrawWebEnabled(false);
        if (getCbRadarWeb().isChecked())
            getRadarChartProperties().setDrawWebEnabled(true);
    }

    /*
     * save all radar chart property configurations in the [graphProperties] object, to be
     * retrieved later when needed
     */
    public void saveRadarConfigurations(RadarConfigurations radarConfigurations, GraphProperties graphProperties) {
        // Every widget is read from the radarConfigurations argument, not from this instance, and
        // each value is written into the RadarChartProperties that graphProperties holds. Text
        // fields are stored as the raw strings typed, including an empty string for a blank field;
        // no number parsing or checking happens here.
        graphProperties.getRadarChartProperties().setValues(radarConfigurations.getEtRadarXVals().getText().toString());
        graphProperties.getRadarChartProperties().setLegend(radarConfigurations.getEtRadarLegend().getText().toString());
        graphProperties.getRadarChartProperties().setLineWidth(radarConfigurations.getEtRadarLineWidth().getText().toString());
        graphProperties.getRadarChartProperties().setInnerLineWidth(radarConfigurations.getEtRadarInnerLineWidth().getText().toString());
        graphProperties.getRadarChartProperties().setValueTextSize(radarConfigurations.getEtRadarValueSize().getText().toString());
        // These three flags come from the argument's radarChartProperties rather than from the
        // check boxes. They are therefore only as current as the last configureRadarChecks call on
        // that instance.
        graphProperties.getRadarChartProperties().setValuesEnabled(radarConfigurations.getRadarChartProperties().getValuesEnabled());
        graphProperties.getRadarChartProperties().setFillColorEnabled(radarConfigurations.getRadarChartProperties().getFillColorEnabled());
        graphProperties.getRadarChartProperties().setDrawWebEnabled(radarConfigurations.getRadarChartProperties().getDrawWebEnabled());
        // Each slider is stored as its getSelectedItem value, which loadRadarConfigurations later
        // passes back to setSelection on the matching slider.
        graphProperties.getRadarChartProperties().setSelectedFillColor(radarConfigurations.getRadarColorSlider().getSelectedItem());
        graphProperties.getRadarChartProperties().setSelectedWebLinesColor(radarConfigurations.getRadarWebColorSlider().getSelectedItem());
        graphProperties.getRadarChartProperties().setSelectedValueColor(radarConfigurations.getRadarValueColorSlider().getSelectedItem());
    }

    // load saved radar chart property configurations in this screen section
    public void loadRadarConfigurations(final RadarConfigurations configurations, final GraphProperties graphProperties) {
        // This reverses saveRadarConfigurations: values are read from graphProperties and written
        // to the widgets of the configurations argument. The text is set exactly as it was stored,
        // so a saved empty string leaves the field blank.
        configurations.getEtRadarXVals().setText(graphProperties.getRadarChartProperties().getValues());
        configurations.getEtRadarLegend().setText(graphProperties.getRadarChartProperties().getLegend());
        configurations.getEtRadarLineWidth().setText(graphProperties.getRadarChartProperties().getLineWidth());
        configurations.getEtRadarInnerLineWidth().setText(graphProperties.getRadarChartProperties().getInnerLineWidth());
        configurations.getEtRadarValueSize().setText(graphProperties.getRadarChartProperties().getValueTextSize());
        // uncheck fill shape color first, then check it if enabled
        configurations.getCbRadarFillColor().setChecked(false);
        // When a box was checked and the saved flag is true, it changes state twice here (off,
        // then on). Any change listener attached to the box fires for both changes.
        if (graphProperties.getRadarChartProperties().getFillColorEnabled())
            configurations.getCbRadarFillColor().setChecked(true);
        // uncheck values first, then check it if enabled
        configurations.getCbRadarValues().setChecked(false);
        if (graphProperties.getRadarChartProperties().getValuesEnabled())
            configurations.getCbRadarValues().setChecked(true);
        // uncheck web first, then check it if enabled
        configurations.getCbRadarWeb().setChecked(false);
        if (graphProperties.getRadarChartProperties().getDrawWebEnabled())
            configurations.getCbRadarWeb().setChecked(true);
        // The sliders are restored last, and these saved selections replace the starting positions
        // set in configureRadarSettings.
        configurations.getRadarColorSlider().setSelection(graphProperties.getRadarChartProperties().getSelectedFillColor());
        configurations.getRadarWebColorSlider().setSelection(graphProperties.getRadarChartProperties().getSelectedWebLinesColor());
        configurations.getRadarValueColorSlider().setSelection(graphProperties.getRadarChartProperties().getSelectedValueColor());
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

    public View getRadarConfigurationsLayout() {
        return radarConfigurationsLayout;
    }

    /**
     * Only the stored reference changes; widgets already found inside the old layout keep pointing
     * there until configureRadarSettings runs again.
     */
    public void setRadarConfigurationsLayout(View radarConfigurationsLayout) {
        this.radarConfigurationsLayout = radarConfigurationsLayout;
    }

    public EditText getEtRadarXVals() {
        return etRadarXVals;
    }

    public void setEtRadarXVals(EditText etRadarXVals) {
        this.etRadarXVals = etRadarXVals;
    }

    public EditText getEtRadarLegend() {
        return etRadarLegend;
    }

    public void setEtRadarLegend(EditText etRadarLegend) {
        this.etRadarLegend = etRadarLegend;
    }

    public EditText getEtRadarLineWidth() {
        return etRadarLineWidth;
    }

    public void setEtRadarLineWidth(EditText etRadarLineWidth) {
        this.etRadarLineWidth = etRadarLineWidth;
    }

    public EditText getEtRadarInnerLineWidth() {
        return etRadarInnerLineWidth;
    }

    public void setEtRadarInnerLineWidth(EditText etRadarInnerLineWidth) {
        this.etRadarInnerLineWidth = etRadarInnerLineWidth;
    }

    public EditText getEtRadarValueSize() {
        return etRadarValueSize;
    }

    public void setEtRadarValueSize(EditText etRadarValueSize) {
        this.etRadarValueSize = etRadarValueSize;
    }

    public CheckBox getCbRadarValues() {
        return cbRadarValues;
    }

    public void setCbRadarValues(CheckBox cbRadarValues) {
        this.cbRadarValues = cbRadarValues;
    }

    public CheckBox getCbRadarWeb() {
        return cbRadarWeb;
    }

    public void setCbRadarWeb(CheckBox cbRadarWeb) {
        this.cbRadarWeb = cbRadarWeb;
    }

    public CheckBox getCbRadarFillColor() {
        return cbRadarFillColor;
    }

    public void setCbRadarFillColor(CheckBox cbRadarFillColor) {
        this.cbRadarFillColor = cbRadarFillColor;
    }

    public ColorSlider getRadarColorSlider() {
        return radarColorSlider;
    }

    public void setRadarColorSlider(ColorSlider radarColorSlider) {
        this.radarColorSlider = radarColorSlider;
    }

    public ColorSlider getRadarWebColorSlider() {
        return radarWebColorSlider;
    }

    public void setRadarWebColorSlider(ColorSlider radarWebColorSlider) {
        this.radarWebColorSlider = radarWebColorSlider;
    }

    public ColorSlider getRadarValueColorSlider() {
        return radarValueColorSlider;
    }

    public void setRadarValueColorSlider(ColorSlider radarValueColorSlider) {
        this.radarValueColorSlider = radarValueColorSlider;
    }

    public TextInputLayout getRadarXValuesWrapper() {
        return radarXValuesWrapper;
    }

    public void setRadarXValuesWrapper(TextInputLayout radarXValuesWrapper) {
        this.radarXValuesWrapper = radarXValuesWrapper;
    }

    public TextInputLayout getRadarLineWidthWrapper() {
        return radarLineWidthWrapper;
    }

    public void setRadarLineWidthWrapper(TextInputLayout radarLineWidthWrapper) {
        this.radarLineWidthWrapper = radarLineWidthWrapper;
    }

    public TextInputLayout getRadarInnerLineWidthWrapper() {
        return radarInnerLineWidthWrapper;
    }

    public void setRadarInnerLineWidthWrapper(TextInputLayout radarInnerLineWidthWrapper) {
        this.radarInnerLineWidthWrapper = radarInnerLineWidthWrapper;
    }

    public TextInputLayout getRadarValueSizeWrapper() {
        return radarValueSizeWrapper;
    }

    public void setRadarValueSizeWrapper(TextInputLayout radarValueSizeWrapper) {
        this.radarValueSizeWrapper = radarValueSizeWrapper;
    }

    public TextInputLayout getRadarLegendWrapper() {
        return radarLegendWrapper;
    }

    public void setRadarLegendWrapper(TextInputLayout radarLegendWrapper) {
        this.radarLegendWrapper = radarLegendWrapper;
    }

    public ImageView getRadarMenuImage() {
        return radarMenuImage;
    }

    /**
     * The title click handler reads this image through the getter on each tap, so a replacement
     * set here takes effect on the next click.
     */
    public void setRadarMenuImage(ImageView radarMenuImage) {
        this.radarMenuImage = radarMenuImage;
    }

    /**
     * Returns the object whose three flags configureRadarChecks fills; saveRadarConfigurations
     * reads them from whichever instance it is given.
     */
    public RadarChartProperties getRadarChartProperties() {
        return radarChartProperties;
    }

    /**
     * A replacement object does not carry the flags written by an earlier configureRadarChecks
     * call, so call it again before saving.
     */
    public void setRadarChartProperties(RadarChartProperties radarChartProperties) {
        this.radarChartProperties = radarChartProperties;
    }
}
