/*
 * Binds the upper limit line panel of a screen to Java fields, and mirrors its state into an
 * UpperLimitLineProperties object and a GraphProperties object. Either constructor looks up the
 * panel's views inside the given root view, titles the panel, wires the collapse toggle, loads
 * defaults and makes the two axis checkboxes exclusive. configureUpperLimitLineChecks copies the
 * current checkbox, text and slider state into the held properties.
 * saveUpperLimitLineConfigurations copies that state on into a GraphProperties, so the axis flags
 * are only current if configureUpperLimitLineChecks runs first. loadUpperLimitLineConfigurations
 * does the reverse and pushes stored values back into the views.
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

/**
 * Class used to configure the upper limit line
 * layout functionalities
 */

public class UpperLimitLineConfigurations {
    private FragmentActivity activity;
    private Context context;
    private View view;
    private CheckBox cbUpperLimitLinexAxis, cbUpperLimitLineyAxis;
    private EditText etUpperLimitLineValue, etUpperLimitLineLabel;
    private ColorSlider upperLimitLineColorSlider;
    /**
     * When true, the panel ends setup collapsed; the three-argument constructor leaves it false,
     * so that panel stays expanded.
     */
    private boolean isDefaultsScreen = false;
    private ConstraintLayout upperLimitLineConfigurationsLayout;
    private ImageView upperLimitMenuImage;
    /**
     * Created eagerly so configureUpperLimitLineChecks can write into it without a null check.
     * Replacing it through the setter changes where saveUpperLimitLineConfigurations reads the
     * axis flags from.
     */
    private UpperLimitLineProperties upperLimitLineProperties = new UpperLimitLineProperties();


