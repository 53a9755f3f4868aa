/*
 * Connects the general-options panel of a chart screen to a GeneralProperties value and a
 * GraphProperties. Construction finds every checkbox and text field inside the
 * general_configurations layout of the given view. It then hides the axis, grid, limit, marker and
 * custom-label options for pie or radar charts, hands some widgets to the add-on check, wires the
 * title to resize the panel, and loads defaults. On the defaults screen it also hides both text
 * fields and collapses the panel. configureGeneralChecks copies widget state into this object's
 * GeneralProperties, and saveGeneralConfigurations reads those flags, so it must run first.
 * loadGeneralConfigurations pushes a stored GraphProperties back into the widgets.
 */
package maniac.professionalchartsfree.models;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

public class GeneralConfigurations {

    /**
     * Filled once by configureGeneralSettings from the panel layout; each one stays null if its id
     * is missing, and the first call on it then throws NullPointerException.
     */
    private CheckBox cbDescription, cbLeftAxis, cbRightAxis, cbTopAxis, cbBottomAxis, cbXGrid, cbYGrid,
            cbLowerLimitLine, cbUpperLimitLine, cbCustomLabels, cbMarkers, cbLegend;
    private EditText etDescription, etLabels;
    private Context context;
    /**
     * When true, configureGeneralSettings hides the description and labels fields and collapses
     * the panel after loading defaults.
     */
    private boolean isDefaultsScreen = false;
    private View view;
    private ConstraintLayout generalConfigurationsLayout;
    /**
     * Null unless the chartType constructor is used; a null value skips the pie/radar hiding step
     * entirely.
     */
    private String chartType;
    private TextInputLayout descriptionWrapper, labelsWrapper;
    private ImageView generalMenuImage;
    /**
     * Starts with every flag false and both texts empty; only configureGeneralChecks or
     * setGeneralProperties change what it holds.
     */
    private GeneralProperties generalProperties = new GeneralProperties();
    private FragmentActivity activity;

