/*
 * Binds the pie-chart settings panel of an inflated screen to a PieChartProperties object, and
 * copies values between that panel and a GraphProperties. Construction looks up the widgets under
 * the pie_configurations layout, seeds default text sizes and slider positions, and wires the
 * title to expand or collapse the panel. On a defaults screen it also hides the fields that are
 * not saved. configurePieChecks turns the four checkbox states into flags on this object's own
 * PieChartProperties, and savePieConfigurations reads those flags, so it must run first for a save
 * to see the current checks. loadPieConfigurations pushes a GraphProperties back into the text
 * fields, checkboxes and sliders.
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

public class PieConfigurations {

    // Activity variables
    private FragmentActivity activity;
    /**
     * Handed to LayoutChanges for expanding and collapsing the panel, and to the add-on and
     * default-loading utilities.
     */
    private Context context;
    /**
     * Root view searched for R.id.pie_configurations; every other widget is looked up inside that
     * layout rather than in this root.
     */
    private View view;

    // Properties
    private PieChartProperties pieChartProperties;

    // Inner Views
    private View pieConfigurationsLayout;
    /**
     * These checkbox states reach saved data only through configurePieChecks.
     * loadPieConfigurations and the defaults loader write them.
     */
    private CheckBox cbPieValues;
    private CheckBox cbPieCenterHole;
    private CheckBox cbPieSplitSlice;
    private CheckBox cbPieCenterText;
    /**
     * savePieConfigurations stores the raw text of these fields as-is; nothing in this class
     * parses the sizes or checks their range.
     */
    private EditText etPieVals;
    private EditText etPieLegend;
    private EditText etPieLabelsSize;
    private EditText etPieValuesSize;
    private EditText etPieCenterText;
    private EditText etPieCenterTextSize;
    /**
     * Within this class the wrappers are used just to hide them on the defaults screen.
     */
    private TextInputLayout pieValuesWrapper;
    private TextInputLayout pieLegendWrapper;
    private TextInputLayout pieValuesSizeWrapper;
    private TextInputLayout pieLabelsSizeWrapper;
    private TextInputLayout pieCenterTextSizeWrapper;
    /**
     * The sliders are saved and restored through getSelectedItem and setSelection, so
     * GraphProperties holds whatever those return rather than a value computed here.
     */
    private ColorSlider pieValuesColorSlider;
    private ColorSlider pieLabelsColorSlider;
    private ColorSlider pieCenterTextColorSlider;
    /**
     * Passed along with the layout to LayoutChanges whenever the panel expands or collapses.
     */
    private ImageView pieMenuImage;

    /**
     * Read once, inside configurePieSettings; no other method reads it, so it only shapes the
     * panel at construction.
     */
    private boolean isDefaultsScreen = false;

    /**
     * Same as the four-argument form, with isDefaultsScreen left false. The view must be set
     * before configurePieSettings because every lookup starts from getView().
     */
    public PieConfigurations(FragmentActivity activity, Context context, View view) {
        this.pieChartProperties = new PieChartProperties();

        setActivity(activity);
        setContext(context);
        setView(view);

        configurePieSettings();

    }

    /**
     * The flag is stored before configurePieSettings runs, because that method reads it to decide
     * whether to hide the unsaved fields and collapse the panel.
     */
    public PieConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen) {
        this.pieChartProperties = new PieChartProperties();

        setActivity(activity);
        setContext(context);
        setView(view);

        this.isDefaultsScreen = isDefaultsScreen;

        configurePieSettings();

    }

    /**
     * Order matters here. Widgets are looked up first because every later step uses them. The
     * panel is expanded and the defaults are loaded before the defaults-screen branch, so on that
     * screen the final collapse overrides the earlier expand. The title click listener toggles the
     * panel height through LayoutChanges.changeHeight.
     */
    private void configurePieSettings() {
        // Assign Layouts
        setPieConfigurationsLayout(getView().findViewById(R.id.pie_configurations));

        // Assign Input Layouts
        setPieValuesWrapper(getPieConfigurationsLayout().findViewById(R.id.pie_values_wrapper));
        setPieLegendWrapper(getPieConfigurationsLayout().findViewById(R.id.pie_legend_wrapper));
        setPieLabelsSizeWrapper(getPieConfigurationsLayout().findViewById(R.id.label_text_size_wrapper));
        setPieValuesSizeWrapper(getPieConfigurationsLayout().findViewById(R.id.pie_values_size_wraper));
        setPieCenterTextSizeWrapper(getPieConfigurationsLayout().findViewById(R.id.center_text_size_wraper));

        // Assign EditText
        setEtPieVals(getPieConfigurationsLayout().findViewById(R.id.et_pie_values));
        setEtPieLegend(getPieConfigurationsLayout().findViewById(R.id.et_pie_legend));
        setEtPieLabelsSize(getPieConfigurationsLayout().findViewById(R.id.et_pie_label_text_size));
        setEtPieValuesSize(getPieConfigurationsLayout().findViewById(R.id.et_pie_values_size));
        setEtPieCenterText(getPieConfigurationsLayout().findViewById(R.id.et_center_text));
        setEtPieCenterTextSize(getPieConfigurationsLayout().findViewById(R.id.et_center_text_size));

        // Assign CheckBoxes
        setCbPieValues(getPieConfigurationsLayout().findViewById(R.id.check_pie_values));
        setCbPieCenterHole(getPieConfigurationsLayout().findViewById(R.id.check_center_hole));
        setCbPieSplitSlice(getPieConfigurationsLayout().findViewById(R.id.check_split_slice));
        setCbPieCenterText(getPieConfigurationsLayout().findViewById(R.id.check_center_text));

        // Assign Color Sliders
        setPieValuesColorSlider(getPieConfigurationsLayout().findViewById(R.id.pie_values_color_slider));
        setPieLabelsColorSlider(getPieConfigurationsLayout().findViewById(R.id.pie_labels_color_slider));
        setPieCenterTextColorSlider(getPieConfigurationsLayout().findViewById(R.id.center_text_color_slider));

        // Assign the menu image
        setPieMenuImage(getPieConfigurationsLayout().findViewById(R.id.iv_pie_configuration));

        // Apply Default Properties
        getPieChartProperties().setLabelTextSize("16");
        // These sizes go into this object's PieChartProperties and are not written into the size
        // EditTexts, which are what savePieConfigurations copies.
        getPieChartProperties().setValueTextSize("16");
        getPieChartProperties().setCenterTextSize("16");

        // Starting slider positions only; loadPieConfigurations overwrites them with the stored
        // selections.
        getPieValuesColorSlider().setSelection(19);
        getPieLabelsColorSlider().setSelection(19);
        getPieCenterTextColorSlider().setSelection(4);

        // When the add-on is not active, the three size fields, the center hole, split slice and
        // center text checkboxes, and all three sliders go to the deactivation utility. The values
        // checkbox and the values, legend and center-text fields are not passed to it.
        if (!ProfessionalCharts.isFeaturesAddonActivated()) {
            // Deactivate the add-on features
            ProfessionalCharts.utils.deactivatePieAddon(getActivity(), getContext(), getView(), getEtPieCenterTextSize(), getEtPieLabelsSize(),
                    getEtPieValuesSize(), getCbPieCenterHole(), getCbPieSplitSlice(),
                    getCbPieCenterText(), getPieLabelsColorSlider(), getPieValuesColorSlider(), getPieCenterTextColorSlider());
        }

        // Set the click Listeners
        getPieConfigurationsLayout().findViewById(R.id.pie_configurations_title).setOnClickListener(view -> LayoutChanges.changeHeight(getContext(), getPieConfigurationsLayout(), getPieMenuImage()));

        // Expand the pie settings
        LayoutChanges.expand(getContext(), getPieConfigurationsLayout(), getPieMenuImage());

        // Load the setting as default
        ProfessionalCharts.utils.loadPieDefaults(getContext(), getCbPieCenterHole(), getCbPieCenterText(), getCbPieSplitSlice(), getCbPieValues());

        // If we are in defaults screen hide settings that are not going to be saved
        if (isDefaultsScreen) {
            // Hide labels
            TextView pieLabelsColorTag = getPieConfigurationsLayout().findViewById(R.id.pie_labels_color_tag);
            TextView pieValuesColorTag = getPieConfigurationsLayout().findViewById(R.id.pie_values_color_tag);
            TextView pieTextColorTag = getPieConfigurationsLayout().findViewById(R.id.pie_text_color_tag);
            // GONE removes these from layout so they take no space. This branch leaves the four
            // checkboxes visible, and they are what the defaults screen edits.
            pieLabelsColorTag.setVisibility(View.GONE);
            pieValuesColorTag.setVisibility(View.GONE);
            pieTextColorTag.setVisibility(View.GONE);

            // The wrappers that are not saved
            getPieValuesWrapper().setVisibility(View.GONE);
            getPieLegendWrapper().setVisibility(View.GONE);
            getPieLabelsSizeWrapper().setVisibility(View.GONE);
            getPieValuesSizeWrapper().setVisibility(View.GONE);
            getPieCenterTextSizeWrapper().setVisibility(View.GONE);

            // Hide color sliders
            getPieValuesColorSlider().setVisibility(View.GONE);
            getPieLabelsColorSlider().setVisibility(View.GONE);
            getPieCenterTextColorSlider().setVisibility(View.GONE);

            // Hide center text edittext
            getEtPieCenterText().setVisibility(View.GONE);

            // Collapse the pie layout
            LayoutChanges.collapse(context, getPieConfigurationsLayout(), 145, getPieMenuImage());
        }
    }

    /**
     * Each flag is first reset to false and then set true when its box is checked, so it ends
     * equal to the box state. Run this before savePieConfigurations, which reads the flags from
     * getPieChartProperties rather than from the checkboxes. For example, if center hole is ticked
     * but this method is not called, the save copies the previously stored flag.
     */
    public void configurePieChecks() {
        // Check values enabled
        getPieChartProperties().setValuesEnabled(false);
        if (getCbPieValues().isChecked()) {
            getPieChartProperties().setValuesEnabled(true);
        }

        // Check center hole
        getPieChartProperties().setCenterHoleEnabled(false);
        if (getCbPieCenterHole().isChecked()) {
            getPieChartProperties().setCenterHoleEnabled(true);
        }

        // Check Split slice
        getPieChartProperties().setSplitSliceEnabled(false);
        if (getCbPieSplitSlice().isChecked()) {
            getPieChartProperties().setSplitSliceEnabled(true);
        }

        // Check center text
        getPieChartProperties().setCenterTextEnabled(false);
        if (getCbPieCenterText().isChecked()) {
            getPieChartProperties().setCenterTextEnabled(true);
        }
    }

    /**
     * Copies from the pieConfigurations argument, not from this, so the caller chooses which panel
     * is saved. Text fields go in as their literal strings, so an empty size field saves as an
     * empty string.
     */
    public void savePieConfigurations(PieConfigurations pieConfigurations, GraphProperties graphProperties) {
        graphProperties.getPieChartProperties().setValues(pieConfigurations.getEtPieVals().getText().toString());
        graphProperties.getPieChartProperties().setLegend(pieConfigurations.getEtPieLegend().getText().toString());
        graphProperties.getPieChartProperties().setCenterText(pieConfigurations.getEtPieCenterText().getText().toString());
        graphProperties.getPieChartProperties().setValueTextSize(pieConfigurations.getEtPieValuesSize().getText().toString());
        graphProperties.getPieChartProperties().setLabelTextSize(pieConfigurations.getEtPieLabelsSize().getText().toString());
        graphProperties.getPieChartProperties().setCenterTextSize(pieConfigurations.getEtPieCenterTextSize().getText().toString());
        // These four flags come from the argument's PieChartProperties as last filled by
        // configurePieChecks, not from the checkboxes.
        graphProperties.getPieChartProperties().setValuesEnabled(pieConfigurations.getPieChartProperties().getValuesEnabled());
        graphProperties.getPieChartProperties().setCenterHoleEnabled(pieConfigurations.getPieChartProperties().getCenterHoleEnabled());
        graphProperties.getPieChartProperties().setSplitSliceEnabled(pieConfigurations.getPieChartProperties().getSplitSliceEnabled());
        graphProperties.getPieChartProperties().setCenterTextEnabled(pieConfigurations.getPieChartProperties().getCenterTextEnabled());
        // Slider selections are stored as the ints returned by getSelectedItem.
        graphProperties.getPieChartProperties().setSelectedValueColor(pieConfigurations.getPieValuesColorSlider().getSelectedItem());
        graphProperties.getPieChartProperties().setSelectedCenterTextColor(pieConfigurations.getPieCenterTextColorSlider().getSelectedItem());
        graphProperties.getPieChartProperties().setSelectedLabelColor(pieConfigurations.getPieLabelsColorSlider().getSelectedItem());
    }

    /**
     * Writes only into the argument's widgets; the argument's own PieChartProperties flags are not
     * updated. configurePieChecks must therefore run again before a save to pick up the loaded
     * check states. Each checkbox is cleared first and then ticked when the stored flag is true.
     */
    public void loadPieConfigurations(PieConfigurations pieConfigurations, GraphProperties graphProperties) {
        pieConfigurations.getEtPieVals().setText(graphProperties.getPieChartProperties().getValues());
        pieConfigurations.getEtPieLegend().setText(graphProperties.getPieChartProperties().getLegend());
        pieConfigurations.getEtPieCenterText().setText(graphProperties.getPieChartProperties().getCenterText());
        pieConfigurations.getEtPieValuesSize().setText(graphProperties.getPieChartProperties().getValueTextSize());
        pieConfigurations.getEtPieCenterTextSize().setText(graphProperties.getPieChartProperties().getCenterTextSize());
        pieConfigurations.getEtPieLabelsSize().setText(graphProperties.getPieChartProperties().getLabelTextSize());
        pieConfigurations.getCbPieValues().setChecked(false);
        if (graphProperties.getPieChartProperties().getValuesEnabled()) {
            pieConfigurations.getCbPieValues().setChecked(true);
        }
        pieConfigurations.getCbPieCenterHole().setChecked(false);
        if (graphProperties.getPieChartProperties().getCenterHoleEnabled()) {
            pieConfigurations.getCbPieCenterHole().setChecked(true);
        }
        pieConfigurations.getCbPieSplitSlice().setChecked(false);
        if (graphProperties.getPieChartProperties().getSplitSliceEnabled()) {
            pieConfigurations.getCbPieSplitSlice().setChecked(true);
        }
        pieConfigurations.getCbPieCenterText().setChecked(false);
        if (graphProperties.getPieChartProperties().getCenterTextEnabled()) {
            pieConfigurations.getCbPieCenterText().setChecked(true);
        }
        // Restores the stored selections, overriding the starting positions set in
        // configurePieSettings.
        pieConfigurations.getPieValuesColorSlider().setSelection(graphProperties.getPieChartProperties().getSelectedValueColor());
        pieConfigurations.getPieLabelsColorSlider().setSelection(graphProperties.getPieChartProperties().getSelectedLabelColor());
        pieConfigurations.getPieCenterTextColorSlider().setSelection(graphProperties.getPieChartProperties().getSelectedCenterTextColor());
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

    public View getPieConfigurationsLayout() {
        return pieConfigurationsLayout;
    }

    public void setPieConfigurationsLayout(View pieConfigurationsLayout) {
        this.pieConfigurationsLayout = pieConfigurationsLayout;
    }

    public CheckBox getCbPieValues() {
        return cbPieValues;
    }

    public void setCbPieValues(CheckBox cbPieValues) {
        this.cbPieValues = cbPieValues;
    }

    public CheckBox getCbPieCenterHole() {
        return cbPieCenterHole;
    }

    public void setCbPieCenterHole(CheckBox cbPieCenterHole) {
        this.cbPieCenterHole = cbPieCenterHole;
    }

    public CheckBox getCbPieSplitSlice() {
        return cbPieSplitSlice;
    }

    public void setCbPieSplitSlice(CheckBox cbPieSplitSlice) {
        this.cbPieSplitSlice = cbPieSplitSlice;
    }

    public CheckBox getCbPieCenterText() {
        return cbPieCenterText;
    }

    public void setCbPieCenterText(CheckBox cbPieCenterText) {
        this.cbPieCenterText = cbPieCenterText;
    }

    public EditText getEtPieVals() {
        return etPieVals;
    }

    public void setEtPieVals(EditText etPieVals) {
        this.etPieVals = etPieVals;
    }

    public EditText getEtPieLegend() {
        return etPieLegend;
    }

    public void setEtPieLegend(EditText etPieLegend) {
        this.etPieLegend = etPieLegend;
    }

    public EditText getEtPieLabelsSize() {
        return etPieLabelsSize;
    }

    public void setEtPieLabelsSize(EditText etPieLabelsSize) {
        this.etPieLabelsSize = etPieLabelsSize;
    }

    public EditText getEtPieValuesSize() {
        return etPieValuesSize;
    }

    public void setEtPieValuesSize(EditText etPieValuesSize) {
        this.etPieValuesSize = etPieValuesSize;
    }

    public EditText getEtPieCenterText() {
        return etPieCenterText;
    }

    public void setEtPieCenterText(EditText etPieCenterText) {
        this.etPieCenterText = etPieCenterText;
    }

    public EditText getEtPieCenterTextSize() {
        return etPieCenterTextSize;
    }

    public void setEtPieCenterTextSize(EditText etPieCenterTextSize) {
        this.etPieCenterTextSize = etPieCenterTextSize;
    }

    public TextInputLayout getPieValuesWrapper() {
        return pieValuesWrapper;
    }

    public void setPieValuesWrapper(TextInputLayout pieValuesWrapper) {
        this.pieValuesWrapper = pieValuesWrapper;
    }

    public TextInputLayout getPieLegendWrapper() {
        return pieLegendWrapper;
    }

    public void setPieLegendWrapper(TextInputLayout pieLegendWrapper) {
        this.pieLegendWrapper = pieLegendWrapper;
    }

    public TextInputLayout getPieValuesSizeWrapper() {
        return pieValuesSizeWrapper;
    }

    public void setPieValuesSizeWrapper(TextInputLayout pieValuesSizeWrapper) {
        this.pieValuesSizeWrapper = pieValuesSizeWrapper;
    }

    public TextInputLayout getPieLabelsSizeWrapper() {
        return pieLabelsSizeWrapper;
    }

    public void setPieLabelsSizeWrapper(TextInputLayout pieLabelsSizeWrapper) {
        this.pieLabelsSizeWrapper = pieLabelsSizeWrapper;
    }

    public TextInputLayout getPieCenterTextSizeWrapper() {
        return pieCenterTextSizeWrapper;
    }

    public void setPieCenterTextSizeWrapper(TextInputLayout pieCenterTextSizeWrapper) {
        this.pieCenterTextSizeWrapper = pieCenterTextSizeWrapper;
    }

    public ColorSlider getPieValuesColorSlider() {
        return pieValuesColorSlider;
    }

    public void setPieValuesColorSlider(ColorSlider pieValuesColorSlider) {
        this.pieValuesColorSlider = pieValuesColorSlider;
    }

    public ColorSlider getPieLabelsColorSlider() {
        return pieLabelsColorSlider;
    }

    public void setPieLabelsColorSlider(ColorSlider pieLabelsColorSlider) {
        this.pieLabelsColorSlider = pieLabelsColorSlider;
    }

    public ColorSlider getPieCenterTextColorSlider() {
        return pieCenterTextColorSlider;
    }

    public void setPieCenterTextColorSlider(ColorSlider pieCenterTextColorSlider) {
        this.pieCenterTextColorSlider = pieCenterTextColorSlider;
    }

    public ImageView getPieMenuImage() {
        return pieMenuImage;
    }

    public void setPieMenuImage(ImageView pieMenuImage) {
        this.pieMenuImage = pieMenuImage;
    }

    /**
     * Returns the live object that configurePieChecks writes into, not a copy.
     */
    public PieChartProperties getPieChartProperties() {
        return pieChartProperties;
    }

    /**
     * Swapping in a new object drops the flags set by configurePieChecks and the default sizes set
     * at construction. Call configurePieChecks again before saving.
     */
    public void setPieChartProperties(PieChartProperties pieChartProperties) {
        this.pieChartProperties = pieChartProperties;
    }

}