    /**
     * Same setup as the four-argument constructor, with isDefaultsScreen left false.
     */
    public UpperLimitLineConfigurations(FragmentActivity activity, Context context,
                                        View view) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        configureUpperLimitLineSettings();
    }

    public UpperLimitLineConfigurations(FragmentActivity activity, Context context,
                                        View view, boolean isDefaultsScreen) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.isDefaultsScreen = isDefaultsScreen;

        configureUpperLimitLineSettings();
    }

    /**
     * Must run after activity, context and view are assigned, since every lookup goes through view
     * and context. The views are found inside the panel layout rather than the whole root, so the
     * generic limit line ids resolve only to views within this panel.
     */
    private void configureUpperLimitLineSettings() {
        // If the root view has no descendant with this id, the layout is null and every lookup
        // that follows throws.
        this.setUpperLimitLineConfigurationsLayout(view.findViewById(R.id.upper_limit_line_configurations));

        this.setEtUpperLimitLineValue(getUpperLimitLineConfigurationsLayout().findViewById(R.id.et_limit_line_value));
        this.setEtUpperLimitLineLabel(getUpperLimitLineConfigurationsLayout().findViewById(R.id.et_limit_line_label));
        this.setCbUpperLimitLinexAxis(getUpperLimitLineConfigurationsLayout().findViewById(R.id.check_limit_line_x_axis));
        this.setCbUpperLimitLineyAxis(getUpperLimitLineConfigurationsLayout().findViewById(R.id.check_limit_line_y_axis));
        this.setUpperLimitLineColorSlider(getUpperLimitLineConfigurationsLayout().findViewById(R.id.limit_line_color_slider));
        this.setUpperLimitMenuImage(getUpperLimitLineConfigurationsLayout().findViewById(R.id.iv_limit_line_configuration));

        //NAME THE LAYOUT TITLE
        TextView mainTitle;
        mainTitle = getUpperLimitLineConfigurationsLayout().findViewById(R.id.title_tag);
        mainTitle.setText(context.getResources().getString
                (R.string.title_upper_limit_line_configurations));


        ConstraintLayout titleLayout;
        titleLayout = getUpperLimitLineConfigurationsLayout().findViewById(R.id.limit_line_title);

        // The lambda's view parameter shadows the view field; the handler uses neither and acts
        // only on the panel layout and its menu image.
        titleLayout.setOnClickListener(view -> {
            //TOGGLE THE HEIGHT OF THE LAYOUT WHEN THE TITLE IS CLICKED
            LayoutChanges.changeHeight(context, getUpperLimitLineConfigurationsLayout(),
                    getUpperLimitMenuImage());
        });

        LayoutChanges.expand(context, getUpperLimitLineConfigurationsLayout(),
                getUpperLimitMenuImage());

        // Defaults are loaded before the checkbox listeners are attached. OnClickListener fires
        // only on user taps and not on setChecked, so neither this load nor
        // loadUpperLimitLineConfigurations triggers the exclusion rule below.
        ProfessionalCharts.utils.loadUpperLimitLineDefaults(context, getCbUpperLimitLinexAxis(),
                getCbUpperLimitLineyAxis(), getEtUpperLimitLineValue(), getEtUpperLimitLineLabel(),
                getUpperLimitLineColorSlider());

        // Checking the x axis box clears the y axis box, so user taps leave at most one box
        // checked. Unchecking a box leaves the other alone, so both may end up unchecked.
        getCbUpperLimitLinexAxis().setOnClickListener(view -> {
            if (getCbUpperLimitLinexAxis().isChecked()) {
                getCbUpperLimitLineyAxis().setChecked(false);
            }
        });

        getCbUpperLimitLineyAxis().setOnClickListener(view -> {
            if (getCbUpperLimitLineyAxis().isChecked()) {
                getCbUpperLimitLinexAxis().setChecked(false);
            }
        });


        // Runs after the expand call above, so on the defaults screen the panel is opened and then
        // collapsed again, ending closed.
        if(isDefaultsScreen){
            LayoutChanges.collapse(context, getUpperLimitLineConfigurationsLayout(),
                    145, getUpperLimitMenuImage());
        }
    }

    //GETTERS AND SETTERS
    public CheckBox getCbUpperLimitLinexAxis() {
        return cbUpperLimitLinexAxis;
    }

    public void setCbUpperLimitLinexAxis(CheckBox cbUpperLimitLinexAxis) {
        this.cbUpperLimitLinexAxis = cbUpperLimitLinexAxis;
    }


    public CheckBox getCbUpperLimitLineyAxis() {
        return cbUpperLimitLineyAxis;
    }

    public void setCbUpperLimitLineyAxis(CheckBox cbUpperLimitLineyAxis) {
        this.cbUpperLimitLineyAxis = cbUpperLimitLineyAxis;
    }


    public EditText getEtUpperLimitLineValue() {
        return etUpperLimitLineValue;
    }

    public void setEtUpperLimitLineValue(EditText etUpperLimitLineValue) {
        this.etUpperLimitLineValue = etUpperLimitLineValue;
    }


    public EditText getEtUpperLimitLineLabel() {
        return etUpperLimitLineLabel;
    }

    public void setEtUpperLimitLineLabel(EditText etUpperLimitLineLabel) {
        this.etUpperLimitLineLabel = etUpperLimitLineLabel;
    }


    public ColorSlider getUpperLimitLineColorSlider() {
        return upperLimitLineColorSlider;
    }

    public void setUpperLimitLineColorSlider(ColorSlider upperLimitLineColorSlider) {
        this.upperLimitLineColorSlider = upperLimitLineColorSlider;
    }


    public ConstraintLayout getUpperLimitLineConfigurationsLayout() {
        return upperLimitLineConfigurationsLayout;
    }

    public void setUpperLimitLineConfigurationsLayout(ConstraintLayout upperLimitLineConfigurationsLayout) {
        this.upperLimitLineConfigurationsLayout = upperLimitLineConfigurationsLayout;
    }


    public ImageView getUpperLimitMenuImage() {
        return upperLimitMenuImage;
    }

    public void setUpperLimitMenuImage(ImageView upperLimitMenuImage) {
        this.upperLimitMenuImage = upperLimitMenuImage;
    }


    public UpperLimitLineProperties getUpperLimitLineProperties() {
        return upperLimitLineProperties;
    }

    public void setUpperLimitLineProperties(UpperLimitLineProperties upperLimitLineProperties) {
        this.upperLimitLineProperties = upperLimitLineProperties;
    }


    /*
    THIS METHOD READS THE CURRENT STATE OF THE CHECKBOXES, TEXT FIELDS
    AND COLOR SLIDER OF UPPER LIMIT LINE CONFIGURATIONS
     */
    public void configureUpperLimitLineChecks(){

        //READ THE X AXIS CHECK
        this.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(false);
        // Each flag is reset to false before the check, so a true left over from an earlier call
        // never survives an unchecked box.
        if(this.getCbUpperLimitLinexAxis().isChecked()){
            this.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
        }


        //READ THE Y AXIS CHECK
        this.getUpperLimitLineProperties().setUpperLimitLineyAxisEnabled(false);
        if(this.getCbUpperLimitLineyAxis().isChecked()){
            this.getUpperLimitLineProperties().setUpperLimitLineyAxisEnabled(true);
        }


        //READ THE Value TEXT
        this.getUpperLimitLineProperties().setValue("");
        // An empty field leaves the empty string set just above. Because equalsIgnoreCase against
        // an empty string matches only an empty string, the net effect is a plain copy of the
        // text, kept as text with no numeric parsing.
        if(!this.getEtUpperLimitLineValue().getText()
                .toString().equalsIgnoreCase("")){
            this.getUpperLimitLineProperties().setValue(this.getEtUpperLimitLineValue()
                    .getText().toString());
        }

        //READ THE Label TEXT
        this.getUpperLimitLineProperties().setLabel("");
        if(!this.getEtUpperLimitLineLabel().getText()
                .toString().equalsIgnoreCase("")){
            this.getUpperLimitLineProperties().setLabel(this.getEtUpperLimitLineLabel()
                    .getText().toString());
        }

        //CHECK THE COLOR SLIDER
        this.getUpperLimitLineProperties().setSlectedColor(0);
        // With no swatch selected (a negative item) the colour is stored as 0; opaque colours
        // are negative ints, so the item is tested and not the colour.
        if(this.getUpperLimitLineColorSlider().getSelectedItem() >=0){
            this.getUpperLimitLineProperties().setSlectedColor(this.getUpperLimitLineColorSlider()
                    .getSelectedColor());
        }
    }


    /**
     * This method is used to copy upper limit line
     * configurations into the graph properties.
     * @param configurations upper limit line configurations to be saved
     * @param properties graph properties to which the configurations is to be saved.
     */
    public void saveUpperLimitLineConfigurations(UpperLimitLineConfigurations
                                                             configurations
            , GraphProperties properties){
        // Label and value are read straight from the text fields, not from the held properties, so
        // these two are current even if configureUpperLimitLineChecks was not called.
        properties.getUpperLimitLineProperties().setLabel(configurations
                .getEtUpperLimitLineLabel().getText().toString());

        properties.getUpperLimitLineProperties().setValue(configurations
                .getEtUpperLimitLineValue().getText().toString());

        // Stores the slider's selected item position, not the colour that
        // configureUpperLimitLineChecks stores. loadUpperLimitLineConfigurations passes this same
        // number to setSelection, so through save and load the field round-trips as a position.
        properties.getUpperLimitLineProperties().setSlectedColor(configurations
                .getUpperLimitLineColorSlider().getSelectedItem());

        // Axis flags come from the held properties of configurations, not from its checkboxes.
        // configureUpperLimitLineChecks must run on configurations first, or the flags saved are
        // the last ones read, which are false on a fresh instance.
        properties.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(configurations
                .getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled());

        properties.getUpperLimitLineProperties().setUpperLimitLineyAxisEnabled(configurations
                .getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled());
    }


    /**
     * This method is used to load upper limit line
     * configurations from the graph properties into the views.
     * @param configurations upper limit line configurations to be loaded
     * @param properties graph properties from which the configurations is to be loaded
     */
    public void loadUpperLimitLineConfigurations(UpperLimitLineConfigurations
                                                         configurations
            , GraphProperties properties){

        // Writes into the views of the configurations argument, not into this instance's own
        // views.
        configurations.getEtUpperLimitLineValue()
                .setText(properties.getUpperLimitLineProperties().getValue());

        configurations.getEtUpperLimitLineLabel()
                .setText(properties.getUpperLimitLineProperties().getLabel());

        configurations.getUpperLimitLineColorSlider()
                .setSelection(properties.getUpperLimitLineProperties().getSlectedColor());

        // Each box is cleared before its flag is applied, so a box checked earlier ends unchecked
        // when its flag is false. Unboxing a Boolean flag that was set to null throws.
        configurations.getCbUpperLimitLinexAxis()
                .setChecked(false);

        if(properties.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()){
            configurations.getCbUpperLimitLinexAxis()
                    .setChecked(true);
        }

        configurations.getCbUpperLimitLineyAxis()
                .setChecked(false);

        if(properties.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()){
            configurations.getCbUpperLimitLineyAxis()
                    .setChecked(true);
        }
    }

}