    /**
     * With no chart type, every option stays visible and the panel remains expanded, since
     * isDefaultsScreen keeps its false default.
     */
    public GeneralConfigurations(FragmentActivity activity, Context context, View view) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        configureGeneralSettings();
    }

    /**
     * The chart type is stored before configureGeneralSettings runs, because that method reads it
     * to decide which options to hide.
     */
    public GeneralConfigurations(FragmentActivity activity, Context context, View view, String chartType) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.chartType = chartType;
        configureGeneralSettings();
    }

    /**
     * The flag is set before configureGeneralSettings, which reads it at the end to hide the text
     * fields and collapse the panel.
     */
    public GeneralConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.isDefaultsScreen = isDefaultsScreen;
        configureGeneralSettings();
    }

    /**
     * The order matters: widgets are looked up first, then hidden by chart type, then handed to
     * the add-on check, then expanded, then loaded with defaults, and only then collapsed for the
     * defaults screen.
     */
    private void configureGeneralSettings() {
        // Every later lookup searches this layout, so the passed view must contain
        // general_configurations, or the next findViewById call throws on null.
        setGeneralConfigurationsLayout(this.view.findViewById(R.id.general_configurations));
        setEtDescription(getGeneralConfigurationsLayout().findViewById(R.id.et_description));
        setEtLabels(getGeneralConfigurationsLayout().findViewById(R.id.et_labels));
        setCbLegend(getGeneralConfigurationsLayout().findViewById(R.id.check_legend));
        setCbDescription(getGeneralConfigurationsLayout().findViewById(R.id.check_description));
        setCbCustomLabels(getGeneralConfigurationsLayout().findViewById(R.id.check_custom_labels));
        setCbLeftAxis(getGeneralConfigurationsLayout().findViewById(R.id.check_left_axis));
        setCbRightAxis(getGeneralConfigurationsLayout().findViewById(R.id.check_right_axis));
        setCbTopAxis(getGeneralConfigurationsLayout().findViewById(R.id.check_top_axis));
        setCbBottomAxis(getGeneralConfigurationsLayout().findViewById(R.id.check_bottom_axis));
        setCbXGrid(getGeneralConfigurationsLayout().findViewById(R.id.check_x_grid));
        setCbYGrid(getGeneralConfigurationsLayout().findViewById(R.id.check_y_grid));
        setCbLowerLimitLine(getGeneralConfigurationsLayout().findViewById(R.id.check_lower_limit_line));
        setCbUpperLimitLine(getGeneralConfigurationsLayout().findViewById(R.id.check_upper_limit_line));
        setDescriptionWrapper(getGeneralConfigurationsLayout().findViewById(R.id.description_wrapper));
        setLabelsWrapper(getGeneralConfigurationsLayout().findViewById(R.id.labels_wrapper));
        setCbMarkers(getGeneralConfigurationsLayout().findViewById(R.id.check_marker));
        // The match ignores case against both resource strings, so a chart type equal to either
        // one hides ten options; only the legend and description checkboxes and the two text
        // fields remain. Hiding changes visibility alone, so a hidden box's checked state still
        // counts in configureGeneralChecks.
        if (this.chartType != null && (this.chartType.equalsIgnoreCase(this.context.getString(R.string.chart_type_pie)) || this.chartType.equalsIgnoreCase(this.context.getString(R.string.chart_type_radar)))) {
            cbLowerLimitLine.setVisibility(View.GONE);
            cbUpperLimitLine.setVisibility(View.GONE);
            cbCustomLabels.setVisibility(View.GONE);
            cbXGrid.setVisibility(View.GONE);
            cbYGrid.setVisibility(View.GONE);
            cbLeftAxis.setVisibility(View.GONE);
            cbRightAxis.setVisibility(View.GONE);
            cbTopAxis.setVisibility(View.GONE);
            cbBottomAxis.setVisibility(View.GONE);
            cbMarkers.setVisibility(View.GONE);
        }
        // Looked up here because the add-on, expand and collapse calls below all take this image.
        setGeneralMenuImage(getGeneralConfigurationsLayout().findViewById(R.id.iv_general_configuration));
        // Runs only when the features add-on is inactive, passing the labels field and five
        // checkboxes.
        if (!ProfessionalCharts.isFeaturesAddonActivated()) {
            ProfessionalCharts.utils.deactivateGeneralAddon(activity, this.context, this.view, getEtLabels(), getCbUpperLimitLine(), getCbMarkers(), getCbXGrid(), getCbYGrid(), getCbCustomLabels());
        }
        ConstraintLayout generalTitle = getGeneralConfigurationsLayout().findViewById(R.id.general_configurations_title);
        // Each tap on the title calls LayoutChanges.changeHeight with the panel and its menu
        // image.
        generalTitle.setOnClickListener(v -> LayoutChanges.changeHeight(this.context, getGeneralConfigurationsLayout(), getGeneralMenuImage()));
        // The panel always starts expanded; the defaults-screen branch below collapses it again.
        LayoutChanges.expand(this.context, getGeneralConfigurationsLayout(), getGeneralMenuImage());
        // Receives all twelve checkboxes and both text fields, hidden ones included. It runs after
        // the add-on step and before the defaults-screen hiding.
        ProfessionalCharts.utils.loadGeneralDefaults(this.context, getCbLegend(), getCbDescription(), getCbLeftAxis(), getCbRightAxis(), getCbTopAxis(), getCbBottomAxis(), getCbMarkers(), getCbLowerLimitLine(), getCbUpperLimitLine(), getCbXGrid(), getCbYGrid(), getCbCustomLabels(), getEtDescription(), getEtLabels());
        // Hides both text wrappers and calls LayoutChanges.collapse with 145, right after the
        // expand above.
        if (this.isDefaultsScreen) {
            getLabelsWrapper().setVisibility(View.GONE);
            getDescriptionWrapper().setVisibility(View.GONE);
            LayoutChanges.collapse(this.context, getGeneralConfigurationsLayout(), 145, getGeneralMenuImage());
        }
    }

    /**
     * Each flag is reset to false and then set true if its checkbox is checked, so after the call
     * every flag equals that box's current state. Results land only in this instance's
     * generalProperties; call this before saveGeneralConfigurations.
     */
    public void configureGeneralChecks() {
        this.generalProperties.setCustomLabelsEnabled(false);
        if (getCbCustomLabels().isChecked())
            this.generalProperties.setCustomLabelsEnabled(true);
        this.generalProperties.setLegendEnabled(false);
        if (getCbLegend().isChecked())
            this.generalProperties.setLegendEnabled(true);
        this.generalProperties.setDescriptionEnabled(false);
        if (getCbDescription().isChecked())
            this.generalProperties.setDescriptionEnabled(true);
        this.generalProperties.setLeftAxisEnabled(false);
        if (getCbLeftAxis().isChecked())
            this.generalProperties.setLeftAxisEnabled(true);
        this.generalProperties.setRightAxisEnabled(false);
        if (getCbRightAxis().isChecked())
            this.generalProperties.setRightAxisEnabled(true);
        this.generalProperties.setTopAxisEnabled(false);
        if (getCbTopAxis().isChecked())
            this.generalProperties.setTopAxisEnabled(true);
        this.generalProperties.setBottomAxisEnabled(false);
        if (getCbBottomAxis().isChecked())
            this.generalProperties.setBottomAxisEnabled(true);
        this.generalProperties.setMarkerEnabled(false);
        if (getCbMarkers().isChecked())
            this.generalProperties.setMarkerEnabled(true);
        this.generalProperties.setLowerLimitLineEnabled(false);
        if (getCbLowerLimitLine().isChecked())
            this.generalProperties.setLowerLimitLineEnabled(true);

        this.generalProperties.setUpperLimitLineEnabled(false);
        if (getCbUpperLimitLine().isChecked())
            this.generalProperties.setUpperLimitLineEnabled(true);
        this.generalProperties.setxGridEnabled(false);
        if (getCbXGrid().isChecked())
            this.generalProperties.setxGridEnabled(true);
        this.generalProperties.setyGridEnabled(false);
        if (getCbYGrid().isChecked())
            this.generalProperties.setyGridEnabled(true);
        // The text is copied as typed and not trimmed. An empty field gives "", while a field
        // holding one space stores " ".
        this.generalProperties.setDescription("");
        if (!getEtDescription().getText().toString().equalsIgnoreCase(""))
            this.generalProperties.setDescription(getEtDescription().getText().toString());
        this.generalProperties.setLabels("");
        if (!getEtLabels().getText().toString().equalsIgnoreCase(""))
            this.generalProperties.setLabels(getEtLabels().getText().toString());
    }

    /**
     * Works on the generalConfigurations argument, not on this. The text comes straight from the
     * fields, but the twelve flags come from the argument's GeneralProperties. If
     * configureGeneralChecks was not called on it first, they reflect the last such call, or all
     * false.
     */
    public void saveGeneralConfigurations(GeneralConfigurations generalConfigurations, GraphProperties graphProperties) {
        graphProperties.getGeneralProperties().setDescription(generalConfigurations.getEtDescription().getText().toString());
        graphProperties.getGeneralProperties().setLabels(generalConfigurations.getEtLabels().getText().toString());
        // The Boolean objects are passed through as they are, so a null flag in the source becomes
        // null in graphProperties.
        graphProperties.getGeneralProperties().setLegendEnabled(generalConfigurations.getGeneralProperties().getLegendEnabled());
        graphProperties.getGeneralProperties().setDescriptionEnabled(generalConfigurations.getGeneralProperties().getDescriptionEnabled());
        graphProperties.getGeneralProperties().setLowerLimitLineEnabled(generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled());
        graphProperties.getGeneralProperties().setUpperLimitLineEnabled(generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled());
        graphProperties.getGeneralProperties().setCustomLabelsEnabled(generalConfigurations.getGeneralProperties().getCustomLabelsEnabled());
        graphProperties.getGeneralProperties().setMarkerEnabled(generalConfigurations.getGeneralProperties().getMarkerEnabled());
        graphProperties.getGeneralProperties().setLeftAxisEnabled(generalConfigurations.getGeneralProperties().getLeftAxisEnabled());
        graphProperties.getGeneralProperties().setRightAxisEnabled(generalConfigurations.getGeneralProperties().getRightAxisEnabled());
        graphProperties.getGeneralProperties().setTopAxisEnabled(generalConfigurations.getGeneralProperties().getTopAxisEnabled());
        graphProperties.getGeneralProperties().setBottomAxisEnabled(generalConfigurations.getGeneralProperties().getBottomAxisEnabled());
        graphProperties.getGeneralProperties().setxGridEnabled(generalConfigurations.getGeneralProperties().getxGridEnabled());
        graphProperties.getGeneralProperties().setyGridEnabled(generalConfigurations.getGeneralProperties().getyGridEnabled());
    }

    /**
     * Fills the argument's widgets from graphProperties; the flags written here are not copied
     * into any GeneralProperties until configureGeneralChecks runs again.
     */
    public void loadGeneralConfigurations(GeneralConfigurations generalConfigurations, GraphProperties graphProperties) {
        generalConfigurations.getEtDescription().setText(graphProperties.getGeneralProperties().getDescription());
        generalConfigurations.getEtLabels().setText(graphProperties.getGeneralProperties().getLabels());
        // Each checkbox is cleared and then checked only if its flag is true. Every flag must be
        // non-null, because the if unboxes the Boolean and a null throws NullPointerException.
        generalConfigurations.getCbLegend().setChecked(false);
        if (graphProperties.getGeneralProperties().getLegendEnabled())
            generalConfigurations.getCbLegend().setChecked(true);
        generalConfigurations.getCbDescription().setChecked(false);
        if (graphProperties.getGeneralProperties().getDescriptionEnabled())
            generalConfigurations.getCbDescription().setChecked(true);
        generalConfigurations.getCbLowerLimitLine().setChecked(false);
        if (graphProperties.getGeneralProperties().getLowerLimitLineEnabled())
            generalConfigurations.getCbLowerLimitLine().setChecked(true);
        generalConfigurations.getCbUpperLimitLine().setChecked(false);
        if (graphProperties.getGeneralProperties().getUpperLimitLineEnabled())
            generalConfigurations.getCbUpperLimitLine().setChecked(true);
        generalConfigurations.getCbCustomLabels().setChecked(false);
        if (graphProperties.getGeneralProperties().getCustomLabelsEnabled())
            generalConfigurations.getCbCustomLabels().setChecked(true);
        generalConfigurations.getCbMarkers().setChecked(false);
        if (graphProperties.getGeneralProperties().getMarkerEnabled())
            generalConfigurations.getCbMarkers().setChecked(true);
        generalConfigurations.getCbLeftAxis().setChecked(false);
        if (graphProperties.getGeneralProperties().getLeftAxisEnabled())
            generalConfigurations.getCbLeftAxis().setChecked(true);
        generalConfigurations.getCbRightAxis().setChecked(false);
        if (graphProperties.getGeneralProperties().getRightAxisEnabled())
            generalConfigurations.getCbRightAxis().setChecked(true);
        generalConfigurations.getCbTopAxis().setChecked(false);
        if (graphProperties.getGeneralProperties().getTopAxisEnabled())
            generalConfigurations.getCbTopAxis().setChecked(true);
        generalConfigurations.getCbBottomAxis().setChecked(false);
        if (graphProperties.getGeneralProperties().getBottomAxisEnabled())
            generalConfigurations.getCbBottomAxis().setChecked(true);
        generalConfigurations.getCbXGrid().setChecked(false);
        if (graphProperties.getGeneralProperties().getxGridEnabled())
            generalConfigurations.getCbXGrid().setChecked(true);
        generalConfigurations.getCbYGrid().setChecked(false);
        if (graphProperties.getGeneralProperties().getyGridEnabled())
            generalConfigurations.getCbYGrid().setChecked(true);
    }

    public CheckBox getCbDescription() {
        return this.cbDescription;
    }

    /**
     * Returns the live object held by this instance, so changes made through it affect what
     * saveGeneralConfigurations later reads.
     */
    public GeneralProperties getGeneralProperties() {
        return this.generalProperties;
    }

    /**
     * Replaces the object that configureGeneralChecks writes into and saveGeneralConfigurations
     * reads from.
     */
    public void setGeneralProperties(GeneralProperties generalProperties) {
        this.generalProperties = generalProperties;
    }

    private void setCbDescription(CheckBox checkBox) {
        this.cbDescription = checkBox;
    }

    public CheckBox getCbLeftAxis() {
        return this.cbLeftAxis;
    }

    private void setCbLeftAxis(CheckBox checkBox) {
        this.cbLeftAxis = checkBox;
    }

    public CheckBox getCbRightAxis() {
        return this.cbRightAxis;
    }

    private void setCbRightAxis(CheckBox checkBox) {
        this.cbRightAxis = checkBox;
    }

    public CheckBox getCbTopAxis() {
        return this.cbTopAxis;
    }

    private void setCbTopAxis(CheckBox checkBox) {
        this.cbTopAxis = checkBox;
    }

    public CheckBox getCbBottomAxis() {
        return this.cbBottomAxis;
    }

    private void setCbBottomAxis(CheckBox checkBox) {
        this.cbBottomAxis = checkBox;
    }

    public CheckBox getCbLowerLimitLine() {
        return this.cbLowerLimitLine;
    }

    private void setCbLowerLimitLine(CheckBox checkBox) {
        this.cbLowerLimitLine = checkBox;
    }

    public CheckBox getCbUpperLimitLine() {
        return this.cbUpperLimitLine;
    }

    private void setCbUpperLimitLine(CheckBox checkBox) {
        this.cbUpperLimitLine = checkBox;
    }

    public CheckBox getCbXGrid() {
        return this.cbXGrid;
    }

    private void setCbXGrid(CheckBox checkBox) {
        this.cbXGrid = checkBox;
    }

    public CheckBox getCbYGrid() {
        return this.cbYGrid;
    }

    private void setCbYGrid(CheckBox checkBox) {
        this.cbYGrid = checkBox;
    }

    public CheckBox getCbCustomLabels() {
        return this.cbCustomLabels;
    }

    private void setCbCustomLabels(CheckBox checkBox) {
        this.cbCustomLabels = checkBox;
    }

    public CheckBox getCbMarkers() {
        return this.cbMarkers;
    }

    private void setCbMarkers(CheckBox checkBox) {
        this.cbMarkers = checkBox;
    }

    public EditText getEtDescription() {
        return this.etDescription;
    }

    private void setEtDescription(EditText editText) {
        this.etDescription = editText;
    }

    public EditText getEtLabels() {
        return this.etLabels;
    }

    private void setEtLabels(EditText editText) {
        this.etLabels = editText;
    }

    public ConstraintLayout getGeneralConfigurationsLayout() {
        return this.generalConfigurationsLayout;
    }

    private void setGeneralConfigurationsLayout(ConstraintLayout generalConfigurationsLayout) {
        this.generalConfigurationsLayout = generalConfigurationsLayout;
    }

    public TextInputLayout getDescriptionWrapper() {
        return this.descriptionWrapper;
    }

    private void setDescriptionWrapper(TextInputLayout descriptionWrapper) {
        this.descriptionWrapper = descriptionWrapper;
    }

    public TextInputLayout getLabelsWrapper() {
        return this.labelsWrapper;
    }

    private void setLabelsWrapper(TextInputLayout labelsWrapper) {
        this.labelsWrapper = labelsWrapper;
    }

    private void setCbLegend(CheckBox cbLegend) {
        this.cbLegend = cbLegend;
    }

    public CheckBox getCbLegend() {
        return this.cbLegend;
    }

    /**
     * Kept private because only the resize and add-on calls inside this class use the menu image.
     */
    private ImageView getGeneralMenuImage() {
        return this.generalMenuImage;
    }

    private void setGeneralMenuImage(ImageView generalMenuImage) {
        this.generalMenuImage = generalMenuImage;
    }
}
