/*
 * Binds the bubble settings panel inside a given view to a BubbleChartProperties object. The
 * constructor finds every widget under R.id.bubbles_configurations, sets default slider positions,
 * hands the addon widgets to a utility when the features addon is off, expands the panel and loads
 * stored defaults into three check boxes. On the defaults screen it then hides the per-chart
 * fields and collapses the panel. configureBubbleChecks must run before saveBubbleConfigurations,
 * because save takes the flags from this object's properties rather than from the check boxes,
 * while it reads the text fields and sliders live. loadBubbleConfigurations does the reverse,
 * writing stored values back into the widgets.
 */
package maniac.professionalchartsfree.models;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.textfield.TextInputLayout;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

public class BubbleConfigurations {

    private FragmentActivity activity;
    private EditText etBubblesXVals, etBubblesYVals,etBubblesLegend,etBubblesValueSize;
    private CheckBox cbBubbleValues, cbBubbleMultiColors, cbBubbleValuesXAxis,cbBubbleValuesYAxis,cbBubblesNormalized;
    private ColorSlider bubblesColorSlider, bubblesValueColorSlider;
    private TextInputLayout bubblesXValuesWrapper, bubblesYValuesWrapper, bubblesLegendWrapper, bubblesValueSizeWrapper;
    private ImageView bubbleMenuImage;
    private View bubblesConfigurationsLayout,view;
    private BubbleChartProperties bubbleChartProperties;
    private Context context;
    /**
     * The three-argument constructor leaves this flag false, so only the four-argument one can
     * select the defaults-screen layout.
     */
    private boolean  isDefaultsScreen = false;

