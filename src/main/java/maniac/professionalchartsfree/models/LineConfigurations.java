/*
 * Binds one line-series settings panel, found inside a given view, to a LineChartProperties holder
 * and to the line sections of a GraphProperties. Construction looks up every text field, wrapper,
 * checkbox and color slider inside the panel. It then sets the title, starting slider selections
 * and visibility, applies stored checkbox defaults and wires the header to expand or collapse.
 * Afterwards configureLineChecks copies the checkbox states into this object's
 * LineChartProperties, and the save methods copy text, those flags and the slider selections into
 * the primary or secondary line properties of a GraphProperties; the load methods push such values
 * back into the widgets. Because the save methods read flags from LineChartProperties and not from
 * the checkboxes, configureLineChecks must run before a save.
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
 * Every widget reference is looked up inside the panel container and not the whole screen, so
 * several instances can sit in one view, such as a primary and a secondary line panel, each
 * holding its own copies of the same child ids.
 */
public class LineConfigurations {

    private FragmentActivity activity;
    private Context ctx;
    /**
     * Root view that contains the panel; it is used to find the panel by the layout id and is
     * passed on to the addon deactivation call.
     */
    private View v;
    private String chartType;
    /**
     * Panel container; every widget field below is looked up inside it during construction.
     */
    private ConstraintLayout lineConfigurationsLayout;

    /**
     * Their text is saved verbatim into GraphProperties by the save methods and overwritten by the
     * load methods.
     */
    private EditText etXVals;
    private EditText etYVals;
    private EditText etLegend;
    private EditText etLineWidth;
    private EditText etCircleSize;
    private EditText etValueSize;

    /**
     * Their states become flags only through configureLineChecks; clicking a box updates nothing
     * else here.
     */
    private CheckBox cbValues;
    private CheckBox cbCubic;
    private CheckBox cbCircles;
    private CheckBox cbCircleHoles;
    private CheckBox cbDashedLine;
    private CheckBox cbFillColor;

    /**
     * Each slider's selected item is what gets saved and what load passes back to setSelection.
     */
    private ColorSlider lineColorSlider;
    private ColorSlider circleColorSlider;
    private ColorSlider valueColorSlider;

    /**
     * Visibility is changed on these wrappers rather than on the EditTexts, so the field's hint
     * and frame disappear with it.
     */
    private TextInputLayout xValuesWrapper;
    private TextInputLayout yValuesWrapper;
    private TextInputLayout lineWidthWrapper;
    private TextInputLayout circleSizeWrapper;
    private TextInputLayout valueSizeWrapper;
    private TextInputLayout legendWrapper;

    /**
     * Handed to LayoutChanges on every expand, collapse and header click together with the panel.
     */
    private ImageView lineMenuImage;

    /**
     * Shown in the panel's title tag and compared against the secondary line string to decide
     * whether the x-values field is hidden.
     */
    private String layoutTitle;
    /**
     * A view id looked up in v, not a layout resource to inflate.
     */
    private int layout;

    /**
     * When true, construction reduces the panel to its checkboxes and collapses it.
     */
    private boolean isDefaultsScreen = false;

    /**
     * Holds the six boolean flags written by configureLineChecks, plus the width, radius and text
     * size strings set during construction; each instance has its own holder.
     */
    private LineChartProperties lineChartProperties = new LineChartProperties();

    /**
     * Used for ordinary chart screens; isDefaultsScreen keeps its false initial value, so the full
     * panel stays visible and expanded.
     */
    public LineConfigurations(FragmentActivity activity, Context ctx, View v, int layout, String layoutTitle){
        setActivity(activity);
        setContext(ctx);
        setView(v);
        this.layout = layout;
        this.layoutTitle = layoutTitle;
        configureLineSettings();
    }

