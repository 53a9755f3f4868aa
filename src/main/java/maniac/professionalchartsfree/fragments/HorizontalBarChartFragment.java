/*
 * Turns numbers typed into a customization form into an MPAndroidChart horizontal bar chart, and
 * lets the user save, share, store or reload that chart. Two boom menus drive it: the
 * customization menu's Apply runs validateFields, which stops at the first bad field or passes to
 * setValuesWithLabels or setValuesWithoutLabels; these build the entries, switch to the chart view
 * and call setGraph. The four configuration models built in onCreateView hold the form state, and
 * both drawing (setGraph) and saving (getGraphProperties) read from them. A GraphProperties passed
 * through newInstance is loaded into those models once the menus exist, and the fragment then
 * opens on the form.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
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
import java.util.Arrays;
import java.util.Objects;

import maniac.professionalchartsfree.ProfessionalCharts;
import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.interfaces.BoomMenuButtonInterface;
import maniac.professionalchartsfree.interfaces.SaveLoadInterface;
import maniac.professionalchartsfree.interfaces.SwitchViewsInterface;
import maniac.professionalchartsfree.models.BarConfigurations;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * One fragment instance keeps its chart, entries and labels across repeated Apply presses, so
 * setGraph resets every option before re-enabling it from the current flags.
 */
