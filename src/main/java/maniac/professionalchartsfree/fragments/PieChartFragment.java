/*
 * Shows a pie chart and a customization form in one fragment and switches between them through
 * SwitchViews. newInstance stores an optional GraphProperties in the arguments, and onCreateView
 * reads it back. onCreateView then builds the general and pie configuration frames and both boom
 * menus, and fills the form from the loaded properties if there are any. The apply button runs
 * validateFields, then setValuesWithoutLabels, then setGraph, which turns the form fields into
 * PieEntry objects and draws them. The save button collects the form into GraphProperties for
 * SaveLoadFragment. The isCustomizationViewEnabled flag is shared by the view switches and
 * onResume.
 */
package maniac.professionalchartsfree.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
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
import maniac.professionalchartsfree.models.PieConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Serves as the OnBoomListener for both of its boom menus. Through the other interfaces it
 * supplies the view switching, menu setup and save/load hooks.
 */
public class PieChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface,
        SaveLoadInterface, OnBoomListener {

    // Initialization of objects.
    private Context context;
    /**
     * Cached in onCreateView and passed to every SwitchViews call that sets up the back button or
     * switches views.
     */
    private FragmentActivity fragmentActivity;
    /**
     * One padding rectangle, 20 on each side, shared by the images of all five ham buttons.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    /**
     * Holds the value returned by the last SwitchViews call. It is true while the customization
     * form is shown, and onResume reads it to show the form again.
     */
    private boolean isCustomizationViewEnabled = false;

    // Graph properties loaded.
    private GraphProperties loadedGraphProperties;

    // Initialization of frames and widgets.
    private GeneralConfigurations generalConfigurations;
    /**
     * Owns the pie form fields and a properties object. validateFields stores the three text sizes
     * in it as strings, and setGraph parses them back.
     */
    private PieConfigurations pieConfigurations;
    private PieChart pieChart;
    private ScrollView mainScroll;
    private BoomMenuButton bmbChartView, bmbCustomizationView;

    /**
     * Rebuilt from the form on every apply, so earlier entries never carry over into a new chart.
     */
    private ArrayList<PieEntry> pieEntries;
    /**
     * Replaced by a new data set each time setGraph runs.
     */
    private PieDataSet pieDataSet;

    // Pie Chart Fragment constructor.
    public static PieChartFragment newInstance(GraphProperties graphProperties) {
        // The key "loaded_graph_properties" must match the one read in loadBundle. A null
        // graphProperties is allowed, and onCreateView then skips loadGraph.
        PieChartFragment pieChartFragment = new PieChartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loaded_graph_properties", graphProperties);
        pieChartFragment.setArguments(bundle);
        return pieChartFragment;
    }

    /**
     * Context and activity are cached first because the configuration frames and menu builders use
     * them. loadBundle runs before loadGraph, and both menus are wired before loadGraph switches
     * views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Finding layout for this fragment.
        View view = layoutInflater.inflate(R.layout.fragment_pie_chart, container, false);
        // Both are stored as fields because the menu listeners and validation run later, outside
        // this method.
        context = getContext();
        fragmentActivity = getActivity();

        // Throws if the fragment has no arguments, for example when it was made without
        // newInstance.
        loadBundle();

        // Getting the instance of Pie Chart.
        pieChart = view.findViewById(R.id.chart);

        // Fabs.
        mainScroll = view.findViewById(R.id.pie_chart_main_scroll);
        // bmbChartView belongs to the chart view and bmbCustomizationView to the form; each one
        // gets its own buttons below.
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        // Initialize Pie Chart frames.
        generalConfigurations = new GeneralConfigurations(getActivity(), context,
                view, getString(R.string.chart_type_pie));
        pieConfigurations = new PieConfigurations(getActivity(), context, view);

        // The whole inflated view is passed as customizationView, so the button listeners switch
        // views and validate against the same root.
        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        // With loaded properties, the form is filled and shown at once instead of the chart.
        if (loadedGraphProperties != null)
            loadGraph(view, loadedGraphProperties);

        return view;
    }

    // Loading variables from bundle.
    private void loadBundle() {
        // requireNonNull fails with a NullPointerException when there are no arguments. A missing
        // key gives null, which makes onCreateView skip loading.
        loadedGraphProperties = (GraphProperties)
                Objects.requireNonNull(getArguments()).getSerializable("loaded_graph_properties");
    }

    @Override
    public void onResume() {
        // loadFragment replaces this fragment, so coming back from the back stack can rebuild the
        // view. The flag restores the form if it was showing when the user left.
        super.onResume();
        if (isCustomizationViewEnabled)
            showCustomizationView(getView());
    }

    private void loadFragment(Fragment fragment, String tag) {
        // requireNonNull fails fast when the fragment is no longer attached to an activity.
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing content_main and adding to the back stack under the tag lets Back return here.
        // commitAllowingStateLoss still commits after the activity state has been saved, but then
        // the transaction can be lost if that state is restored.
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A sample chart is drawn right away, so the chart area is not empty before the first
        // apply.
        super.onViewCreated(view, savedInstanceState);

        // Set the title of activity.
        Objects.requireNonNull(getActivity()).setTitle("Pie Chart");

        // Show demo graph first.
        ProfessionalCharts.utils.pieDemoGraph(pieEntries, pieDataSet, pieChart);
    }

    // Validate the fields and generate the graph.
    private void validateFields(View customizationView) {
        // Errors from an earlier apply are cleared first. The checks below then run in a fixed
        // order, and the first failing field stops validation and gets the back button set up for
        // it.
        ResetErrors.reset(context, customizationView, generalConfigurations, pieConfigurations);

        // The description is checked first, then the values, the labels, the legend and the three
        // text sizes, each with its own error message.
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll,
                generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(pieConfigurations.getEtPieVals(), mainScroll,
                pieConfigurations.getPieConfigurationsLayout(),
                pieConfigurations.getPieValuesWrapper(), "Please provide values")) {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieVals(), fragmentActivity);
            return;
        }

        // After the presence checks, values and labels also go through checkCommaRepetition before
        // their entries are parsed.
        if (FieldValidation.checkCommaRepetition(pieConfigurations.getEtPieVals(), mainScroll,
                pieConfigurations.getPieValuesWrapper(), pieConfigurations.getPieConfigurationsLayout())) {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getGeneralConfigurationsLayout(),
                generalConfigurations.getLabelsWrapper(), "Please provide labels")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getLabelsWrapper(),
                generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(pieConfigurations.getEtPieLegend(), mainScroll,
                pieConfigurations.getPieConfigurationsLayout(),
                pieConfigurations.getPieLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieLegend(), fragmentActivity);
            return;
        }

        // checkForLimit returns true when the label size is allowed (8 to 24). A reported size of
        // 0 stores the default "16"; for example, entering 12 stores "12". A false result stops
        // validation here.
        if (FieldValidation.checkForLimit(pieConfigurations.getEtPieLabelsSize(), mainScroll,
                pieConfigurations.getPieConfigurationsLayout(), pieConfigurations.getPieLabelsSizeWrapper(),
                8, 24, "Please insert text size between 8 and 24")) {
            if (FieldValidation.getSize() != 0) {
                pieConfigurations.getPieChartProperties().setLabelTextSize(String.valueOf(FieldValidation.getSize()));
            } else
                pieConfigurations.getPieChartProperties().setLabelTextSize("16");
        } else {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieLabelsSize(), fragmentActivity);
            return;
        }

        // Same range and default of 16 as the label size, here for the value text size.
        if (FieldValidation.checkForLimit(pieConfigurations.getEtPieValuesSize(), mainScroll,
                pieConfigurations.getPieConfigurationsLayout(), pieConfigurations.getPieValuesSizeWrapper(),
                8, 24, "Please insert text size between 8 and 24")) {
            if (FieldValidation.getSize() != 0) {
                pieConfigurations.getPieChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            } else
                pieConfigurations.getPieChartProperties().setValueTextSize("16");
        } else {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieValuesSize(), fragmentActivity);
            return;
        }

        // Same range and default of 16 as the label size, here for the center text size. setGraph
        // later parses all three stored strings.
        if (FieldValidation.checkForLimit(pieConfigurations.getEtPieCenterTextSize(), mainScroll,
                pieConfigurations.getPieConfigurationsLayout(), pieConfigurations.getPieCenterTextSizeWrapper(),
                8, 24, "Please insert text size between 8 and 24")) {
            if (FieldValidation.getSize() != 0) {
                pieConfigurations.getPieChartProperties().setCenterTextSize(
                        String.valueOf(FieldValidation.getSize()));
            } else
                pieConfigurations.getPieChartProperties().setCenterTextSize("16");
        } else {
            SwitchViews.configureBackButton(pieConfigurations.getEtPieCenterTextSize(), fragmentActivity);
            return;
        }

        // The checks are configured before the chart is built, just as getGraphProperties does
        // before saving.
        configureChecks();
        setValuesWithoutLabels(customizationView);
    }

    // In this method, values for Pie Chart graph are formatted and set.
    private void setValuesWithoutLabels(View customizationView) {
        // Values and labels are split from their text fields, and the two arrays are paired by
        // index below.
        float[] pieValues = FormatValues.getEntries(context, pieConfigurations.getEtPieVals());
        String[] labels = ProfessionalCharts.utils.getLabelEntries(generalConfigurations.getEtLabels());

        // An empty value list or unequal counts stop the apply. For example, 3 values and 2 labels
        // put the same message on both fields, and the back button goes to the field that
        // checkNumberOfLabels returns. No chart is drawn.
        if (pieValues.length == 0 || pieValues.length != labels.length) {
            SwitchViews.configureBackButton(
                    FieldValidation.checkNumberOfLabels(pieValues, labels, pieConfigurations.getEtPieVals(),
                            generalConfigurations.getEtLabels(), mainScroll,
                            pieConfigurations.getPieConfigurationsLayout(),
                            generalConfigurations.getGeneralConfigurationsLayout(), pieConfigurations.getPieValuesWrapper(),
                            generalConfigurations.getLabelsWrapper(),
                            "Number of values and labels should be equal", "Number of values and labels should be equal"),
                    fragmentActivity);
            return;
        }

        pieEntries = new ArrayList<>();
        for (int i = 0; i < pieValues.length; ++i) {
            // Each entry is built on its own. If one fails, its message is shown in a toast, that
            // slice is left out and the loop goes on.
            try {
                pieEntries.add(new PieEntry(pieValues[i], labels[i]));
            } catch (Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Switches to the chart view even if no entry was built. setGraph runs only when at least
        // one entry exists.
        showChartView(customizationView);

        if (pieEntries.size() != 0)
            setGraph(pieEntries);
    }

    // Setting and visualizing graph on screen.
    private void setGraph(ArrayList<PieEntry> pieEntries) {
        // The legend field text becomes the label of the data set. COLORFUL_COLORS is cycled over
        // the slices in order.
        pieDataSet = new PieDataSet(pieEntries, pieConfigurations.getEtPieLegend().getText().toString());
        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieDataSet.setHighlightEnabled(true);

        // Float.parseFloat relies on the size strings that validateFields stored, so setGraph is
        // only reached after validation passes.
        pieDataSet.setValueTextSize(Float.parseFloat(pieConfigurations.getPieChartProperties().getValueTextSize()));
        pieDataSet.setValueTextColor(pieConfigurations.getPieValuesColorSlider().getSelectedColor());
        // Each option is first turned off and then on only if its flag is set, so a setting from
        // an earlier apply never stays on the reused chart.
        pieDataSet.setDrawValues(false);
        if (pieConfigurations.getPieChartProperties().getValuesEnabled())
            pieDataSet.setDrawValues(true);

        // Slices get a gap of 5 when split slices are enabled and touch (0) otherwise.
        pieDataSet.setSliceSpace(0);
        if (pieConfigurations.getPieChartProperties().getSplitSliceEnabled())
            pieDataSet.setSliceSpace(5);

        PieData data = new PieData(pieDataSet);
        pieChart.setData(data);

        // The legend, description, center hole and center text are all reset to off and enabled by
        // their flags in the same way.
        pieChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled())
            pieChart.getLegend().setEnabled(true);

        pieChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            pieChart.getDescription().setEnabled(true);
            // The description text is applied only when the description is enabled.
            pieChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        }

        pieChart.setDrawHoleEnabled(false);
        if (pieConfigurations.getPieChartProperties().getCenterHoleEnabled())
            pieChart.setDrawHoleEnabled(true);

        pieChart.setDrawCenterText(false);
        if (pieConfigurations.getPieChartProperties().getCenterTextEnabled()) {
            pieChart.setDrawCenterText(true);
            pieChart.setCenterText(pieConfigurations.getEtPieCenterText().getText().toString());
        }
        // Center text and label colors are applied whatever the toggles are, so they are already
        // in place when those parts are turned on.
        pieChart.setCenterTextColor(pieConfigurations.getPieCenterTextColorSlider().getSelectedColor());
        pieChart.setEntryLabelColor(pieConfigurations.getPieLabelsColorSlider().getSelectedColor());

        pieChart.setEntryLabelTextSize(Float.parseFloat(pieConfigurations.getPieChartProperties().getLabelTextSize()));
        pieChart.setCenterTextSize(Float.parseFloat(pieConfigurations.getPieChartProperties().getCenterTextSize()));

        // A 1000 ms vertical animation is started. notifyDataSetChanged and invalidate then make
        // the chart recompute and redraw with the new data.
        pieChart.animateY(1000);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

    @Override
    public GraphProperties getGraphProperties() {
        // The checks are configured first. Then each frame writes its own fields into one new
        // GraphProperties object.
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        pieConfigurations.savePieConfigurations(pieConfigurations, graphProperties);
        return graphProperties;
    }

    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        pieConfigurations.configurePieChecks();
    }

    @Override
    public void loadGraph(View customizationView, GraphProperties graphProperties) {
        // Both frames are filled from the saved properties before the form is shown, and then the
        // success toast appears.
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        pieConfigurations.loadPieConfigurations(pieConfigurations, graphProperties);
        showCustomizationView(customizationView);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void configureChartViewMenu(View customizationView) {
        // HAM_3 for both the pieces and the button places matches the three builders added below:
        // create, save to gallery and share.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        // Because this fragment is the listener, onBoomWillHide runs each time either menu closes.
        bmbChartView.setOnBoomListener(this);

        // Create goes back to the customization form without changing the current chart.
        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(customizationView));
        bmbChartView.addBuilder(builder1);

        // Saves a snapshot of the chart as an image named "PieChart " plus a timestamp from
        // FormatValues.
        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), pieChart,
                        "PieChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builder2);

        // Shares a snapshot of the current chart through ChartSnapshot.
        HamButton.Builder builder3 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, pieChart, getActivity()));
        bmbChartView.addBuilder(builder3);
    }

    @Override
    public void configureCustomizationViewMenu(View customizationView) {
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        // HAM_2 matches the two builders added below: apply and save chart.
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbCustomizationView.setOnBoomListener(this);

        // Apply runs the whole validation chain, and a chart is only drawn if every check passes.
        HamButton.Builder builder1 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(customizationView));
        bmbCustomizationView.addBuilder(builder1);

        HamButton.Builder builder2 = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the load/save add-on, a snackbar is shown instead of opening the
                    // save screen.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, customizationView);
                    } else {
                        String chartType = getString(R.string.chart_type_pie);
                        // The current form state is collected and passed to SaveLoadFragment,
                        // which replaces this fragment on the back stack.
                        GraphProperties graphProperties = Objects.requireNonNull(getGraphProperties());
                        loadFragment(new SaveLoadFragment(chartType, graphProperties),
                                getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder2);
    }

    @Override
    public void showChartView(View customizationView) {
        // The returned flag keeps isCustomizationViewEnabled in step with what is actually shown.
        isCustomizationViewEnabled = SwitchViews.showChartView(customizationView, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View customizationView) {
        // Called by the create button, by loadGraph and by onResume, and each call updates the
        // flag.
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(customizationView, fragmentActivity);
    }

    @Override
    public void onBoomWillHide() {
        // Sets up the back button on the root view whenever a menu closes. requireNonNull fails if
        // the view has already been destroyed.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**
     * The remaining callbacks are required by OnBoomListener and do nothing here; the buttons use
     * their own builder listeners.
     */
    @Override
    public void onBackgroundClick() {
    }

    @Override
    public void onBoomDidHide() {
    }

    @Override
    public void onBoomDidShow() {
    }

    @Override
    public void onBoomWillShow() {
    }

    @Override
    public void onClicked(int index, BoomButton boomButton) {
    }
}