    /**
     * Every field, including isDefaultsScreen, must be assigned before configureLineSettings runs,
     * because that method reads v, layout, layoutTitle and the flag; moving the flag assignment
     * after the call would leave the panel in full mode.
     */
    public LineConfigurations(FragmentActivity activity, Context ctx, View v, int layout, String layoutTitle, boolean isDefaultsScreen){
        setActivity(activity);
        setContext(ctx);
        setView(v);
        this.layout = layout;
        this.layoutTitle = layoutTitle;
        this.isDefaultsScreen = isDefaultsScreen;
        configureLineSettings();
    }

    private void configureLineSettings(){

        // If the id is not found inside v the result is null, and every following lookup throws a
        // NullPointerException; the generic findViewById casts the result to ConstraintLayout, so
        // the id must name one.
        setLineConfigurationsLayout(v.findViewById(layout));

        // All ids are resolved within the panel, so two panels in one screen each get their own
        // fields.
        setEtXVals(getLineConfigurationsLayout().findViewById(R.id.et_line_x_values));
        setEtYVals(getLineConfigurationsLayout().findViewById(R.id.et_line_y_values));
        setEtLegend(getLineConfigurationsLayout().findViewById(R.id.et_line_legend));
        setEtLineWidth(getLineConfigurationsLayout().findViewById(R.id.et_line_width));
        setEtCircleSize(getLineConfigurationsLayout().findViewById(R.id.et_circle_size));
        setEtValueSize(getLineConfigurationsLayout().findViewById(R.id.et_line_value_size));

        setxValuesWrapper(getLineConfigurationsLayout().findViewById(R.id.line_x_values_wrapper));
        setyValuesWrapper(getLineConfigurationsLayout().findViewById(R.id.line_y_values_wrapper));
        setLegendWrapper(getLineConfigurationsLayout().findViewById(R.id.line_legend_wrapper));
        setLineWidthWrapper(getLineConfigurationsLayout().findViewById(R.id.line_width_wrapper));
        setCircleSizeWrapper(getLineConfigurationsLayout().findViewById(R.id.circle_size_wrapper));
        setValueSizeWrapper(getLineConfigurationsLayout().findViewById(R.id.line_value_size_wrapper));

        setCbValues(getLineConfigurationsLayout().findViewById(R.id.check_line_values));
        setCbCubic(getLineConfigurationsLayout().findViewById(R.id.check_line_cubic));
        setCbCircles(getLineConfigurationsLayout().findViewById(R.id.check_circles));
        setCbCircleHoles(getLineConfigurationsLayout().findViewById(R.id.check_circle_holes));
        setCbDashedLine(getLineConfigurationsLayout().findViewById(R.id.check_line_dashed));
        setCbFillColor(getLineConfigurationsLayout().findViewById(R.id.check_line_fill_color));

        setLineColorSlider(getLineConfigurationsLayout().findViewById(R.id.line_color_slider));
        setCircleColorSlider(getLineConfigurationsLayout().findViewById(R.id.circle_color_slider));
        setValueColorSlider(getLineConfigurationsLayout().findViewById(R.id.line_value_color_slider));

        setLineMenuImage(getLineConfigurationsLayout().findViewById(R.id.iv_line_configuration));

        //Configure titles
        TextView layoutTitleText = getLineConfigurationsLayout().findViewById(R.id.title_tag);
        // The same title string drives the secondary check just below.
        layoutTitleText.setText(layoutTitle);

        // Matching is against the localized string resource, so the title passed in must be that
        // exact resource text (case aside). The whole wrapper is hidden, hint and frame included.
        if(layoutTitle.equalsIgnoreCase(ctx.getString(R.string.secondary_line_config))){
            getxValuesWrapper().setVisibility(View.GONE);
        }

        //Setup Color Sliders
        getLineColorSlider().setSelection(4);
        getCircleColorSlider().setSelection(8);
        getValueColorSlider().setSelection(5);

        // Without the features addon, the value size, circle size and width fields, the fill,
        // dashed and cubic checkboxes and all three sliders are handed to deactivateLineAddon;
        // this call comes before loadLineDefaults sets checkbox states.
        if(!ProfessionalCharts.isFeaturesAddonActivated()){

            ProfessionalCharts.utils.deactivateLineAddon(getActivity(),getContext(),v,getEtValueSize(), getEtCircleSize(),
                                                            getEtLineWidth(), getCbFillColor(), getCbDashedLine(),
                                                            getCbCubic(), getLineColorSlider(), getCircleColorSlider(),
                                                            getValueColorSlider());

        }

        //Set defaults for line
        getLineChartProperties().setLineWidth("1");
        // These strings seed only this object's LineChartProperties; the save methods read width,
        // radius and text size from the text fields, not from here.
        getLineChartProperties().setCircleRadius("5");
        // The text size default comes from the shared utilities and is turned into a string so it
        // is stored like width and radius.
        getLineChartProperties().setValueTextSize(String.valueOf(ProfessionalCharts.utils.getDefaultValueTextSize()));

        //Set Listeners on layout expand
        (getLineConfigurationsLayout().findViewById(R.id.line_configurations_title)).setOnClickListener((view) -> {

            // Each header tap toggles the panel height through LayoutChanges, which also receives
            // the arrow image.
            LayoutChanges.changeHeight(getContext(),getLineConfigurationsLayout(), getLineMenuImage());

        });

        //Default state is expanded
        LayoutChanges.expand(getContext(), getLineConfigurationsLayout(), getLineMenuImage());

        //Loads Line Graph Defaults
        ProfessionalCharts.utils.loadLineDefaults(getContext(), getCbValues(), getCbCubic(), getCbCircles(),
                                                    getCbCircleHoles(), getCbDashedLine(), getCbFillColor());


        // On the defaults screen, the data fields, legend, size fields, sliders and their color
        // tags are all hidden, leaving the checkboxes as the only editable controls under the
        // title.
        if(isDefaultsScreen) {

            TextView lineColorTV = lineConfigurationsLayout.findViewById(R.id.line_color_tag);
            TextView circleColorTV = lineConfigurationsLayout.findViewById(R.id.circle_color_tag);
            TextView valueColorTV = lineConfigurationsLayout.findViewById(R.id.value_color_tag);

            lineColorTV.setVisibility(View.GONE);
            circleColorTV.setVisibility(View.GONE);
            valueColorTV.setVisibility(View.GONE);

            // This may repeat the hide done by the secondary-title check; setting GONE twice has
            // no further effect.
            getxValuesWrapper().setVisibility(View.GONE);
            getyValuesWrapper().setVisibility(View.GONE);
            getLegendWrapper().setVisibility(View.GONE);
            getLineColorSlider().setVisibility(View.GONE);
            getCircleColorSlider().setVisibility(View.GONE);
            getValueColorSlider().setVisibility(View.GONE);

            //Edit text wrappers
            getLineWidthWrapper().setVisibility(View.GONE);
            getCircleSizeWrapper().setVisibility(View.GONE);
            getValueSizeWrapper().setVisibility(View.GONE);

            // Runs after the unconditional expand above, so a defaults panel ends up collapsed;
            // 145 is passed straight through to LayoutChanges.collapse.
            LayoutChanges.collapse(ctx, getLineConfigurationsLayout(), 145, getLineMenuImage());

        }


    }