    /**
     * The flag is stored before configureBubbleSettings runs, because the last step of that method
     * reads it.
     */
    public BubbleConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen){
        setActivity(activity);
        setContext(context);
        setView(view);
        this.isDefaultsScreen = isDefaultsScreen;
        // A new properties object is created per instance, and configureBubbleSettings writes the
        // default value text size into it.
        bubbleChartProperties = new BubbleChartProperties();
        configureBubbleSettings();
    }

    /**
     * Behaves like the four-argument constructor with isDefaultsScreen false, so every field stays
     * visible and the panel stays expanded.
     */
    public BubbleConfigurations(FragmentActivity activity,Context context, View view){
        setActivity(activity);
        setContext(context);
        setView(view);
        bubbleChartProperties = new BubbleChartProperties();
        configureBubbleSettings();
    }

    /**
     * The order matters: the panel is found first because every later lookup searches inside it,
     * and each lookup returns null if the id is missing from that panel, which would fail at the
     * first use. The default value text size set later goes into this object's properties only,
     * while saveBubbleConfigurations copies the text field instead.
     */
    private void configureBubbleSettings(){
        /*BUBBLE SETTINGS*/
        setBubblesConfigurationsLayout(getView().findViewById(R.id.bubbles_configurations));
        setEtBubblesXVals(getBubblesConfigurationsLayout().findViewById(R.id.et_bubbles_x_values));
        setEtBubblesYVals(getBubblesConfigurationsLayout().findViewById(R.id.et_bubbles_y_values));
        setEtBubblesLegend(getBubblesConfigurationsLayout().findViewById(R.id.et_legend));
        setEtBubblesValueSize(getBubblesConfigurationsLayout().findViewById(R.id.et_bubbles_value_size));
        setCbBubbleValues(getBubblesConfigurationsLayout().findViewById(R.id.check_bubbles_values));
        setCbBubbleMultiColors(getBubblesConfigurationsLayout().findViewById(R.id.check_multi_colors));
        setCbBubbleValuesXAxis(getBubblesConfigurationsLayout().findViewById(R.id.check_values_x));
        setCbBubbleValuesYAxis(getBubblesConfigurationsLayout().findViewById(R.id.check_values_y));
        setCbBubblesNormalized(getBubblesConfigurationsLayout().findViewById(R.id.check_normalized_bubbles));
        setBubblesValueSizeWrapper(getBubblesConfigurationsLayout().findViewById(R.id.bubbles_value_size_wrapper));
        setBubblesXValuesWrapper(getBubblesConfigurationsLayout().findViewById(R.id.bubbles_x_values_wrapper));
        setBubblesYValuesWrapper(getBubblesConfigurationsLayout().findViewById(R.id.bubbles_y_values_wrapper));
        setBubblesLegendWrapper(getBubblesConfigurationsLayout().findViewById(R.id.legend_wrapper));
        setBubblesColorSlider(getBubblesConfigurationsLayout().findViewById(R.id.bubbles_color_slider));
        setBubblesValueColorSlider(getBubblesConfigurationsLayout().findViewById(R.id.bubbles_value_color_slider));
        setBubbleMenuImage(getBubblesConfigurationsLayout().findViewById(R.id.iv_bubbles_configuration));

        // These default positions are set before the addon check and before any load, so
        // loadBubbleConfigurations later replaces both with the stored positions.
        getBubblesColorSlider().setSelection(14); // Default bubble color
        getBubblesValueColorSlider().setSelection(4); // Default value color

        // When the features addon is not active, the value size field, the multi-color and both
        // axis check boxes, and both sliders are passed to the utility together with the activity,
        // context and root view.
        if(!ProfessionalCharts.isFeaturesAddonActivated()){
            ProfessionalCharts.utils.deactivateBubbleAddon(getActivity(),getContext(), getView(), getEtBubblesValueSize(),getCbBubbleMultiColors(), getCbBubbleValuesYAxis(),  getCbBubbleValuesXAxis(), getBubblesColorSlider(), getBubblesValueColorSlider());
        }

        /*Setting onclick listener for opening and closing sub-menus*/
        getBubblesConfigurationsLayout().findViewById(R.id.bubbles_configurations_title).setOnClickListener(view -> LayoutChanges.changeHeight(getContext(),getBubblesConfigurationsLayout(),getBubbleMenuImage()));

        /*Adding default values*/
        getBubbleChartProperties().setValueTextSize(String.valueOf(ProfessionalCharts.utils.getDefaultValueTextSize()));

        /*EXPANDING LAYOUT BY DEFAULT*/
        LayoutChanges.expand(getContext(),getBubblesConfigurationsLayout(),getBubbleMenuImage());

        /*Loading defaults*/
        ProfessionalCharts.utils.loadBubbleDefaults(getContext(), getCbBubbleValues(),getCbBubblesNormalized(),getCbBubbleMultiColors());

        // The listeners are registered only when the addon is active, and they make the two axis
        // boxes exclusive in one direction. For example, with X checked, a click that checks Y
        // clears X, while a click that unchecks a box leaves the other as it is. They are click
        // listeners, so the setChecked calls in loadBubbleConfigurations do not fire them.
        if (ProfessionalCharts.isFeaturesAddonActivated()){
            getCbBubbleValuesXAxis().setOnClickListener(view -> {
                if(getCbBubbleValuesXAxis().isChecked()){
                    getCbBubbleValuesYAxis().setChecked(false);
                }
            });

            getCbBubbleValuesYAxis().setOnClickListener(view -> {
                if(getCbBubbleValuesYAxis().isChecked()) {
                    getCbBubbleValuesXAxis().setChecked(false);
                }
            });
        }

        // The defaults screen hides the two color tags, all four text wrappers and both sliders,
        // leaving only the check boxes. The collapse comes after the earlier expand, so this
        // screen opens closed.
        if(isDefaultsScreen){
            bubblesConfigurationsLayout.findViewById(R.id.bubble_color_tag).setVisibility(View.GONE);
            bubblesConfigurationsLayout.findViewById(R.id.bubble_value_color_tag).setVisibility(View.GONE);


            bubblesValueSizeWrapper.setVisibility(View.GONE);
            bubblesXValuesWrapper.setVisibility(View.GONE);
            bubblesYValuesWrapper.setVisibility(View.GONE);
            bubblesLegendWrapper.setVisibility(View.GONE);
            bubblesColorSlider.setVisibility(View.GONE);
            bubblesValueColorSlider.setVisibility(View.GONE);

            LayoutChanges.collapse(context,getBubblesConfigurationsLayout(),145,getBubbleMenuImage());
        }
    }

    /**
     * Each flag is first reset to false and then set to true only if its box is checked, so
     * afterwards every flag is non-null. The result is a snapshot taken at the time of the call,
     * so a later change to a check box needs another call before saving.
     */
    public void configureBubbleChecks(){

            /*SET BUBBLE CHECKS*/
        getBubbleChartProperties().setBubblesValuesEnabled(false);
        if(getCbBubbleValues().isChecked())
            getBubbleChartProperties().setBubblesValuesEnabled(true);

        getBubbleChartProperties().setBubblesMultiColorsEnabled(false);
        if(getCbBubbleMultiColors().isChecked())
            getBubbleChartProperties().setBubblesMultiColorsEnabled(true);

        getBubbleChartProperties().setxValuesEnabled(false);
        if(getCbBubbleValuesXAxis().isChecked())
            getBubbleChartProperties().setxValuesEnabled(true);

        getBubbleChartProperties().setyValuesEnbled(false);
        if(getCbBubbleValuesYAxis().isChecked())
            getBubbleChartProperties().setyValuesEnbled(true);

        getBubbleChartProperties().setNormalizedEnabled(false);
        if(getCbBubblesNormalized().isChecked())
            getBubbleChartProperties().setNormalizedEnabled(true);
    }

    /**
     * Works on the instance it is given rather than on this one, and it requires graphProperties
     * to already hold a BubbleChartProperties.
     */
    public void saveBubbleConfigurations(BubbleConfigurations bubbleConfigurations, GraphProperties graphProperties){
        // The text is copied as typed, so an empty field is stored as an empty string and is not
        // checked here.
        graphProperties.getBubbleChartProperties().setxValues(bubbleConfigurations.getEtBubblesXVals().getText().toString());
        graphProperties.getBubbleChartProperties().setyValues(bubbleConfigurations.getEtBubblesYVals().getText().toString());
        graphProperties.getBubbleChartProperties().setLegend(bubbleConfigurations.getEtBubblesLegend().getText().toString());
        // The stored text size comes from the field, not from the default that the constructor set
        // on this object's properties.
        graphProperties.getBubbleChartProperties().setValueTextSize(bubbleConfigurations.getEtBubblesValueSize().getText().toString());
        // The five flags come from the properties snapshot, so without a prior
        // configureBubbleChecks on that instance they are copied as null.
        graphProperties.getBubbleChartProperties().setNormalizedEnabled(bubbleConfigurations.getBubbleChartProperties().getNormalizedEnabled());
        graphProperties.getBubbleChartProperties().setBubblesValuesEnabled(bubbleConfigurations.getBubbleChartProperties().getBubblesValuesEnabled());
        graphProperties.getBubbleChartProperties().setBubblesMultiColorsEnabled(bubbleConfigurations.getBubbleChartProperties().getBubblesMultiColorsEnabled());
        graphProperties.getBubbleChartProperties().setxValuesEnabled(bubbleConfigurations.getBubbleChartProperties().getxValuesEnabled());
        graphProperties.getBubbleChartProperties().setyValuesEnbled(bubbleConfigurations.getBubbleChartProperties().getyValuesEnbled());
        // The slider positions are read directly from the widgets at save time, not from any
        // snapshot.
        graphProperties.getBubbleChartProperties().setSelectedBubblesColor(bubbleConfigurations.getBubblesColorSlider().getSelectedItem());
        graphProperties.getBubbleChartProperties().setSelectedValueColor(bubbleConfigurations.getBubblesValueColorSlider().getSelectedItem());
    }

    /**
     * Each check box is cleared and then checked only if its stored flag is true. Every stored
     * flag is unboxed in an if statement, so all five must be non-null, as they are after
     * configureBubbleChecks followed by saveBubbleConfigurations.
     */
    public void loadBubbleConfigurations(BubbleConfigurations bubbleConfigurations, GraphProperties graphProperties){
        bubbleConfigurations.getEtBubblesXVals().setText(graphProperties.getBubbleChartProperties().getxValues());
        bubbleConfigurations.getEtBubblesYVals().setText(graphProperties.getBubbleChartProperties().getyValues());
        bubbleConfigurations.getEtBubblesLegend().setText(graphProperties.getBubbleChartProperties().getLegend());
        // This restores the saved text size into the field, replacing whatever the field showed
        // before.
        bubbleConfigurations.getEtBubblesValueSize().setText(graphProperties.getBubbleChartProperties().getValueTextSize());
        bubbleConfigurations.getCbBubblesNormalized().setChecked(false);
        if(graphProperties.getBubbleChartProperties().getNormalizedEnabled())
            bubbleConfigurations.getCbBubblesNormalized().setChecked(true);

        bubbleConfigurations.getCbBubbleValues().setChecked(false);
        if(graphProperties.getBubbleChartProperties().getBubblesValuesEnabled())
            bubbleConfigurations.getCbBubbleValues().setChecked(true);

        bubbleConfigurations.getCbBubbleMultiColors().setChecked(false);
        if(graphProperties.getBubbleChartProperties().getBubblesMultiColorsEnabled())
            bubbleConfigurations.getCbBubbleMultiColors().setChecked(true);

        bubbleConfigurations.getCbBubbleValuesXAxis().setChecked(false);
        if(graphProperties.getBubbleChartProperties().getxValuesEnabled())
            bubbleConfigurations.getCbBubbleValuesXAxis().setChecked(true);

        bubbleConfigurations.getCbBubbleValuesYAxis().setChecked(false);
        if(graphProperties.getBubbleChartProperties().getyValuesEnbled())
            bubbleConfigurations.getCbBubbleValuesYAxis().setChecked(true);

        // These calls replace the default positions 14 and 4, and a holder whose ints were never
        // set yields position 0 for both sliders.
        bubbleConfigurations.getBubblesColorSlider().setSelection(graphProperties.getBubbleChartProperties().getSelectedBubblesColor());
        bubbleConfigurations.getBubblesValueColorSlider().setSelection(graphProperties.getBubbleChartProperties().getSelectedValueColor());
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

    public View getBubblesConfigurationsLayout() {
        return bubblesConfigurationsLayout;
    }

    public void setBubblesConfigurationsLayout(View bubblesConfigurationsLayout) {
        this.bubblesConfigurationsLayout = bubblesConfigurationsLayout;
    }

    public EditText getEtBubblesXVals() {
        return etBubblesXVals;
    }

    public void setEtBubblesXVals(EditText etBubblesXVals) {
        this.etBubblesXVals = etBubblesXVals;
    }

    public EditText getEtBubblesYVals() {
        return etBubblesYVals;
    }

    public void setEtBubblesYVals(EditText etBubblesYVals) {
        this.etBubblesYVals = etBubblesYVals;
    }

    public EditText getEtBubblesLegend() {
        return etBubblesLegend;
    }

    public void setEtBubblesLegend(EditText etBubblesLegend) {
        this.etBubblesLegend = etBubblesLegend;
    }

    public EditText getEtBubblesValueSize() {
        return etBubblesValueSize;
    }

    public void setEtBubblesValueSize(EditText etBubblesValueSize) {
        this.etBubblesValueSize = etBubblesValueSize;
    }

    public CheckBox getCbBubbleValues() {
        return cbBubbleValues;
    }

    public void setCbBubbleValues(CheckBox cbBubbleValues) {
        this.cbBubbleValues = cbBubbleValues;
    }

    public CheckBox getCbBubbleMultiColors() {
        return cbBubbleMultiColors;
    }

    public void setCbBubbleMultiColors(CheckBox cbBubbleMultiColors) {
        this.cbBubbleMultiColors = cbBubbleMultiColors;
    }

    public CheckBox getCbBubbleValuesXAxis() {
        return cbBubbleValuesXAxis;
    }

    public void setCbBubbleValuesXAxis(CheckBox cbBubbleValuesXAxis) {
        this.cbBubbleValuesXAxis = cbBubbleValuesXAxis;
    }

    public CheckBox getCbBubbleValuesYAxis() {
        return cbBubbleValuesYAxis;
    }

    public void setCbBubbleValuesYAxis(CheckBox cbBubbleValuesYAxis) {
        this.cbBubbleValuesYAxis = cbBubbleValuesYAxis;
    }

    public CheckBox getCbBubblesNormalized() {
        return cbBubblesNormalized;
    }

    public void setCbBubblesNormalized(CheckBox cbBubblesNormalized) {
        this.cbBubblesNormalized = cbBubblesNormalized;
    }

    public ColorSlider getBubblesColorSlider() {
        return bubblesColorSlider;
    }

    public void setBubblesColorSlider(ColorSlider bubblesColorSlider) {
        this.bubblesColorSlider = bubblesColorSlider;
    }

    public ColorSlider getBubblesValueColorSlider() {
        return bubblesValueColorSlider;
    }

    public void setBubblesValueColorSlider(ColorSlider bubblesValueColorSlider) {
        this.bubblesValueColorSlider = bubblesValueColorSlider;
    }

    public TextInputLayout getBubblesXValuesWrapper() {
        return bubblesXValuesWrapper;
    }

    public void setBubblesXValuesWrapper(TextInputLayout bubblesXValuesWrapper) {
        this.bubblesXValuesWrapper = bubblesXValuesWrapper;
    }

    public TextInputLayout getBubblesYValuesWrapper() {
        return bubblesYValuesWrapper;
    }

    public void setBubblesYValuesWrapper(TextInputLayout bubblesYValuesWrapper) {
        this.bubblesYValuesWrapper = bubblesYValuesWrapper;
    }

    public TextInputLayout getBubblesLegendWrapper() {
        return bubblesLegendWrapper;
    }

    public void setBubblesLegendWrapper(TextInputLayout bubblesLegendWrapper) {
        this.bubblesLegendWrapper = bubblesLegendWrapper;
    }

    public TextInputLayout getBubblesValueSizeWrapper() {
        return bubblesValueSizeWrapper;
    }

    public void setBubblesValueSizeWrapper(TextInputLayout bubblesValueSizeWrapper) {
        this.bubblesValueSizeWrapper = bubblesValueSizeWrapper;
    }

    public ImageView getBubbleMenuImage() {
        return bubbleMenuImage;
    }

    public void setBubbleMenuImage(ImageView bubbleMenuImage) {
        this.bubbleMenuImage = bubbleMenuImage;
    }

    /**
     * Returns the object that configureBubbleChecks writes to; after setBubbleChartProperties,
     * later checks and saves use the replacement.
     */
    public BubbleChartProperties getBubbleChartProperties() {
        return bubbleChartProperties;
    }

    public void setBubbleChartProperties(BubbleChartProperties bubbleChartProperties) {
        this.bubbleChartProperties = bubbleChartProperties;
    }
}
