/*
 * Binds the lower limit line section of a settings screen to its widgets and moves its values
 * between those widgets and a LowerLimitLineProperties object. A constructor looks up the
 * section's edit texts, axis check boxes, colour slider and expand icon inside the given view. It
 * also wires the title to toggle the section and makes the two axis boxes exclusive on click.
 * configureLowerLimitLineChecks copies widget state into this object's own properties.
 * saveLowerLimitLineConfigurations writes text, slider item and those axis flags into a
 * GraphProperties, and loadLowerLimitLineConfigurations pushes a GraphProperties back into the
 * widgets, so the checks must be configured before saving.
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

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.utilities.LayoutChanges;

public class LowerLimitLineConfigurations {

    /**
     * Widgets are found once in configureLowerLimitLineSettings and then reached through getters,
     * so save and load can work on whichever instance is passed to them.
     */
    private EditText etLowerLimitLineValue, etLowerLimitLineLabel;
    private CheckBox cbLowerLimitLinexAxis, cbLowerLimitLineyAxis;
    private ColorSlider lowerLimitLineColorSlider;
    private ConstraintLayout lowerLimitLineConfigurationsLayout;
    private ImageView lowerLimitMenuImage;
    private FragmentActivity activity;
    private Context context;
    private View view;
    /**
     * Set only by the four-argument constructor; when true the section is expanded and then
     * collapsed at the end of setup.
     */
    private boolean isDefaultsScreen = false;
    /**
     * Holds the snapshot made by configureLowerLimitLineChecks; until then both axes are off,
     * value and label are empty and the colour is 0.
     */
    private LowerLimitLineProperties lowerLimitLineProperties = new LowerLimitLineProperties();

   //Initialization of the Lower Limit Line Configuration Class with view
    public LowerLimitLineConfigurations(FragmentActivity activity, Context context, View view) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        // The fields must be assigned before this call, because setup reads view and context, and
        // in the other constructor isDefaultsScreen.
        configureLowerLimitLineSettings();
    }

    //Initialization of the Lower Limit Line Configuration Class with view and defaultsMode
    public LowerLimitLineConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultsScreen) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.isDefaultsScreen = isDefaultsScreen;
        configureLowerLimitLineSettings();
    }

    //Configures Lower Limit Lines
    private void configureLowerLimitLineSettings() {
        //Initializing Lower Limit Lines Configurations Layout
        setLowerLimitLineConfigurationsLayout(view.findViewById(R.id.lower_limit_line_configurations));

        //Initializing Lower Limit Line Value Edit Text
        setEtLowerLimitLineValue(getLowerLimitLineConfigurationsLayout().findViewById(R.id.et_limit_line_value));

        //Initializing Lower Limit Line Label Edit Text
        setEtLowerLimitLineLabel(getLowerLimitLineConfigurationsLayout().findViewById(R.id.et_limit_line_label));

        //Initializing Lower Limit Line on X_AXIS Check Box
        setCbLowerLimitLinexAxis(getLowerLimitLineConfigurationsLayout().findViewById(R.id.check_limit_line_x_axis));

        //Initializing Lower Limit Line Y_AXIS Check Box
        setCbLowerLimitLineyAxis(getLowerLimitLineConfigurationsLayout().findViewById(R.id.check_limit_line_y_axis));

        //Initializing Lower Limit Line  Color Slider
        setLowerLimitLineColorSlider(getLowerLimitLineConfigurationsLayout().findViewById(R.id.limit_line_color_slider));

        //Initializing Lower Limit Line Configurations Image
        setLowerLimitMenuImage(getLowerLimitLineConfigurationsLayout().findViewById(R.id.iv_limit_line_configuration));

        //Setting Lower Limit Line Configuration Title
        TextView limit_line_title = getLowerLimitLineConfigurationsLayout().findViewById(R.id.title_tag);

        // The layout ids looked up here carry no lower-limit wording, so this title text is what
        // labels the section as the lower limit one.
        limit_line_title.setText(context.getResources().getString(R.string.title_lower_limit_line_configurations));

        //Expanding or collapsing on Clicking

        ConstraintLayout lower_limit_line_title_layout = getLowerLimitLineConfigurationsLayout().findViewById(R.id.limit_line_title);

        lower_limit_line_title_layout.setOnClickListener(view -> {

            // Each tap on the title hands the section and its icon to LayoutChanges.changeHeight,
            // which decides between opening and closing.
            LayoutChanges.changeHeight(context,getLowerLimitLineConfigurationsLayout(),getLowerLimitMenuImage());

        });

        // The section always starts expanded; on the defaults screen it is collapsed only after
        // the checkbox listeners below are attached.
        LayoutChanges.expand(context,getLowerLimitLineConfigurationsLayout(),getLowerLimitMenuImage());

        // The widgets are passed to the utility before the click listeners exist, so nothing it
        // sets on the boxes goes through the exclusivity rule below.
        ProfessionalCharts.utils.loadlowerLimitLineDefaults(context, getCbLowerLimitLinexAxis(), getCbLowerLimitLineyAxis(), getEtLowerLimitLineValue(),
                getEtLowerLimitLineLabel(), getLowerLimitLineColorSlider());

        //Perfoming Check on XAXIS of Lower Limit Line Checkbox
        getCbLowerLimitLinexAxis().setOnClickListener(view -> {

            // A click listener runs after the box has toggled, so isChecked is the new state:
            // checking x clears y, unchecking x leaves y alone. Both may end off, but a click
            // never leaves both on, and setChecked on the other box does not fire its click
            // listener, so there is no loop.
            if (getCbLowerLimitLinexAxis().isChecked()) {

                getCbLowerLimitLineyAxis().setChecked(false);
            }


        });

        //Perfoming Check on YAXIS of Lower Limit Line Checkbox
        getCbLowerLimitLineyAxis().setOnClickListener(view -> {

            // Mirror of the x-axis rule: checking y clears x.
            if (getCbLowerLimitLineyAxis().isChecked()) {

                getCbLowerLimitLinexAxis().setChecked(false);

            }

        });

        //Collapsing the Entire view if DefaultsScreen is true
        if (isDefaultsScreen)
            LayoutChanges.collapse(context, getLowerLimitLineConfigurationsLayout(), 145, getLowerLimitMenuImage());

    }

    //Configures Lower Limit Line Checks
    public void configureLowerLimitLineChecks() {

        //Setting the Xaxis Check
        getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(false);

        //Setting the Xaxis Check
        if (getCbLowerLimitLinexAxis().isChecked())
            getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);

        //Setting the Yaxis Check
        getLowerLimitLineProperties().setLowerLimitLineyAxisEnabled(false);


        //Setting the Yaxis Check
        if (getCbLowerLimitLineyAxis().isChecked())
            getLowerLimitLineProperties().setLowerLimitLineyAxisEnabled(true);

        //Setting the Value
        getLowerLimitLineProperties().setValue("");

        // Resetting to "" and overwriting only for non-empty text leaves the typed text as the
        // result; a blank box gives "", while a box holding only spaces is kept as typed.
        if (!getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase(""))
            getLowerLimitLineProperties().setValue(getEtLowerLimitLineValue().getText().toString());

        //Setting the Label
        getLowerLimitLineProperties().setLabel("");

        // Same reset-then-overwrite rule as the value, applied to the label.
        if (!getEtLowerLimitLineLabel().getText().toString().equalsIgnoreCase(""))
            getLowerLimitLineProperties().setLabel(getEtLowerLimitLineLabel().getText().toString());

        //Setting the Selected Color
        getLowerLimitLineProperties().setSlectedColor(0);

        // With no swatch selected (a negative item) the stored colour stays 0. Opaque colours are
        // negative ints, so the item is tested and not the colour.
        if (getLowerLimitLineColorSlider().getSelectedItem() >= 0)
            getLowerLimitLineProperties().setSlectedColor(getLowerLimitLineColorSlider().getSelectedColor());
    }

    //Save the Lower Limit Line Entered Data
    public void saveLowerLimitLineConfigurations(LowerLimitLineConfigurations lowerLimitLineConfigurations, GraphProperties graphProperties) {

        // Reads the widgets and properties of the instance passed in, not this one's; label and
        // value are copied exactly as typed.
        graphProperties.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

        graphProperties.getLowerLimitLineProperties().setValue(lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString());

        // Stores the slider's selected item index, not a colour, so
        // loadLowerLimitLineConfigurations can hand the same index back to setSelection.
        graphProperties.getLowerLimitLineProperties().setSlectedColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedItem());

        // Axis flags come from the properties snapshot, so they match the boxes only as of the
        // last configureLowerLimitLineChecks call.
        graphProperties.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled());

        graphProperties.getLowerLimitLineProperties().setLowerLimitLineyAxisEnabled(lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled());

    }

    //Load Lower Limit Line Configurations
    public void loadLowerLimitLineConfigurations(LowerLimitLineConfigurations lowerLimitLineConfigurations, GraphProperties graphProperties) {

        lowerLimitLineConfigurations.getEtLowerLimitLineValue().setText(graphProperties.getLowerLimitLineProperties().getValue());

        lowerLimitLineConfigurations.getEtLowerLimitLineLabel().setText(graphProperties.getLowerLimitLineProperties().getLabel());

        // Expects the item index written by saveLowerLimitLineConfigurations.
        lowerLimitLineConfigurations.getLowerLimitLineColorSlider().setSelection(graphProperties.getLowerLimitLineProperties().getSlectedColor());

        // Each box is cleared and then checked only when its stored flag is true; setChecked does
        // not run the click listeners, so if both flags are true both boxes end checked. A null
        // flag throws when unboxed in the test.
        lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(false);

        if (graphProperties.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled())
            lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);

        lowerLimitLineConfigurations.getCbLowerLimitLineyAxis().setChecked(false);

        if (graphProperties.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled())
            lowerLimitLineConfigurations.getCbLowerLimitLineyAxis().setChecked(true);
    }

    /**
     * The widget getters are public so save and load can reach another instance's widgets.
     */
    public CheckBox getCbLowerLimitLinexAxis() {
        return cbLowerLimitLinexAxis;
    }

    public void setCbLowerLimitLinexAxis(CheckBox cbLowerLimitLinexAxis) {
        this.cbLowerLimitLinexAxis = cbLowerLimitLinexAxis;
    }

    public CheckBox getCbLowerLimitLineyAxis() {
        return cbLowerLimitLineyAxis;
    }

    public void setCbLowerLimitLineyAxis(CheckBox cbLowerLimitLineyAxis) {
        this.cbLowerLimitLineyAxis = cbLowerLimitLineyAxis;
    }

    public EditText getEtLowerLimitLineValue() {
        return etLowerLimitLineValue;
    }

    public void setEtLowerLimitLineValue(EditText etLowerLimitLineValue) {
        this.etLowerLimitLineValue = etLowerLimitLineValue;
    }

    public EditText getEtLowerLimitLineLabel() {
        return etLowerLimitLineLabel;
    }

    public void setEtLowerLimitLineLabel(EditText etLowerLimitLineLabel) {
        this.etLowerLimitLineLabel = etLowerLimitLineLabel;
    }

    public ColorSlider getLowerLimitLineColorSlider() {
        return lowerLimitLineColorSlider;
    }

    public void setLowerLimitLineColorSlider(ColorSlider lowerLimitLineColorSlider) {
        this.lowerLimitLineColorSlider = lowerLimitLineColorSlider;
    }

    /**
     * Kept private: only setup and the title listener use the section layout.
     */
    private ConstraintLayout getLowerLimitLineConfigurationsLayout() {
        return lowerLimitLineConfigurationsLayout;
    }

    private void setLowerLimitLineConfigurationsLayout(ConstraintLayout lowerLimitLineConfigurationsLayout) {
        this.lowerLimitLineConfigurationsLayout = lowerLimitLineConfigurationsLayout;
    }

    public ImageView getLowerLimitMenuImage() {
        return lowerLimitMenuImage;
    }

    public void setLowerLimitMenuImage(ImageView lowerLimitMenuImage) {
        this.lowerLimitMenuImage = lowerLimitMenuImage;
    }

    /**
     * Returns the live object, not a copy, so callers see later configureLowerLimitLineChecks
     * updates.
     */
    public LowerLimitLineProperties getLowerLimitLineProperties() {
        return lowerLimitLineProperties;
    }

    public void setLowerLimitLineProperties(LowerLimitLineProperties lowerLimitLineProperties) {
        this.lowerLimitLineProperties = lowerLimitLineProperties;
    }


}