    //UI Interactions/Handling

    public void configureLineChecks(){

        // Each flag is cleared, then set only when its box is checked, so after the call every
        // flag equals its box state at that moment; nothing updates the flags on click, so call
        // this after the user edits and before any save.
        getLineChartProperties().setPointValuesEnabled(false);
        if(getCbValues().isChecked()){
            getLineChartProperties().setPointValuesEnabled(true);
        }

        getLineChartProperties().setCubicEnabled(false);
        if(getCbCubic().isChecked()){
            getLineChartProperties().setCubicEnabled(true);
        }

        getLineChartProperties().setCirclesEnabled(false);
        if(getCbCircles().isChecked()){
            getLineChartProperties().setCirclesEnabled(true);
        }

        getLineChartProperties().setCircleHolesEnabled(false);
        if(getCbCircleHoles().isChecked()){
            getLineChartProperties().setCircleHolesEnabled(true);
        }

        getLineChartProperties().setDashedLineEnabled(false);
        if(getCbDashedLine().isChecked()){
            getLineChartProperties().setDashedLineEnabled(true);
        }

        getLineChartProperties().setFillColorEnabled(false);
        if(getCbFillColor().isChecked()){
            getLineChartProperties().setFillColorEnabled(true);
        }
    }


    /**
     * Reads everything from the lineConfig argument, not from this instance, and writes into the
     * primary line holder of gp. Text is copied raw, so an empty field is saved as an empty string
     * and no numeric check happens here.
     */
    public void saveLineConfigurations(LineConfigurations lineConfig, GraphProperties gp){

        gp.getLineChartProperties().setxValues(lineConfig.getEtXVals().getText().toString());
        gp.getLineChartProperties().setyValues(lineConfig.getEtYVals().getText().toString());
        gp.getLineChartProperties().setLegend(lineConfig.getEtLegend().getText().toString());
        gp.getLineChartProperties().setLineWidth(lineConfig.getEtLineWidth().getText().toString());
        gp.getLineChartProperties().setCircleRadius(lineConfig.getEtCircleSize().getText().toString());
        gp.getLineChartProperties().setValueTextSize(lineConfig.getEtValueSize().getText().toString());

        // Flags come from lineConfig's LineChartProperties, which reflect the checkboxes only as
        // of the last configureLineChecks call; unticking a box and saving without that call saves
        // the old value.
        gp.getLineChartProperties().setCubicEnabled(lineConfig.getLineChartProperties().getCubicEnabled());
        gp.getLineChartProperties().setPointValuesEnabled(lineConfig.getLineChartProperties().getPointValuesEnabled());
        gp.getLineChartProperties().setDashedLineEnabled(lineConfig.getLineChartProperties().getDashedLineEnabled());
        gp.getLineChartProperties().setFillColorEnabled(lineConfig.getLineChartProperties().getFillColorEnabled());
        gp.getLineChartProperties().setCirclesEnabled(lineConfig.getLineChartProperties().getCirclesEnabled());
        gp.getLineChartProperties().setCircleHolesEnabled(lineConfig.getLineChartProperties().getCircleHolesEnabled());

        // Storing the selected item keeps a save followed by a load on the same choice, since load
        // passes this value back to setSelection.
        gp.getLineChartProperties().setSelectedLineColor(lineConfig.getLineColorSlider().getSelectedItem());
        gp.getLineChartProperties().setSelectedCircleColor(lineConfig.getCircleColorSlider().getSelectedItem());
        gp.getLineChartProperties().setSelectedValueColor(lineConfig.getValueColorSlider().getSelectedItem());

    }

