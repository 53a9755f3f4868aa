/*
 * Builds the scatter-chart section of a chart settings screen and moves its values between
 * on-screen widgets, a private ScatterChartProperties and a shared GraphProperties. Construction
 * finds every widget inside the scatter_configurations view and sets starting slider positions and
 * size strings. It then either disables the add-on controls or, when the features add-on is
 * active, makes the six shape checkboxes exclusive, and on the defaults screen hides the per-chart
 * inputs. configureScatterChecks copies checkbox states into the ScatterChartProperties, and
 * saveScatterConfigurations reads those flags, so it must run first or stale flags get saved.
 * loadScatterConfigurations copies saved GraphProperties values back into the widgets.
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
 * One instance owns one scatter section's widget references plus a ScatterChartProperties scratch
 * object, and every widget field is filled once by configureScatterSettings during construction.
 */
public class ScatterConfigurations {

    private FragmentActivity activity;
    private Context context;
    private View view;
    private String chartType;
    /**
     * Only the four-argument constructor sets this, and it is read once at the end of
     * configureScatterSettings, so changing it after construction has no visible effect.
     */
    private boolean isDefaultsScreen = false;

    /**
     * Root of the scatter section; every other widget lookup searches inside it rather than the
     * whole view, so it must be assigned before them.
     */
    private View scatterConfigurationsLayout;
    private EditText etScatterXVals;
    private EditText etScatterYVals;
    private EditText etScatterLegend;
    private EditText etScatterShapeSize;
    private EditText etScatterValueSize;
    private CheckBox cbScatterValues;
    private CheckBox cbScatterMultiColors;
    private CheckBox cbScatterCircle;
    private CheckBox cbScatterSquare;
    private CheckBox cbScatterTriangle;
    private CheckBox cbScatterCross;
    private CheckBox cbScatterUp;
    private CheckBox cbScatterDown;
    private ColorSlider scatterValueColorSlider;
    private ColorSlider scatterShapeColorSlider;
    private TextInputLayout scatterXValuesWrapper;
    private TextInputLayout scatterYValuesWrapper;
    private TextInputLayout scatterLegendWrapper;
    private TextInputLayout scatterShapeSizeWrapper;
    private TextInputLayout scatterValueSizeWrapper;
    private ImageView scatterMenuImage;

    /**
     * Receives the checkbox flags from configureScatterChecks and the starting size strings from
     * configureScatterSettings; saveScatterConfigurations reads its flags, not the checkboxes.
     */
    private ScatterChartProperties scatterChartProperties;


    /**
     * Both constructors create the properties object and store the view before
     * configureScatterSettings runs, because that method writes sizes into the object and starts
     * every lookup from getView(); reversing the order would throw a NullPointerException.
     */
    public ScatterConfigurations(FragmentActivity activity, Context context, View view) {
        scatterChartProperties = new ScatterChartProperties();
        setActivity(activity);
        setContext(context);
        setView(view);

        configureScatterSettings();
    }

    /**
     * Same as the three-argument constructor, but the defaults flag is assigned before
     * configureScatterSettings, since that method branches on it at its end.
     */
    public ScatterConfigurations(FragmentActivity activity, Context context, View view, boolean isDefaultScreen) {
        scatterChartProperties = new ScatterChartProperties();
        setActivity(activity);
        setContext(context);
        setView(view);
        this.isDefaultsScreen = isDefaultScreen;

        configureScatterSettings();
    }

