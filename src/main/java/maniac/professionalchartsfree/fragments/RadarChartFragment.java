/*
 * Shows a radar chart and a customization form, switching between the two views with two boom
 * menus. onCreateView reads an optional serialized GraphProperties from the arguments, builds the
 * general and radar configuration helpers, sets up both menus and, when properties were passed in,
 * fills the form from them. The Apply button runs validateFields, which stops at the first failing
 * field, stores the line widths and value text size as strings, builds the entries and calls
 * setGraph, which parses those strings back. isCustomizationViewEnabled records which view is
 * showing so onResume can restore it, and Save turns the form into a GraphProperties for
 * SaveLoadFragment.
 */
package maniac.professionalchartsfree.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.interfaces.BoomMenuButtonInterface;
import maniac.professionalchartsfree.interfaces.SaveLoadInterface;
import maniac.professionalchartsfree.interfaces.SwitchViewsInterface;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.RadarConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

public class RadarChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    /**
     * Padding of 20 on every side, shared by all five ham buttons built in the two menu methods.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    /**
     * Set only from the return values of SwitchViews in showChartView and showCustomizationView;
     * onResume reads it to re-show the customization view.
     */
    private boolean isCustomizationViewEnabled = false;
    private RadarChart radarChart;
    private BoomMenuButton bmbChartView;
    private BoomMenuButton bmbCustomizationView;

    private Context context;
    private FragmentActivity fragmentActivity;

    private GraphProperties loadedGraphProperties;

    /**
     * Rebuilt on every successful apply and read by setGraph; it keeps the previous list when a
     * later apply parses no values, but setGraph is not called then.
     */
    private ArrayList<RadarEntry> radarEntries;

    private GeneralConfigurations generalConfigurations;
    private RadarConfigurations radarConfigurations;
    private ScrollView mainScroll;

    /**
     * The key here must match the one read in loadBundle. A null GraphProperties is allowed and
     * means no chart is loaded. loadBundle calls requireNonNull on the arguments, so a fragment
     * built without this factory throws when its view is created.
     */
    public static RadarChartFragment newInstance(GraphProperties loadedGraphProperties) {
        RadarChartFragment radarChartFragment = new RadarChartFragment();

        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);
        radarChartFragment.setArguments(args);

        return radarChartFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The steps below run in a fixed order. context and fragmentActivity must be set before
        // initializeViews, which passes them to the configuration helpers. The helpers and menus
        // must exist before loadGraph, because it fills the form through them and switches views.
        View view = inflater.inflate(R.layout.fragment_radar_chart, container, false);

        context = getContext();
        fragmentActivity = getActivity();
        loadBundle();
        initializeViews(view);
        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        if(loadedGraphProperties != null)
            loadGraph(view,loadedGraphProperties);

        return view;
    }

    private void loadBundle() {
        loadedGraphProperties = (GraphProperties) Objects.requireNonNull(getArguments()).getSerializable("loaded_graph_properties");
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is non-null here only after onCreateView has returned a view; this restores the
        // customization view when the fragment comes back.
        if(isCustomizationViewEnabled)
            showCustomizationView(getView());
    }

    private void initializeViews(View view) {
        radarChart = view.findViewById(R.id.chart);
        mainScroll = view.findViewById(R.id.radar_chart_main_scroll);
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);
        generalConfigurations = new GeneralConfigurations(getActivity(),context,view,getString(R.string.chart_type_radar));
        radarConfigurations = new RadarConfigurations(getActivity(),context,view);
    }

    /**
     * Replaces whatever is in content_main and pushes the transaction onto the back stack under
     * the given tag. commitAllowingStateLoss does not throw if the activity has already saved its
     * state, but the transaction may then be lost on restore.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Objects.requireNonNull(getActivity()).setTitle("Radar Chart");

        // onViewCreated runs after onCreateView, so the demo graph is drawn even when saved
        // properties were loaded. The form holds the loaded values while the chart shows the demo
        // until Apply is pressed.
        ProfessionalCharts.utils.radarDemoGraph(context, radarChart);
    }

    private void validateFields(View view) {

        // Errors from the previous attempt are cleared first, and configureChecks runs before any
        // field is read. Each check below returns on failure, so only the first bad field is
        // reported, and configureBackButton is given that field's EditText.
        ResetErrors.reset(context, view, generalConfigurations, radarConfigurations);

        configureChecks();

        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForError(radarConfigurations.getEtRadarXVals(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), radarConfigurations.getRadarXValuesWrapper(), "Please provide values")) {
            SwitchViews.configureBackButton(radarConfigurations.getEtRadarXVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(radarConfigurations.getEtRadarXVals(), mainScroll, radarConfigurations.getRadarXValuesWrapper(), radarConfigurations.getRadarConfigurationsLayout())) {
            SwitchViews.configureBackButton(radarConfigurations.getEtRadarXVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForError(radarConfigurations.getEtRadarLegend(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), radarConfigurations.getRadarLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(radarConfigurations.getEtRadarLegend(), fragmentActivity);
            return;
        }
        // checkForLimit returns false when the field is outside 1 to 10. On success, getSize is
        // read right after the matching check. A getSize of 0 is replaced by the range's lower
        // bound, so setGraph's Float.parseFloat always receives a numeric string.
        if (!FieldValidation.checkForLimit(radarConfigurations.getEtRadarLineWidth(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), radarConfigurations.getRadarLineWidthWrapper(), 1, 10, "Please insert line width between 1 and 10")) {

            SwitchViews.configureBackButton(radarConfigurations.getEtRadarLineWidth(), fragmentActivity);
            return;
        } else {
            if (FieldValidation.getSize() != 0)
                radarConfigurations.getRadarChartProperties().setLineWidth(String.valueOf(FieldValidation.getSize()));
            else
                radarConfigurations.getRadarChartProperties().setLineWidth(String.valueOf(1));
        }
        // The inner web line width follows the same rule as the outer width: range 1 to 10, and a
        // zero size falls back to "1".
        if (!FieldValidation.checkForLimit(radarConfigurations.getEtRadarInnerLineWidth(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), radarConfigurations.getRadarInnerLineWidthWrapper(), 1, 10, "Please insert line width between 1 and 10")) {

            SwitchViews.configureBackButton(radarConfigurations.getEtRadarInnerLineWidth(), fragmentActivity);
            return;
        } else {
            if (FieldValidation.getSize() != 0)
                radarConfigurations.getRadarChartProperties().setInnerLineWidth(String.valueOf(FieldValidation.getSize()));
            else
                radarConfigurations.getRadarChartProperties().setInnerLineWidth(String.valueOf(1));
        }
        // Value text size uses the range 8 to 16, and a zero size falls back to "8".
        if ((!FieldValidation.checkForLimit(radarConfigurations.getEtRadarValueSize(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), radarConfigurations.getRadarValueSizeWrapper(), 8, 16, "Please insert value text size between 8 and 16"))) {

            SwitchViews.configureBackButton(radarConfigurations.getEtRadarValueSize(), fragmentActivity);
            return;
        }else {
            if (FieldValidation.getSize() != 0)
                radarConfigurations.getRadarChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            else
                radarConfigurations.getRadarChartProperties().setValueTextSize(String.valueOf(8));
        }
        // The custom-labels flag is read only after configureChecks has run at the top of this
        // method; it decides whether the label field must also be validated.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            setValuesWithLabels(view);
        else
            setValuesWithoutLabels(view);
    }

    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        radarConfigurations.configureRadarChecks();
    }

    /**
     * Builds entries from the values field without checking labels. If no values parse, nothing
     * happens: the view does not switch and the chart is not redrawn.
     */
    private void setValuesWithoutLabels(View view) {
        float[] radarEntryValues;

        radarEntryValues = FormatValues.getEntries(context, radarConfigurations.getEtRadarXVals());

        if (radarEntryValues.length != 0) {
            radarEntries = new ArrayList<>();

            for (float radarEntryValue : radarEntryValues) {
                // Each value is added on its own, so a value that throws is reported in a long
                // toast and skipped, while the rest are kept.
                try {
                    radarEntries.add(new RadarEntry(radarEntryValue));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // The chart view is shown before the graph is set. setGraph runs only when at least
            // one entry survived.
            showChartView(view);

            if(radarEntries.size()!=0)
                setGraph();
        }
    }

    private void setValuesWithLabels(View view) {
        float[] radarEntryValues;
        String[] labels;

        // Labels are split before the label field is validated. They are used only after both
        // label checks pass.
        radarEntryValues = FormatValues.getEntries(context, radarConfigurations.getEtRadarXVals());

        labels = ProfessionalCharts.utils.getLabelEntries(generalConfigurations.getEtLabels());

        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(),mainScroll, generalConfigurations.getGeneralConfigurationsLayout(),generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll,generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        // Values and labels must pair one to one. For example, values "5,3,8" with labels "A,B"
        // give 3 ≠ 2 and take the else branch. Zero parsed values also land there. The mismatch
        // branch passes whatever checkNumberOfLabels returns to configureBackButton.
        if (radarEntryValues.length != 0 && radarEntryValues.length == labels.length) {
            radarEntries = new ArrayList<>();

            for (float radarEntryValue : radarEntryValues) {
                try {
                    radarEntries.add(new RadarEntry(radarEntryValue));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            showChartView(view);

            if(radarEntries.size()!=0)
                setGraph();
        } else
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(radarEntryValues, labels, radarConfigurations.getEtRadarXVals(), generalConfigurations.getEtLabels(), mainScroll, radarConfigurations.getRadarConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), radarConfigurations.getRadarXValuesWrapper(), generalConfigurations.getLabelsWrapper(), "Number of values and labels should be equal", "Number of values and labels should be equal"), fragmentActivity);
    }

    /**
     * Builds a single dataset from radarEntries and applies every setting from the form to the
     * chart. It must be called after validateFields has stored the width and size strings, because
     * they are parsed with Float.parseFloat here.
     */
    public void setGraph() {

        // create a dataset labelled with the legend text
        RadarDataSet set1 = new RadarDataSet(radarEntries, radarConfigurations.getEtRadarLegend().getText().toString());

        // The dataset is tied to the left Y axis.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Highlighting is on for this dataset, and the highlight indicators are drawn in red.
        set1.setHighlightEnabled(true);
        set1.setColor(radarConfigurations.getRadarColorSlider().getSelectedColor());

        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(Color.RED);

        set1.setValueTextSize(Float.parseFloat(radarConfigurations.getRadarChartProperties().getValueTextSize()));
        set1.setValueTextColor(radarConfigurations.getRadarValueColorSlider().getSelectedColor());

        // Each flag is first reset to false and then enabled only if its option is on. This way,
        // applying again with an option turned off clears the effect left by an earlier apply.
        set1.setDrawFilled(false);
        if(radarConfigurations.getRadarChartProperties().getFillColorEnabled()){
            set1.setDrawFilled(true);
            // The fill uses the same color as the outline, both from the radar color slider.
            set1.setFillColor(radarConfigurations.getRadarColorSlider().getSelectedColor());
        }

        set1.setDrawValues(false);
        if (radarConfigurations.getRadarChartProperties().getValuesEnabled())
            set1.setDrawValues(true);

        RadarData data = new RadarData(set1);

        radarChart.setDrawWeb(false);
        if (radarConfigurations.getRadarChartProperties().getDrawWebEnabled())
            radarChart.setDrawWeb(true);

        radarChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled())
            radarChart.getLegend().setEnabled(true);

        radarChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            radarChart.getDescription().setEnabled(true);
            radarChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        }

        // The formatter maps an axis value to a label by index modulo the label count. For
        // example, value 4 with labels A,B,C gives index 1, so "B". Labels are split once, when
        // the formatter is created, so editing the field later has no effect until the next apply.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            radarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

                private String[] labels = ProfessionalCharts.utils.getLabelEntries(generalConfigurations.getEtLabels());

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return labels[(int) value % labels.length];
                }
            });
        } else {
            // Without custom labels, the axis text is taken from the values field itself, so each
            // spoke is named by its own value.
            radarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

                private String[] labels = ProfessionalCharts.utils.getLabelEntries(radarConfigurations.getEtRadarXVals());

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return labels[(int) value % labels.length];
                }
            });
        }

        // The X range is widened by one unit on each side of the data's own minimum and maximum.
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setAxisMaximum(data.getXMax() + 1f);
        xAxis.setAxisMinimum(data.getXMin() - 1f);

        radarChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            radarChart.setDrawMarkers(true);
            // The marker uses text size 16 in white. It is offset left by half its width and up by
            // its height plus 25, which places it above and centered on the touched point.
            CustomMarkerView customMarkerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            customMarkerView.setOffset(-customMarkerView.getWidth() / 2f, -customMarkerView.getHeight() - 25);
            radarChart.setMarker(customMarkerView);
        }

        radarChart.setWebLineWidth(Float.parseFloat(radarConfigurations.getRadarChartProperties().getLineWidth()));
        radarChart.setWebLineWidthInner(Float.parseFloat(radarConfigurations.getRadarChartProperties().getInnerLineWidth()));
        // The outer and inner web lines both use the same web color slider.
        radarChart.setWebColor(radarConfigurations.getRadarWebColorSlider().getSelectedColor());
        radarChart.setWebColorInner(radarConfigurations.getRadarWebColorSlider().getSelectedColor());

        radarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        radarChart.animateY(1000);

        // Data is attached last, after the dataset and chart options are configured.
        radarChart.setData(data);
    }

    @Override
    public GraphProperties getGraphProperties() {
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();

        generalConfigurations.saveGeneralConfigurations(generalConfigurations,graphProperties);
        radarConfigurations.saveRadarConfigurations(radarConfigurations,graphProperties);

        return graphProperties;
    }

    @Override
    public void loadGraph(View view, GraphProperties graphProperties){

        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        radarConfigurations.loadRadarConfigurations(radarConfigurations, graphProperties);

        showCustomizationView(view);

        Toasty.success(context,R.string.chart_loaded,Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void configureChartViewMenu(View view) {
        // HAM_3 piece and button placement matches the three builders added below: create, save to
        // gallery and share. Registering this fragment as listener routes menu events to the
        // OnBoom callbacks at the end of the class.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbChartView.setOnBoomListener(this);

        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(view));
        bmbChartView.addBuilder(builder);

        // The gallery image name is "RadarChart " followed by a timestamp from FormatValues.
        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), radarChart, "RadarChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builder1);

        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, radarChart, getActivity()));
        bmbChartView.addBuilder(builder2);
    }

    @Override
    public void configureCustomizationViewMenu(View view) {
        // HAM_2 placement matches the two builders added here: apply and save.
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbCustomizationView.setOnBoomListener(this);

        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(view));
        bmbCustomizationView.addBuilder(builder);

        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                            // Without the add-on, a snackbar is shown instead of navigating. With
                            // it, the current form is captured through getGraphProperties and
                            // passed to a new SaveLoadFragment placed on the back stack.
                            if(!ProfessionalCharts.isLoadSaveAddonActivated())
                                ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(),context,view);
                            else
                                loadFragment(new SaveLoadFragment(getString(R.string.chart_type_radar),Objects.requireNonNull(getGraphProperties())), getString(R.string.save_load_fragment_tag));
                        });
        bmbCustomizationView.addBuilder(builder1);
    }

    @Override
    public void showChartView(View view) {
        // Records which view SwitchViews left visible, so onResume can restore it.
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View view) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }

    /**
     * Left empty: the menus act through each builder's own listener, and only onBoomWillHide
     * reacts to menu events.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }

    @Override
    public void onBoomWillHide() {
        // Runs as either menu starts to close and reapplies the back-button handling on the
        // fragment's root view. requireNonNull throws if the view has already been destroyed.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onBoomDidShow() {

    }

}