    /**
     * Same copy as saveLineConfigurations, but the target is gp's second line holder, so primary
     * and secondary panels keep separate values inside one GraphProperties.
     */
    public void saveSecondaryLineConfigurations(LineConfigurations lineConfig, GraphProperties gp){

        gp.getLineChart2Properties().setxValues(lineConfig.getEtXVals().getText().toString());
        gp.getLineChart2Properties().setyValues(lineConfig.getEtYVals().getText().toString());
        gp.getLineChart2Properties().setLegend(lineConfig.getEtLegend().getText().toString());
        gp.getLineChart2Properties().setLineWidth(lineConfig.getEtLineWidth().getText().toString());
        gp.getLineChart2Properties().setCircleRadius(lineConfig.getEtCircleSize().getText().toString());
        gp.getLineChart2Properties().setValueTextSize(lineConfig.getEtValueSize().getText().toString());

        // Flags still come from lineConfig's own holder, so configureLineChecks must have run on
        // that instance before this call.
        gp.getLineChart2Properties().setCubicEnabled(lineConfig.getLineChartProperties().getCubicEnabled());
        gp.getLineChart2Properties().setPointValuesEnabled(lineConfig.getLineChartProperties().getPointValuesEnabled());
        gp.getLineChart2Properties().setDashedLineEnabled(lineConfig.getLineChartProperties().getDashedLineEnabled());
        gp.getLineChart2Properties().setFillColorEnabled(lineConfig.getLineChartProperties().getFillColorEnabled());
        gp.getLineChart2Properties().setCirclesEnabled(lineConfig.getLineChartProperties().getCirclesEnabled());
        gp.getLineChart2Properties().setCircleHolesEnabled(lineConfig.getLineChartProperties().getCircleHolesEnabled());

        gp.getLineChart2Properties().setSelectedLineColor(lineConfig.getLineColorSlider().getSelectedItem());
        gp.getLineChart2Properties().setSelectedCircleColor(lineConfig.getCircleColorSlider().getSelectedItem());
        gp.getLineChart2Properties().setSelectedValueColor(lineConfig.getValueColorSlider().getSelectedItem());

    }