    /**
     * Runs once per instance, from a constructor; the order matters because later steps use
     * widgets found earlier, and the final defaults-screen collapse must follow the unconditional
     * expand to take effect.
     */
    private void configureScatterSettings() {
        // Every lookup below depends on this view being found first; if the scatter_configurations
        // id is absent, the next call throws a NullPointerException.
        setScatterConfigurationsLayout(getView().findViewById(R.id.scatter_configurations));
        setEtScatterXVals(getScatterConfigurationsLayout().findViewById(R.id.et_scatter_x_values));
        setEtScatterYVals(getScatterConfigurationsLayout().findViewById(R.id.et_scatter_y_values));
        setEtScatterLegend(getScatterConfigurationsLayout().findViewById(R.id.et_scatter_legend));
        setEtScatterShapeSize(getScatterConfigurationsLayout().findViewById(R.id.et_scatter_size));
        setEtScatterValueSize(getScatterConfigurationsLayout().findViewById(R.id.et_scatter_value_size));
        setCbScatterCircle(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_circle));
        setCbScatterSquare(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_square));
        setCbScatterTriangle(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_triangle));
        setCbScatterCross(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_cross));
        setCbScatterUp(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_upwards));
        setCbScatterDown(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_downwards));
        setCbScatterValues(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_values));
        setCbScatterMultiColors(getScatterConfigurationsLayout().findViewById(R.id.check_scatter_multi_colors));
        setScatterShapeColorSlider(getScatterConfigurationsLayout().findViewById(R.id.scatter_color_slider));
        setScatterValueColorSlider(getScatterConfigurationsLayout().findViewById(R.id.scatter_value_color_slider));
        setScatterXValuesWrapper(getScatterConfigurationsLayout().findViewById(R.id.scatter_x_values_wrapper));
        setScatterYValuesWrapper(getScatterConfigurationsLayout().findViewById(R.id.scatter_y_values_wrapper));
        setScatterLegendWrapper(getScatterConfigurationsLayout().findViewById(R.id.scatter_legend_wrapper));
        setScatterShapeSizeWrapper(getScatterConfigurationsLayout().findViewById(R.id.scatter_size_wrapper));
        setScatterValueSizeWrapper(getScatterConfigurationsLayout().findViewById(R.id.scatter_value_size_wrapper));
        setScatterMenuImage(getScatterConfigurationsLayout().findViewById(R.id.iv_scatter_configuration));

        // Starting item positions 8 and 4 for the shape and value sliders;
        // loadScatterConfigurations later replaces them with saved selections.
        getScatterShapeColorSlider().setSelection(8);
        getScatterValueColorSlider().setSelection(4);

        // Without the features add-on, the add-on widgets are handed to deactivateScatterAddon,
        // and the same check below skips the exclusive-shape listeners, so those checkboxes then
        // get no click handling here.
        if(!ProfessionalCharts.isFeaturesAddonActivated()) {
            ProfessionalCharts.utils.deactivateScatterAddon(
                    getActivity(),
                    getContext(),
                    getView(),
                    getCbScatterMultiColors(),
                    getCbScatterCircle(),
                    getCbScatterSquare(),
                    getCbScatterTriangle(),
                    getCbScatterUp(),
                    getCbScatterDown(),
                    getCbScatterCross(),
                    getEtScatterShapeSize(),
                    getEtScatterValueSize(),
                    getScatterShapeColorSlider(),
                    getScatterValueColorSlider());
        }

        ConstraintLayout
                scatterMenuHeader = getScatterConfigurationsLayout().findViewById(R.id.scatter_configurations_title);
        // Each tap on the section header calls changeHeight with the section and its menu image,
        // so the header toggles the section open or shut.
        scatterMenuHeader.setOnClickListener(v -> LayoutChanges.changeHeight(getContext(), getScatterConfigurationsLayout(), getScatterMenuImage()));

        // Seeds only this instance's properties with shape size "25" and value size "8"; the size
        // EditTexts are not changed here, and saving reads sizes from the EditTexts.
        getScatterChartProperties().setShapeSize("25");
        getScatterChartProperties().setValueSize("8");

        // The section starts expanded, then the checkboxes receive their stored defaults before
        // any listener is attached.
        LayoutChanges.expand(getContext(), getScatterConfigurationsLayout(), getScatterMenuImage());
        ProfessionalCharts.utils.loadScatterDefaults(getContext(), getCbScatterCircle(), getCbScatterSquare(), getCbScatterTriangle(), getCbScatterCross(), getCbScatterUp(), getCbScatterDown(), getCbScatterValues(), getCbScatterMultiColors());

        // Shape checkboxes are mutually exclusive: checking one clears the others
        if(ProfessionalCharts.isFeaturesAddonActivated()) {
            // Only a click that leaves this box checked clears the other five, so unchecking it
            // leaves no shape selected. For example, clicking a checked Circle leaves all six
            // unchecked, and clicking Square while Circle is checked leaves only Square checked.
            getCbScatterCircle().setOnClickListener(v -> {
                if (getCbScatterCircle().isChecked()) {
                    getCbScatterSquare().setChecked(false);
                    getCbScatterTriangle().setChecked(false);
                    getCbScatterCross().setChecked(false);
                    getCbScatterUp().setChecked(false);
                    getCbScatterDown().setChecked(false);
                }
            });

            // Same rule for Square: its clear list holds the other five shapes.
            getCbScatterSquare().setOnClickListener(v -> {
                if (getCbScatterSquare().isChecked()) {
                    getCbScatterCircle().setChecked(false);
                    getCbScatterTriangle().setChecked(false);
                    getCbScatterCross().setChecked(false);
                    getCbScatterUp().setChecked(false);
                    getCbScatterDown().setChecked(false);
                }
            });

            // Same rule for Triangle.
            getCbScatterTriangle().setOnClickListener(v -> {
                if (getCbScatterTriangle().isChecked()) {
                    getCbScatterCircle().setChecked(false);
                    getCbScatterSquare().setChecked(false);
                    getCbScatterCross().setChecked(false);
                    getCbScatterUp().setChecked(false);
                    getCbScatterDown().setChecked(false);
                }
            });

            // Same rule for Cross.
            getCbScatterCross().setOnClickListener(v -> {
                if (getCbScatterCross().isChecked()) {
                    getCbScatterCircle().setChecked(false);
                    getCbScatterSquare().setChecked(false);
                    getCbScatterTriangle().setChecked(false);
                    getCbScatterUp().setChecked(false);
                    getCbScatterDown().setChecked(false);
                }
            });

            // Same rule for Up.
            getCbScatterUp().setOnClickListener(v -> {
                if (getCbScatterUp().isChecked()) {
                    getCbScatterCircle().setChecked(false);
                    getCbScatterSquare().setChecked(false);
                    getCbScatterTriangle().setChecked(false);
                    getCbScatterCross().setChecked(false);
                    getCbScatterDown().setChecked(false);
                }
            });

            // Last of the six listeners; a new shape checkbox must get its own listener and be
            // added to the clear list of each existing one, or exclusivity breaks.
            getCbScatterDown().setOnClickListener(v -> {
                if (getCbScatterDown().isChecked()) {
                    getCbScatterCircle().setChecked(false);
                    getCbScatterSquare().setChecked(false);
                    getCbScatterTriangle().setChecked(false);
                    getCbScatterCross().setChecked(false);
                    getCbScatterUp().setChecked(false);
                }
            });
        }

        // The defaults screen only shows the checkboxes, not per-chart values
        if(isDefaultsScreen) {
            // These two labels are looked up locally because nothing outside this branch uses
            // them.
            TextView scatterColorTag = getScatterConfigurationsLayout().findViewById(R.id.scatter_color_tag);
            TextView scatterValueColorTag = getScatterConfigurationsLayout().findViewById(R.id.scatter_value_color_tag);
            scatterColorTag.setVisibility(View.GONE);
            scatterValueColorTag.setVisibility(View.GONE);

            // Hides the inputs whose values belong to a single chart: both color sliders and the
            // X, Y, legend, shape size and value size fields.
            getScatterShapeColorSlider().setVisibility(View.GONE);
            getScatterValueColorSlider().setVisibility(View.GONE);
            getScatterXValuesWrapper().setVisibility(View.GONE);
            getScatterYValuesWrapper().setVisibility(View.GONE);
            getScatterLegendWrapper().setVisibility(View.GONE);
            getScatterShapeSizeWrapper().setVisibility(View.GONE);
            getScatterValueSizeWrapper().setVisibility(View.GONE);

            // Collapses the section that was expanded earlier, passing 145 to
            // LayoutChanges.collapse, so the defaults screen opens with this section shut.
            LayoutChanges.collapse(getContext(), getScatterConfigurationsLayout(), 145, getScatterMenuImage());
        }
    }

    /**
     * Each flag is first reset to false and then set true only if its checkbox is checked, which
     * makes it equal to isChecked(). For example, with only Circle and Values checked,
     * circleEnabled and valuesEnabled become true and the other six become false. Callers must run
     * this before saveScatterConfigurations.
     */
    public void configureScatterChecks() {
        getScatterChartProperties().setValuesEnabled(false);
        if(getCbScatterValues().isChecked()) {
            getScatterChartProperties().setValuesEnabled(true);
        }

        getScatterChartProperties().setMultiColorsEnabled(false);
        if(getCbScatterMultiColors().isChecked()) {
            getScatterChartProperties().setMultiColorsEnabled(true);
        }

        getScatterChartProperties().setCircleEnabled(false);
        if(getCbScatterCircle().isChecked()) {
            getScatterChartProperties().setCircleEnabled(true);
        }

        getScatterChartProperties().setSquareEnabled(false);
        if(getCbScatterSquare().isChecked()) {
            getScatterChartProperties().setSquareEnabled(true);
        }

        getScatterChartProperties().setTriangleEnabled(false);
        if(getCbScatterTriangle().isChecked()) {
            getScatterChartProperties().setTriangleEnabled(true);
        }

        getScatterChartProperties().setCrossEnabled(false);
        if(getCbScatterCross().isChecked()) {
            getScatterChartProperties().setCrossEnabled(true);
        }

        getScatterChartProperties().setUpEnabled(false);
        if(getCbScatterUp().isChecked()) {
            getScatterChartProperties().setUpEnabled(true);
        }

        getScatterChartProperties().setDownEnabled(false);
        if(getCbScatterDown().isChecked()) {
            getScatterChartProperties().setDownEnabled(true);
        }
    }

    /**
     * Copies into the GraphProperties' scatter properties from the instance passed as the
     * argument, not necessarily this one. The five text fields are stored as their current
     * strings, so an empty field saves "".
     */
    public void saveScatterConfigurations(ScatterConfigurations scatterConfigurations, GraphProperties graphProperties) {
        graphProperties.getScatterChartProperties().setxValues(scatterConfigurations.getEtScatterXVals().getText().toString());
        graphProperties.getScatterChartProperties().setyValues(scatterConfigurations.getEtScatterYVals().getText().toString());
        graphProperties.getScatterChartProperties().setLegend(scatterConfigurations.getEtScatterLegend().getText().toString());
        graphProperties.getScatterChartProperties().setShapeSize(scatterConfigurations.getEtScatterShapeSize().getText().toString());
        graphProperties.getScatterChartProperties().setValueSize(scatterConfigurations.getEtScatterValueSize().getText().toString());
        // The eight flags come from the argument's ScatterChartProperties, not straight from its
        // checkboxes, so they reflect the last configureScatterChecks call on that instance.
        graphProperties.getScatterChartProperties().setValuesEnabled(scatterConfigurations.getScatterChartProperties().getValuesEnabled());
        graphProperties.getScatterChartProperties().setMultiColorsEnabled(scatterConfigurations.getScatterChartProperties().getMultiColorsEnabled());
        graphProperties.getScatterChartProperties().setCircleEnabled(scatterConfigurations.getScatterChartProperties().getCircleEnabled());
        graphProperties.getScatterChartProperties().setSquareEnabled(scatterConfigurations.getScatterChartProperties().getSquareEnabled());
        graphProperties.getScatterChartProperties().setTriangleEnabled(scatterConfigurations.getScatterChartProperties().getTriangleEnabled());
        graphProperties.getScatterChartProperties().setCrossEnabled(scatterConfigurations.getScatterChartProperties().getCrossEnabled());
        graphProperties.getScatterChartProperties().setUpEnabled(scatterConfigurations.getScatterChartProperties().getUpEnabled());
        graphProperties.getScatterChartProperties().setDownEnabled(scatterConfigurations.getScatterChartProperties().getDownEnabled());
        // Stores each slider's selected item, which loadScatterConfigurations later feeds back to
        // setSelection.
        graphProperties.getScatterChartProperties().setSelectedShapeColor(scatterConfigurations.getScatterShapeColorSlider().getSelectedItem());
        graphProperties.getScatterChartProperties().setSelectedValueColor(scatterConfigurations.getScatterValueColorSlider().getSelectedItem());
    }

    /**
     * Reverse of saveScatterConfigurations: writes the stored strings, flags and slider selections
     * into the given instance's widgets, replacing any text the user typed.
     */
    public void loadScatterConfigurations(ScatterConfigurations scatterConfigurations, GraphProperties graphProperties) {
        scatterConfigurations.getEtScatterXVals().setText(graphProperties.getScatterChartProperties().getxValues());
        scatterConfigurations.getEtScatterYVals().setText(graphProperties.getScatterChartProperties().getyValues());
        scatterConfigurations.getEtScatterLegend().setText(graphProperties.getScatterChartProperties().getLegend());
        scatterConfigurations.getEtScatterShapeSize().setText(graphProperties.getScatterChartProperties().getShapeSize());
        scatterConfigurations.getEtScatterValueSize().setText(graphProperties.getScatterChartProperties().getValueSize());
        // Each checkbox is reset and then checked only if its stored flag is true. setChecked does
        // not fire OnClickListener, so the exclusive-shape rule is not applied here, and every
        // stored shape flag that is true appears checked.
        scatterConfigurations.getCbScatterValues().setChecked(false);
        if(graphProperties.getScatterChartProperties().getValuesEnabled()) {
            scatterConfigurations.getCbScatterValues().setChecked(true);
        }
        scatterConfigurations.getCbScatterMultiColors().setChecked(false);
        if(graphProperties.getScatterChartProperties().getMultiColorsEnabled()) {
            scatterConfigurations.getCbScatterMultiColors().setChecked(true);
        }
        scatterConfigurations.getCbScatterCircle().setChecked(false);
        if(graphProperties.getScatterChartProperties().getCircleEnabled()) {
            scatterConfigurations.getCbScatterCircle().setChecked(true);
        }
        scatterConfigurations.getCbScatterSquare().setChecked(false);
        if(graphProperties.getScatterChartProperties().getSquareEnabled()) {
            scatterConfigurations.getCbScatterSquare().setChecked(true);
        }
        scatterConfigurations.getCbScatterTriangle().setChecked(false);
        if(graphProperties.getScatterChartProperties().getTriangleEnabled()) {
            scatterConfigurations.getCbScatterTriangle().setChecked(true);
        }
        scatterConfigurations.getCbScatterCross().setChecked(false);
        if(graphProperties.getScatterChartProperties().getCrossEnabled()) {
            scatterConfigurations.getCbScatterCross().setChecked(true);
        }
        scatterConfigurations.getCbScatterUp().setChecked(false);
        if(graphProperties.getScatterChartProperties().getUpEnabled()) {
            scatterConfigurations.getCbScatterUp().setChecked(true);
        }
        scatterConfigurations.getCbScatterDown().setChecked(false);
        if(graphProperties.getScatterChartProperties().getDownEnabled()) {
            scatterConfigurations.getCbScatterDown().setChecked(true);
        }
        // Restores both slider selections, replacing the starting positions 8 and 4 set during
        // construction.
        scatterConfigurations.getScatterShapeColorSlider().setSelection(graphProperties.getScatterChartProperties().getSelectedShapeColor());
        scatterConfigurations.getScatterValueColorSlider().setSelection(graphProperties.getScatterChartProperties().getSelectedValueColor());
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

    public View getScatterConfigurationsLayout() {
        return scatterConfigurationsLayout;
    }

    public void setScatterConfigurationsLayout(View scatterConfigurationsLayout) {
        this.scatterConfigurationsLayout = scatterConfigurationsLayout;
    }

    public EditText getEtScatterXVals() {
        return etScatterXVals;
    }

    public void setEtScatterXVals(EditText etScatterXVals) {
        this.etScatterXVals = etScatterXVals;
    }

    public EditText getEtScatterYVals() {
        return etScatterYVals;
    }

    public void setEtScatterYVals(EditText etScatterYVals) {
        this.etScatterYVals = etScatterYVals;
    }

    public EditText getEtScatterLegend() {
        return etScatterLegend;
    }

    public void setEtScatterLegend(EditText etScatterLegend) {
        this.etScatterLegend = etScatterLegend;
    }

    public EditText getEtScatterShapeSize() {
        return etScatterShapeSize;
    }

    public void setEtScatterShapeSize(EditText etScatterShapeSize) {
        this.etScatterShapeSize = etScatterShapeSize;
    }

    public EditText getEtScatterValueSize() {
        return etScatterValueSize;
    }

    public void setEtScatterValueSize(EditText etScatterValueSize) {
        this.etScatterValueSize = etScatterValueSize;
    }

    public CheckBox getCbScatterValues() {
        return cbScatterValues;
    }

    public void setCbScatterValues(CheckBox cbScatterValues) {
        this.cbScatterValues = cbScatterValues;
    }

    public CheckBox getCbScatterMultiColors() {
        return cbScatterMultiColors;
    }

    public void setCbScatterMultiColors(CheckBox cbScatterMultiColors) {
        this.cbScatterMultiColors = cbScatterMultiColors;
    }

    public CheckBox getCbScatterCircle() {
        return cbScatterCircle;
    }

    public void setCbScatterCircle(CheckBox cbScatterCircle) {
        this.cbScatterCircle = cbScatterCircle;
    }

    public CheckBox getCbScatterSquare() {
        return cbScatterSquare;
    }

    public void setCbScatterSquare(CheckBox cbScatterSquare) {
        this.cbScatterSquare = cbScatterSquare;
    }

    public CheckBox getCbScatterTriangle() {
        return cbScatterTriangle;
    }

    public void setCbScatterTriangle(CheckBox cbScatterTriangle) {
        this.cbScatterTriangle = cbScatterTriangle;
    }

    public CheckBox getCbScatterCross() {
        return cbScatterCross;
    }

    public void setCbScatterCross(CheckBox cbScatterCross) {
        this.cbScatterCross = cbScatterCross;
    }

    public CheckBox getCbScatterUp() {
        return cbScatterUp;
    }

    public void setCbScatterUp(CheckBox cbScatterUp) {
        this.cbScatterUp = cbScatterUp;
    }

    public CheckBox getCbScatterDown() {
        return cbScatterDown;
    }

    public void setCbScatterDown(CheckBox cbScatterDown) {
        this.cbScatterDown = cbScatterDown;
    }

    public ColorSlider getScatterValueColorSlider() {
        return scatterValueColorSlider;
    }

    public void setScatterValueColorSlider(ColorSlider scatterValueColorSlider) {
        this.scatterValueColorSlider = scatterValueColorSlider;
    }

    public ColorSlider getScatterShapeColorSlider() {
        return scatterShapeColorSlider;
    }

    public void setScatterShapeColorSlider(ColorSlider scatterShapeColorSlider) {
        this.scatterShapeColorSlider = scatterShapeColorSlider;
    }

    public TextInputLayout getScatterXValuesWrapper() {
        return scatterXValuesWrapper;
    }

    public void setScatterXValuesWrapper(TextInputLayout scatterXValuesWrapper) {
        this.scatterXValuesWrapper = scatterXValuesWrapper;
    }

    public TextInputLayout getScatterYValuesWrapper() {
        return scatterYValuesWrapper;
    }

    public void setScatterYValuesWrapper(TextInputLayout scatterYValuesWrapper) {
        this.scatterYValuesWrapper = scatterYValuesWrapper;
    }

    public TextInputLayout getScatterLegendWrapper() {
        return scatterLegendWrapper;
    }

    public void setScatterLegendWrapper(TextInputLayout scatterLegendWrapper) {
        this.scatterLegendWrapper = scatterLegendWrapper;
    }

    public TextInputLayout getScatterShapeSizeWrapper() {
        return scatterShapeSizeWrapper;
    }

    public void setScatterShapeSizeWrapper(TextInputLayout scatterShapeSizeWrapper) {
        this.scatterShapeSizeWrapper = scatterShapeSizeWrapper;
    }

    public TextInputLayout getScatterValueSizeWrapper() {
        return scatterValueSizeWrapper;
    }

    public void setScatterValueSizeWrapper(TextInputLayout scatterValueSizeWrapper) {
        this.scatterValueSizeWrapper = scatterValueSizeWrapper;
    }

    public ImageView getScatterMenuImage() {
        return scatterMenuImage;
    }

    public void setScatterMenuImage(ImageView scatterMenuImage) {
        this.scatterMenuImage = scatterMenuImage;
    }

    /**
     * Returns the live object that save reads its flags from, so changes made through this
     * reference change what gets saved.
     */
    public ScatterChartProperties getScatterChartProperties() {
        return scatterChartProperties;
    }

    /**
     * Replacing the object drops the flags written by configureScatterChecks and the "25" and "8"
     * size seeds until those steps run again.
     */
    public void setScatterChartProperties(ScatterChartProperties scatterChartProperties) {
        this.scatterChartProperties = scatterChartProperties;
    }
}