public class HorizontalBarChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface,
        SaveLoadInterface, OnBoomListener {
    /**
     * Rebuilt by each setGraph call from the latest entries and legend text.
     */
    private BarDataSet barDataSet;
    /**
     * Null until the first valid Apply; after that each valid Apply replaces it with a new list.
     */
    private ArrayList<BarEntry> barEntries;
    /**
     * The same list instance is kept and cleared and refilled on each labelled Apply, so the
     * IndexAxisValueFormatter built from it and the demo graph see one shared list.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * The one chart view that every setGraph call reconfigures, and the view that the snapshot and
     * share buttons capture.
     */
    private HorizontalBarChart barChart;

    //Bmb configurations
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    /**
     * bmbChartView is the menu shown with the chart (create, save to gallery, share);
     * bmbCustomizationView is the menu shown with the form (apply, save chart).
     */
    private BoomMenuButton bmbChartView, bmbCustomizationView;

    //For switching to customization view
    private ScrollView mainScroll;
    /**
     * Holds the value returned by SwitchViews on each view switch; onResume reads it to decide
     * whether to show the form again.
     */
    private boolean isCustomizationViewEnabled = false;

    //Model objects
    private GeneralConfigurations generalConfigurations;
    /**
     * Owns the bar fields: x values, y values, legend, value size, colour sliders and the bar
     * chart properties that setGraph reads.
     */
    private BarConfigurations barConfigurations;
    /**
     * Each limit line model holds its own value field, label field, colour slider and axis choice,
     * read by the matching setup method.
     */
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    //Activity level variables
    private Context context;
    /**
     * Captured in onCreateView and passed to every SwitchViews call, so each of those calls
     * assumes onCreateView has already run.
     */
    private FragmentActivity fragmentActivity;

    //For loading chart
    private GraphProperties loadedGraphProperties;

    //Standard constructor method
    public HorizontalBarChartFragment() {
        // Required empty public constructor
    }

    /**
     * The way to create this fragment: loadBundle demands a non-null arguments bundle, so an
     * instance built only with the empty constructor throws in onCreateView. Pass null to open a
     * blank chart.
     */
    public static HorizontalBarChartFragment newInstance(GraphProperties graphProperties) {
        HorizontalBarChartFragment horizontalBarChartFragment = new HorizontalBarChartFragment();

        // The properties travel as a Serializable in the arguments bundle, so GraphProperties must
        // stay Serializable for this to work.
        Bundle args = new Bundle();
        // The key must match the one read in loadBundle.
        args.putSerializable("loaded_graph_properties", graphProperties);

        // Arguments are set before the fragment is attached, so loadBundle can read them in
        // onCreateView.
        horizontalBarChartFragment.setArguments(args);

        // The returned fragment is not yet attached; onCreateView does all view work.
        return horizontalBarChartFragment;
    }

    /**
     * Order matters: context and activity are needed by the configuration constructors and the
     * menus, the models must exist before the menus and loadGraph use them, and loadGraph runs
     * last so the form it fills is already built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_horizontal_bar_chart, container, false);

        //Activity level variables
        context = getContext();
        // Both values are taken once per view creation; the SwitchViews calls below use
        // fragmentActivity.
        fragmentActivity = getActivity();

        // load loadedGraphProperties from bundle
        loadBundle();

        //Finding View by ids
        barChart = fragmentView.findViewById(R.id.chart);
        // mainScroll is passed to every FieldValidation check along with the field and wrapper
        // that failed.
        mainScroll = fragmentView.findViewById(R.id.bar_chart_main_scroll);
        // Both menus come from this fragment's layout, so each onCreateView gets new menus and
        // configures them again.
        bmbChartView = fragmentView.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = fragmentView.findViewById(R.id.bmb_customization_view);

        //Creating objects
        generalConfigurations = new GeneralConfigurations(getActivity(), context, fragmentView);
        // The bar model is given the id of its section layout and its title string, unlike the
        // other three models.
        barConfigurations = new BarConfigurations(getActivity(), context, fragmentView, R.id.bars_configurations,
                getString(R.string.bar_config));
        // The limit line models read their widgets from the same inflated view as the others.
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, fragmentView);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, fragmentView);

        //Configuring menus
        configureChartViewMenu(fragmentView);
        // Both menus are filled before any graph is loaded, so their buttons work as soon as the
        // view shows.
        configureCustomizationViewMenu(fragmentView);

        // load loaded graph
        if (loadedGraphProperties != null) {
            // Only runs when newInstance was given a non-null GraphProperties; loadGraph fills the
            // forms, switches to the customization view and shows a success toast.
            loadGraph(fragmentView, loadedGraphProperties);
        }

        // At this point no chart has been drawn; the demo graph is drawn in onViewCreated.
        return fragmentView;
    }

    /**
     * Called from onCreateView before any model exists; it only sets loadedGraphProperties.
     */
    private void loadBundle() {

        Bundle bundle = getArguments();

        // Throws a NullPointerException when the fragment was created without arguments, such as
        // through the bare constructor.
        Objects.requireNonNull(bundle);

        // The result is null when newInstance was given null, and onCreateView then skips
        // loadGraph.
        loadedGraphProperties = (GraphProperties) bundle.getSerializable("loaded_graph_properties");
    }

    /**
     * Runs every time the fragment comes back to the foreground, including after it is popped back
     * from the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Shows the form again when the flag says it was last visible, using the current root
        // view.
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    //Method to load Fragments on Fragment Stack
    private void loadFragment(Fragment fragment, String fragmentTag) {
        // Throws when the fragment is detached; the new fragment replaces whatever is in
        // content_main.
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // Pushing the transaction with a tag means Back brings this fragment back, and onResume
        // then restores its view.
        fragmentTransaction.addToBackStack(fragmentTag);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of that transaction not being kept if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so context, barChart and the models are already set.
        super.onViewCreated(view, savedInstanceState);

        // Throws if the fragment is not attached.
        Objects.requireNonNull(getActivity()).setTitle("Horizontal Bar Chart");

        // Passes the fields as they stand: on the first creation barEntries and barDataSet are
        // still null, and labels is the empty list set up at construction.
        ProfessionalCharts.utils.barDemoGraph(context, barEntries, barDataSet, labels, barChart);
    }

    //Method to validate user inputs
    private void validateFields(View fragmentView) {
        //Resetting all errors
        ResetErrors.reset(context, fragmentView, generalConfigurations, barConfigurations);

        //Applying configurations
        configureChecks();

        //Validating user inputs
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll,
                generalConfigurations.getEtDescription(), generalConfigurations.getDescriptionWrapper(),
                context.getResources().getString(R.string.provide_description))) {
            // Each failing check passes the field that failed to SwitchViews.configureBackButton
            // and returns, so one Apply reports only the first error.
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }
        // The x-value checks are skipped when custom labels are on, because each label's index
        // then serves as the x value.
        if (!(generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())) {
            // Runs before the comma and order checks, so the checks after it only ever see a
            // non-empty field.
            if (FieldValidation.checkForError(barConfigurations.getEtBarXVals(), mainScroll,
                    barConfigurations.getBarsConfigurationsLayout(), barConfigurations.getBarXValuesWrapper(),
                    context.getResources().getString(R.string.provide_x_axis_values))) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
            if (FieldValidation.checkCommaRepetition(barConfigurations.getEtBarXVals(), mainScroll,
                    barConfigurations.getBarXValuesWrapper(), barConfigurations.getBarsConfigurationsLayout())) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
            // checkAscending returns true for values in order, so a field such as "1,3,2" fails
            // here and "1,2,3" passes.
            if (!FieldValidation.checkAscending(FormatValues.getEntries(context, barConfigurations.getEtBarXVals()),
                    barConfigurations.getEtBarXVals(), mainScroll, barConfigurations.getBarsConfigurationsLayout(),
                    barConfigurations.getBarXValuesWrapper())) {
                SwitchViews.configureBackButton(barConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
        }
        // The y-value checks run in both modes, since every bar needs a height.
        if (FieldValidation.checkForError(barConfigurations.getEtBarYVals(), mainScroll,
                barConfigurations.getBarsConfigurationsLayout(), barConfigurations.getBarYValuesWrapper(),
                context.getResources().getString(R.string.provide_y_axis_values))) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }
        // Same repeated-comma check as for x, applied to the y values.
        if (FieldValidation.checkCommaRepetition(barConfigurations.getEtBarYVals(), mainScroll,
                barConfigurations.getBarYValuesWrapper(), barConfigurations.getBarsConfigurationsLayout())) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarYVals(), fragmentActivity);
            return;
        }
        // The legend text is required because setGraph uses it as the data set label.
        if (FieldValidation.checkForError(barConfigurations.getEtBarLegend(), mainScroll,
                barConfigurations.getBarsConfigurationsLayout(), barConfigurations.getBarLegendWrapper(),
                context.getResources().getString(R.string.provide_legend))) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarLegend(), fragmentActivity);
            return;
        }
        // The size must fall between 8 and 16; checkForLimit returns false when it does not.
        if (!FieldValidation.checkForLimit(barConfigurations.getEtBarValueSize(), mainScroll,
                barConfigurations.getBarsConfigurationsLayout(), barConfigurations.getBarValueSizeWrapper(), 8, 16,
                context.getResources().getString(R.string.provide_text_size))) {
            SwitchViews.configureBackButton(barConfigurations.getEtBarValueSize(), fragmentActivity);
            return;
        } else {
            // Reads FieldValidation.getSize right after checkForLimit; a size of 12 is used as
            // typed, while a 0 result falls back to 8, the low end of the allowed range.
            if (FieldValidation.getSize() != 0) {
                barConfigurations.getBarChartProperties().setBarValueSize(FieldValidation.getSize());
            } else {
                barConfigurations.getBarChartProperties().setBarValueSize(8);
            }
        }
        // The same flag chooses which x checks ran above and which entry builder runs now.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(fragmentView);
        } else {
            setValuesWithoutLabels(fragmentView);
        }
    }

    //Method to call configureChecks from all configurations
    private void configureChecks() {
        // Called by validateFields and getGraphProperties before either of them reads the
        // configuration properties; all four models are refreshed each time.
        generalConfigurations.configureGeneralChecks();
        barConfigurations.configureBarChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    //Method to set values when custom labels are not enabled
    private void setValuesWithoutLabels(View fragmentView) {
        // Both fields are parsed the same way by FormatValues.getEntries into float arrays.
        float xValues[] = FormatValues.getEntries(context, barConfigurations.getEtBarXVals());
        float yValues[] = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());
        // Entries are built only when there is at least one x and the counts match; "1,2,3" with
        // "5,6" gives 3 and 2, so the else branch reports the mismatch instead.
        if (xValues.length != 0 && xValues.length == yValues.length) {
            barEntries = new ArrayList<>();
            for (int i = 0; i < xValues.length; i++) {
                // An exception on one pair shows a toast and the loop goes on, so the list can end
                // up shorter than the arrays.
                try {
                    barEntries.add(new BarEntry(xValues[i], yValues[i]));
                } catch (Exception e) {

                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // The view switches to the chart before drawing, even if no entry was added.
            showChartView(fragmentView);
            // With an empty list setGraph is skipped and the chart keeps its previous data.
            if (barEntries.size() != 0) {
                setGraph(barEntries);
            }
        } else {
            // checkNumberOfEntries picks which of the two fields to flag and returns the view
            // passed to configureBackButton.
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(xValues, yValues,
                    barConfigurations.getEtBarXVals(), barConfigurations.getEtBarYVals(), mainScroll,
                    barConfigurations.getBarsConfigurationsLayout(), barConfigurations.getBarXValuesWrapper(),
                    barConfigurations.getBarYValuesWrapper(), "Number of xAxis values should be equal to number of " +
                            "yAxis values", "Number of yAxis values should be equal to number of xAxis values"),
                    fragmentActivity);
        }
    }

    //Method to set values when custom labels are enabled
    private void setValuesWithLabels(View fragmentView) {
        // Only the y values are parsed; the x positions come from the label indices.
        float yValues[] = FormatValues.getEntries(context, barConfigurations.getEtBarYVals());
        // The text is split on every comma; String.split drops trailing empty strings, so "a,b,"
        // yields two labels.
        String[] splitLabels = generalConfigurations.getEtLabels().getText().toString().split(",");
        // The split happens before these checks, but its result is only used once both checks
        // pass.
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(),
                "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll,
                generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        // "Jan,Feb,Mar" with "4,5,6" gives three of each and entries (0,4), (1,5), (2,6), which
        // the formatter later shows as Jan, Feb, Mar.
        if (splitLabels.length != 0 && yValues.length == splitLabels.length) {
            barEntries = new ArrayList<>();
            // Each label's index is used as its x value
            for (int i = 0; i < yValues.length; i++) {
                try {
                    // Using the loop index keeps x values in line with the labels list, starting
                    // at 0.
                    barEntries.add(new BarEntry(i, yValues[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Clearing first keeps labels from an earlier Apply out of the list the formatter
            // indexes.
            labels.clear();
            labels.addAll(Arrays.asList(splitLabels));
            // Same order as the unlabelled path: switch to the chart view, then draw when there
            // are entries.
            showChartView(fragmentView);
            if (barEntries.size() != 0) {
                setGraph(barEntries);
            }
        } else {
            // checkNumberOfLabels works out which side is short and returns the view to focus; its
            // two messages cover both cases.
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yValues, splitLabels,
                    barConfigurations.getEtBarYVals(), generalConfigurations.getEtLabels(), mainScroll,
                    barConfigurations.getBarsConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(),
                    barConfigurations.getBarYValuesWrapper(), generalConfigurations.getLabelsWrapper(), "Number of " +
                            "yValues are less than provided labels", "Number of labels are less than provided number " +
                            "of yValues"), fragmentActivity);
        }
    }

    //Method to plot the graph after user input validation
    private void setGraph(ArrayList<BarEntry> barEntries) {

        //Setting up graph with provided values
        barDataSet = new BarDataSet(barEntries, barConfigurations.getEtBarLegend().getText().toString());
        // Binds the bars to the left axis; the left axis also receives the y-side limit lines.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setHighlightEnabled(true);

        // With multi colours on, the bars cycle through ColorTemplate.COLORFUL_COLORS; otherwise
        // all bars take the bar slider's colour.
        if (barConfigurations.getBarChartProperties().getMultiColorsEnabled()) {
            barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        } else {
            barDataSet.setColor(barConfigurations.getBarColorSlider().getSelectedColor());
        }

        // Uses the size stored by validateFields, which lies between 8 and 16.
        barDataSet.setValueTextSize(barConfigurations.getBarChartProperties().getBarValueSize());
        barDataSet.setValueTextColor(barConfigurations.getBarValueColorSlider().getSelectedColor());

        // The data wraps this single data set.
        BarData barData = new BarData(barDataSet);

        // Each option is switched off and then switched back on only when its flag is set, so an
        // option turned off in the form also goes away on the chart that is reused.
        barData.setDrawValues(false);

        if (barConfigurations.getBarChartProperties().getBarValuesEnabled()) {
            barData.setDrawValues(true);
        }

        // The legend follows the same reset-then-enable pattern.
        barChart.getLegend().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            barChart.getLegend().setEnabled(true);
        }

        barChart.getDescription().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            barChart.getDescription().setEnabled(true);
        }

        barChart.getAxisRight().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            barChart.getAxisRight().setEnabled(true);
        }

        barChart.getAxisLeft().setEnabled(false);

        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            barChart.getAxisLeft().setEnabled(true);
        }

        //x axis
        barChart.getXAxis().setEnabled(false);

        // Both the top and bottom flags give BOTH_SIDED, one flag alone gives TOP or BOTTOM, and
        // neither leaves the x axis disabled from the line above.
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            barChart.getXAxis().setEnabled(true);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Values are drawn outside the bars by default and inside when that option is on.
        barChart.setDrawValueAboveBar(true);

        if (barConfigurations.getBarChartProperties().getInsideValuesEnabled()) {
            barChart.setDrawValueAboveBar(false);
        }

        // Runs before both setup methods, so repeated Apply presses do not pile up limit lines.
        resetLimitLines();

        //Setup lower limit line
        setupLowerLimitLine();


        //Setup upper limit line
        setupUpperLimitLine();

        //setup marker view
        barChart.setDrawMarkers(false);

        // Markers stay off unless the flag is on, and a new CustomMarkerView is made on every
        // Apply that enables them.
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            barChart.setDrawMarkers(true);
            // The marker uses the custom_marker layout with a size of 16 and white as its colour.
            CustomMarkerView mv = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            // The offset moves the marker left by half its width and up by its height plus 25
            // pixels, so it sits centred above the touched point.
            mv.setOffset(-mv.getWidth() / 2f, -mv.getHeight() - 25);
            barChart.setMarker(mv);
        }

        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            // Maps each x index to the label at that position in the shared labels list.
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        } else {
            // Clears the index formatter that a previous labelled Apply may have left in place.
            barChart.getXAxis().setValueFormatter(null);
        }

        // X grid lines follow the x grid flag alone.
        barChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            barChart.getXAxis().setDrawGridLines(true);
        }

        // One flag controls the grid on both value axes together.
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            barChart.getAxisLeft().setDrawGridLines(true);
            barChart.getAxisRight().setDrawGridLines(true);
        }


        // The data is set after all axis options, then the label and description settings below
        // apply to it.
        barChart.setData(barData);

        // A granularity of 1 stops fractional x labels, which matters because custom labels are
        // looked up by whole index.
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setGranularity(1f);
        // Asks for one x label per entry, so five bars give five labels.
        barChart.getXAxis().setLabelCount(barDataSet.getEntryCount());

        // The description text is taken from the field every time, even when the description is
        // disabled.
        barChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());

        // Bars grow along the value axis over 1000 ms.
        barChart.animateY(1000);

        // notifyDataSetChanged recomputes the chart for the new data before invalidate redraws it.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    //Reset limit lines
    private void resetLimitLines() {
        // Only the left axis and the x axis are cleared, since those are the only axes the setup
        // methods add lines to.
        barChart.getAxisLeft().removeAllLimitLines();
        barChart.getXAxis().removeAllLimitLines();
    }

    //Method to setup lower limit line
    private void setupLowerLimitLine() {
        // Nothing is added unless the general lower limit line flag is on; resetLimitLines has
        // already cleared the old lines.
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            // An empty field is stored as "0". Because a value of 0 draws no line, leaving the
            // field empty turns the line off. Text that is not a number is reported with a toast
            // and stored as 0 too.
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") &&
                    lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                // Only the first parsed value is kept and stored as text, so "25" is stored as
                // "25.0" and "5,10" keeps just 5.
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }
            // The label is stored as typed, and an empty label is allowed.
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(
                    lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            // The stored text is parsed back, so "25.0" gives 25 and the line is drawn, while
            // "0.0" gives 0 and no line is drawn.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine ll_lower = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                ll_lower.setEnabled(true);
                // Line width and text size both follow the bar value size; a size of 12 gives a
                // 3-pixel line and 12-point text.
                ll_lower.setLineWidth(barConfigurations.getBarChartProperties().getBarValueSize() / 4f);
                ll_lower.setTextSize(barConfigurations.getBarChartProperties().getBarValueSize());

                // One slider colours both the line and its label.
                ll_lower.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                ll_lower.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                // The x-axis choice wins when both are set; the y choice puts the line on the left
                // axis.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    barChart.getXAxis().addLimitLine(ll_lower);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    barChart.getAxisLeft().addLimitLine(ll_lower);
                } else {
                    // With neither axis chosen, the x axis becomes the default and both the
                    // checkbox and the stored flag are updated to show it.
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    barChart.getXAxis().addLimitLine(ll_lower);
                }
            }
        }
    }

    /**
     * Works the same way as setupLowerLimitLine, but with the upper limit line model: the value is
     * stored as text and parsed back, a zero value skips the line, width and text size follow the
     * bar value size, and a line with no axis chosen goes to the x axis and updates the checkbox
     * to match.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            // An empty field is stored as "0", which the non-zero check below turns into no line.
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") &&
                    upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(
                        String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(
                    upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            // Only a non-zero value creates the line.
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine ll_upper = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                ll_upper.setEnabled(true);
                ll_upper.setLineWidth(barConfigurations.getBarChartProperties().getBarValueSize() / 4f);
                ll_upper.setTextSize(barConfigurations.getBarChartProperties().getBarValueSize());

                ll_upper.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                ll_upper.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                // The x axis is checked before the left axis, as in the lower line.
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    barChart.getXAxis().addLimitLine(ll_upper);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    barChart.getAxisLeft().addLimitLine(ll_upper);
                } else {
                    // The default axis choice is written back to the form so that saving and
                    // loading keep it.
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    barChart.getXAxis().addLimitLine(ll_upper);
                }
            }
        }
    }

    /* Get graph properties to save */
    @Override
    public GraphProperties getGraphProperties() {

        // check if any of the checkbox is unchecked
        configureChecks();

        // create a graph properties object
        GraphProperties graphProperties = new GraphProperties();

        // Save general properties to graph properties object
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);

        // Save lowerlimitline properties to graph properties object
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);

        // Save upperlimitline properties to graph properties object
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        // Save bar chart properties to graph properties object
        barConfigurations.saveBarConfigurations(barConfigurations, graphProperties);

        // Each model wrote its own part into this one object; the save button passes it to
        // SaveLoadFragment.
        return graphProperties;
    }

    /* Load graph */
    @Override
    public void loadGraph(View fragmentView, GraphProperties graphProperties) {

        // Load general Configurations
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);

        // Load lowerlimitline Configurations
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);

        // Load upperlimitline Configurations
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        // Load bar Configurations
        barConfigurations.loadBarConfigurations(barConfigurations, graphProperties);

        // Switch to customization view
        showCustomizationView(fragmentView);

        // Toast graph loaded
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Fills the chart view menu with three hamburger buttons, in this order: create (back to the
     * form), save a snapshot to the gallery, and share. This fragment also acts as its boom
     * listener.
     */
    @Override
    public void configureChartViewMenu(View fragmentView) {
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);

        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbChartView.setOnBoomListener(this);

        HamButton.Builder createChartButton = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Goes back to the form without changing the chart.
                    showCustomizationView(fragmentView);
                });
        // Buttons show in the order they are added, which matches the HAM_3 piece layout.
        bmbChartView.addBuilder(createChartButton);

        HamButton.Builder saveChartButton = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), barChart, "" +
                        "HorizontalBarChart " + FormatValues.timeStamp()));
        // The save listener names the image "HorizontalBarChart " followed by
        // FormatValues.timeStamp(), so every save gets its own name.
        bmbChartView.addBuilder(saveChartButton);

        HamButton.Builder shareChartButton = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, barChart, getActivity()));
        // Share captures the same barChart, as drawn by the last setGraph call.
        bmbChartView.addBuilder(shareChartButton);
    }

    /**
     * Fills the form menu with two hamburger buttons, in this order: Apply, which runs the whole
     * validate-and-draw path, and Save chart, which opens the store screen.
     */
    @Override
    public void configureCustomizationViewMenu(View fragmentView) {
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);

        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbCustomizationView.setOnBoomListener(this);

        HamButton.Builder applyButton = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(fragmentView));
        // Apply is the only way the form reaches setGraph.
        bmbCustomizationView.addBuilder(applyButton);

        HamButton.Builder saveChartButton = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the add-on a snackbar is shown and nothing is saved; with it, the
                    // current properties open SaveLoadFragment in place of this fragment, and that
                    // step is added to the back stack.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, fragmentView);
                    } else {
                        String chartType = getString(R.string.chart_type_horizontal_bar);
                        GraphProperties graphProperties = getGraphProperties();
                        // getGraphProperties always returns a new object, so this check never
                        // fails at this point.
                        Objects.requireNonNull(graphProperties);
                        loadFragment(new SaveLoadFragment(chartType, graphProperties),
                                getString(R.string.save_load_fragment_tag));
                    }
                });
        // The two buttons match the HAM_2 piece layout set above.
        bmbCustomizationView.addBuilder(saveChartButton);
    }

    @Override
    public void showChartView(View fragmentView) {
        // The flag becomes whatever SwitchViews returns for the chart view.
        isCustomizationViewEnabled = SwitchViews.showChartView(fragmentView, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View fragmentView) {
        // Also called by onResume and loadGraph, and it updates the same flag.
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(fragmentView, fragmentActivity);
    }

    /**
     * The empty callbacks exist because OnBoomListener requires them; only onBoomWillHide does any
     * work.
     */
    @Override
    public void onBoomDidShow() {

    }

    @Override
    public void onBoomWillHide() {
        // Each time a menu starts hiding, the back button is set up again for the root view;
        // requireNonNull throws if the view is already gone.
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    /**
     * Clicks are handled by each HamButton's own listener, so this stays empty.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    /**
     * A tap on the menu background needs no handling here.
     */
    @Override
    public void onBackgroundClick() {

    }
}