    /**
     * Pushes gp's primary line values into lineConfig's widgets; lineConfig's LineChartProperties
     * is not touched, so its flags stay stale until configureLineChecks reads the newly set boxes.
     */
    public void loadLineConfigurations(LineConfigurations lineConfig, GraphProperties gp){

        lineConfig.getEtXVals().setText(gp.getLineChartProperties().getxValues());
        lineConfig.getEtYVals().setText(gp.getLineChartProperties().getyValues());
        lineConfig.getEtLegend().setText(gp.getLineChartProperties().getLegend());
        lineConfig.getEtLineWidth().setText(gp.getLineChartProperties().getLineWidth());
        lineConfig.getEtCircleSize().setText(gp.getLineChartProperties().getCircleRadius());
        lineConfig.getEtValueSize().setText(gp.getLineChartProperties().getValueTextSize());

        // Each box is cleared and then ticked only if its stored flag is true, so the result
        // matches the flag whatever the box showed before, including states from loadLineDefaults.
        lineConfig.getCbCubic().setChecked(false);
        if(gp.getLineChartProperties().getCubicEnabled()){
            lineConfig.getCbCubic().setChecked(true);
        }

        lineConfig.getCbValues().setChecked(false);
        if(gp.getLineChartProperties().getPointValuesEnabled()){
            lineConfig.getCbValues().setChecked(true);
        }

        lineConfig.getCbDashedLine().setChecked(false);
        if(gp.getLineChartProperties().getDashedLineEnabled()){
            lineConfig.getCbDashedLine().setChecked(true);
        }

        lineConfig.getCbFillColor().setChecked(false);
        if(gp.getLineChartProperties().getFillColorEnabled()){
            lineConfig.getCbFillColor().setChecked(true);
        }

        lineConfig.getCbCircles().setChecked(false);
        if(gp.getLineChartProperties().getCirclesEnabled()){
            lineConfig.getCbCircles().setChecked(true);
        }

        lineConfig.getCbCircleHoles().setChecked(false);
        if(gp.getLineChartProperties().getCircleHolesEnabled()){
            lineConfig.getCbCircleHoles().setChecked(true);
        }

        // These replace the starting indices 4, 8 and 5 chosen during construction.
        lineConfig.getLineColorSlider().setSelection(gp.getLineChartProperties().getSelectedLineColor());
        lineConfig.getCircleColorSlider().setSelection(gp.getLineChartProperties().getSelectedCircleColor());
        lineConfig.getValueColorSlider().setSelection(gp.getLineChartProperties().getSelectedValueColor());

    }

    /**
     * Mirror of loadLineConfigurations that reads gp's second line holder, for the secondary
     * panel.
     */
    public void loadSecondaryLineConfigurations(LineConfigurations lineConfig, GraphProperties gp){

        lineConfig.getEtXVals().setText(gp.getLineChart2Properties().getxValues());
        lineConfig.getEtYVals().setText(gp.getLineChart2Properties().getyValues());
        lineConfig.getEtLegend().setText(gp.getLineChart2Properties().getLegend());
        lineConfig.getEtLineWidth().setText(gp.getLineChart2Properties().getLineWidth());
        lineConfig.getEtCircleSize().setText(gp.getLineChart2Properties().getCircleRadius());
        lineConfig.getEtValueSize().setText(gp.getLineChart2Properties().getValueTextSize());

        // The same clear-then-tick pattern keeps each box equal to its stored secondary flag.
        lineConfig.getCbCubic().setChecked(false);
        if(gp.getLineChart2Properties().getCubicEnabled()){
            lineConfig.getCbCubic().setChecked(true);
        }

        lineConfig.getCbValues().setChecked(false);
        if(gp.getLineChart2Properties().getPointValuesEnabled()){
            lineConfig.getCbValues().setChecked(true);
        }

        lineConfig.getCbDashedLine().setChecked(false);
        if(gp.getLineChart2Properties().getDashedLineEnabled()){
            lineConfig.getCbDashedLine().setChecked(true);
        }

        lineConfig.getCbFillColor().setChecked(false);
        if(gp.getLineChart2Properties().getFillColorEnabled()){
            lineConfig.getCbFillColor().setChecked(true);
        }

        lineConfig.getCbCircles().setChecked(false);
        if(gp.getLineChart2Properties().getCirclesEnabled()){
            lineConfig.getCbCircles().setChecked(true);
        }

        lineConfig.getCbCircleHoles().setChecked(false);
        if(gp.getLineChart2Properties().getCircleHolesEnabled()){
            lineConfig.getCbCircleHoles().setChecked(true);
        }

        // These replace the construction-time slider indices with the stored secondary selections.
        lineConfig.getLineColorSlider().setSelection(gp.getLineChart2Properties().getSelectedLineColor());
        lineConfig.getCircleColorSlider().setSelection(gp.getLineChart2Properties().getSelectedCircleColor());
        lineConfig.getValueColorSlider().setSelection(gp.getLineChart2Properties().getSelectedValueColor());

    }



    ///////////////////////  GETTERS/SETTERS  //////////////////



    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return ctx;
    }

    public void setContext(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Root view passed at construction, the one the panel was found in.
     */
    public View getView(){return this.v;};

    /**
     * Replacing the view after construction does not look up the widgets again; the panel and its
     * widgets stay those found at construction.
     */
    public void setView(View v){this.v = v;}

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public ConstraintLayout getLineConfigurationsLayout() {
        return lineConfigurationsLayout;
    }

    /**
     * Swapping the container later does not refresh the widget fields, which still point into the
     * original panel.
     */
    public void setLineConfigurationsLayout(ConstraintLayout layout){
        this.lineConfigurationsLayout = layout;
    }

    public EditText getEtXVals() {
        return etXVals;
    }

    public void setEtXVals(EditText etXVals) {
        this.etXVals = etXVals;
    }

    public EditText getEtYVals() {
        return etYVals;
    }

    public void setEtYVals(EditText etYVals) {
        this.etYVals = etYVals;
    }

    public EditText getEtLegend() {
        return etLegend;
    }

    public void setEtLegend(EditText etLegend) {
        this.etLegend = etLegend;
    }

    public EditText getEtLineWidth() {
        return etLineWidth;
    }

    public void setEtLineWidth(EditText etLineWidth) {
        this.etLineWidth = etLineWidth;
    }

    public EditText getEtCircleSize() {
        return etCircleSize;
    }

    public void setEtCircleSize(EditText etCircleSize) {
        this.etCircleSize = etCircleSize;
    }

    public EditText getEtValueSize() {
        return etValueSize;
    }

    public void setEtValueSize(EditText etValueSize) {
        this.etValueSize = etValueSize;
    }

    public CheckBox getCbValues() {
        return cbValues;
    }

    public void setCbValues(CheckBox cbValues) {
        this.cbValues = cbValues;
    }

    public CheckBox getCbCubic() {
        return cbCubic;
    }

    public void setCbCubic(CheckBox cbCubic) {
        this.cbCubic = cbCubic;
    }

    public CheckBox getCbCircles() {
        return cbCircles;
    }

    public void setCbCircles(CheckBox cbCircles) {
        this.cbCircles = cbCircles;
    }

    public CheckBox getCbCircleHoles() {
        return cbCircleHoles;
    }

    public void setCbCircleHoles(CheckBox cbCircleHoles) {
        this.cbCircleHoles = cbCircleHoles;
    }

    public CheckBox getCbDashedLine() {
        return cbDashedLine;
    }

    public void setCbDashedLine(CheckBox cbDashedLine) {
        this.cbDashedLine = cbDashedLine;
    }

    public CheckBox getCbFillColor() {
        return cbFillColor;
    }

    public void setCbFillColor(CheckBox cbFillColor) {
        this.cbFillColor = cbFillColor;
    }

    public ColorSlider getLineColorSlider() {
        return lineColorSlider;
    }

    public void setLineColorSlider(ColorSlider lineColorSlider) {
        this.lineColorSlider = lineColorSlider;
    }

    public ColorSlider getCircleColorSlider() {
        return circleColorSlider;
    }

    public void setCircleColorSlider(ColorSlider circleColorSlider) {
        this.circleColorSlider = circleColorSlider;
    }

    public ColorSlider getValueColorSlider() {
        return valueColorSlider;
    }

    public void setValueColorSlider(ColorSlider valueColorSlider) {
        this.valueColorSlider = valueColorSlider;
    }

    public TextInputLayout getxValuesWrapper() {
        return xValuesWrapper;
    }

    public void setxValuesWrapper(TextInputLayout xValuesWrapper) {
        this.xValuesWrapper = xValuesWrapper;
    }

    public TextInputLayout getyValuesWrapper() {
        return yValuesWrapper;
    }

    public void setyValuesWrapper(TextInputLayout yValuesWrapper) {
        this.yValuesWrapper = yValuesWrapper;
    }

    public TextInputLayout getLineWidthWrapper() {
        return lineWidthWrapper;
    }

    public void setLineWidthWrapper(TextInputLayout lineWidthWrapper) {
        this.lineWidthWrapper = lineWidthWrapper;
    }

    public TextInputLayout getCircleSizeWrapper() {
        return circleSizeWrapper;
    }

    public void setCircleSizeWrapper(TextInputLayout circleSizeWrapper) {
        this.circleSizeWrapper = circleSizeWrapper;
    }

    public TextInputLayout getValueSizeWrapper() {
        return valueSizeWrapper;
    }

    public void setValueSizeWrapper(TextInputLayout valueSizeWrapper) {
        this.valueSizeWrapper = valueSizeWrapper;
    }

    public TextInputLayout getLegendWrapper() {
        return legendWrapper;
    }

    public void setLegendWrapper(TextInputLayout legendWrapper) {
        this.legendWrapper = legendWrapper;
    }

    public ImageView getLineMenuImage() {
        return lineMenuImage;
    }

    public void setLineMenuImage(ImageView lineMenuImage) {
        this.lineMenuImage = lineMenuImage;
    }

    /**
     * Flag holder written by configureLineChecks and read by the save methods.
     */
    public LineChartProperties getLineChartProperties() {
        return lineChartProperties;
    }

    /**
     * A replacement holder drops the flags and the width, radius and text size defaults set during
     * construction unless it carries its own; configureLineChecks then writes into the new holder.
     */
    public void setLineChartProperties(LineChartProperties lineChartProperties) {
        this.lineChartProperties = lineChartProperties;
    }
}
