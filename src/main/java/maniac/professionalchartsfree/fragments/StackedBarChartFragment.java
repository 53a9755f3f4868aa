/*
 * Builds a two-segment stacked bar chart from values typed into a customization form, and lets the
 * user save the chart image, share it, or store the form setup. On creation it reads an optional
 * saved GraphProperties from the arguments, binds four configuration helpers to the inflated view,
 * sets up two boom menus, and refills the form when a saved setup was passed in. The Apply menu
 * entry runs validateFields, which stops at the first invalid field. Otherwise it hands off to
 * setValuesWithLabels or setValuesWithoutLabels, which build BarEntry lists and pass them to
 * setGraph. setGraph turns the form state into chart settings, limit lines and a marker before
 * setting the data and redrawing.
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

import com.github.mikephil.charting.charts.BarChart;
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
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.GraphProperties;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.StackedBarChartConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Acts as the listener for both of its own boom menus, so closing either menu reaches
 * onBoomWillHide and resets back-button handling.
 */
public class StackedBarChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    /**
     * Set in onCreateView and used later by validation and menu callbacks, so it stays null until
     * the view has been created once.
     */
    private FragmentActivity fragmentActivity;
    private Context context;

    //Layouts
    private ScrollView mainScroll;

    //Menu and it's items
    private BoomMenuButton bmbChartView, bmbCustomizationView;

    //Chart
    private BarChart barChart;
    /**
     * Rebuilt on each successful apply; each entry is one bar whose y value is a two-value stack
     * in the order {bottom, top}.
     */
    private ArrayList<BarEntry> barEntries;

    //Data
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * One Rect instance shared by every HamButton builder in both menus, giving 20 of padding on
     * each side of the button image.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    /**
     * Holds whatever the last SwitchViews call returned, so onResume can tell whether the form was
     * showing when the user left, for example to the save screen.
     */
    private boolean isCustomizationViewEnabled = false;

    //Loaded data
    private GraphProperties loadedGraphProperties;

    //Customization elements
    private GeneralConfigurations generalConfigurations;
    /**
     * Each helper wraps one part of the form found in the inflated view, and each is created again
     * on every onCreateView.
     */
    private StackedBarChartConfigurations stackedBarChartConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    //region loading fragment instance

    public static StackedBarChartFragment newInstance(GraphProperties loadedGraphProperties) {
        // The key written here must match the one loadBundle reads. A null GraphProperties is
        // allowed and leads onCreateView to skip loadGraph, leaving a fresh chart.
        Bundle loadGraphBundle = new Bundle();
        loadGraphBundle.putSerializable("loaded_graph_properties", loadedGraphProperties);
        StackedBarChartFragment stackedBarChartFragment = new StackedBarChartFragment();
        stackedBarChartFragment.setArguments(loadGraphBundle);
        return stackedBarChartFragment;
    }

    //endregion

    //region fragment life cycle events and related functionalities

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.fragment_stacked_bar_chart, container, false);

        // Captured before the configuration helpers and menus are built, because both use the
        // context for resources and pass the activity on to SwitchViews.
        context = getContext();
        fragmentActivity = getActivity();

        // Must run before the loadedGraphProperties check at the end of this method, which decides
        // whether a saved setup is restored.
        loadBundle();

        //Layouts
        barChart = view.findViewById(R.id.chart);
        // The scroll view is passed to every FieldValidation call, so an error can be scrolled
        // into view.
        mainScroll = view.findViewById(R.id.bar_chart_main_scroll);

        //Buttons and menus
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        //Customization elements
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view);
        // Every helper looks up its widgets in the inflated view. They are built after inflation
        // and before the menus and loadGraph, both of which read them.
        stackedBarChartConfigurations = new StackedBarChartConfigurations(getActivity(), context, view);
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view);

        // The menu listeners call validateFields and getGraphProperties, which depend on the
        // helpers created just above, so the menus are configured after them.
        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        //Apply loading
        if (loadedGraphProperties != null)
            loadGraph(view, loadedGraphProperties);

        // The inflated view returned here is the same view the menus and helpers captured, and
        // later callbacks act on it.
        return view;
    }

    /**
     * requireNonNull throws a NullPointerException when the fragment was created without
     * arguments, as happens with the plain constructor instead of newInstance. The stored
     * properties themselves may still be null.
     */
    private void loadBundle() {
        Bundle arguments = getArguments();
        Objects.requireNonNull(arguments);
        loadedGraphProperties = (GraphProperties) arguments.getSerializable("loaded_graph_properties");
    }

    /**
     * When the flag shows the form was visible, it is shown again on return, for example after the
     * SaveLoadFragment opened by loadFragment is popped off the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCustomizationViewEnabled)
            showCustomizationView(getView());
    }

    /**
     * Replaces whatever is in content_main and adds the change to the back stack under the given
     * tag, so Back returns to this chart. commitAllowingStateLoss lets the commit happen even
     * after the activity state was saved, but such a transaction is not kept if the activity is
     * later restored.
     */
    private void loadFragment(Fragment fragment, String tag) {
        Objects.requireNonNull(getActivity());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    //endregion

    //region chart initialization and related functionalities

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireNonNull throws if the fragment is no longer attached. The demo graph call that
        // follows fills the chart so something is visible before the first Apply.
        Objects.requireNonNull(getActivity()).setTitle("Stacked Bar Chart");

        //Chart settings
        ProfessionalCharts.utils.stackedBarDemoGraph(context, barChart);
    }

    //endregion

    //region general validations
    private void validateFields(final View view) {

        //Reset previous errors
        ResetErrors.reset(context, view, generalConfigurations, stackedBarChartConfigurations);
        // Runs each helper's check configuration before any property flag below is read, such as
        // getCustomLabelsEnabled. getGraphProperties keeps the same order.
        configureChecks();

        //General configurations validation
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            // Every failing check follows the same pattern: point the back button at the field in
            // error via configureBackButton, then return. Only the first error found is reported.
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        //Customization configurations validation
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            // The x values field is checked only when custom labels are off. With labels on,
            // setValuesWithLabels uses bar indices as x positions instead.
            if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtBarXVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarXValuesWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }

            // Catches repeated commas in the x values field before the values are parsed for the
            // ascending check below.
            if (FieldValidation.checkCommaRepetition(stackedBarChartConfigurations.getEtBarXVals(), mainScroll, stackedBarChartConfigurations.getBarXValuesWrapper(), stackedBarChartConfigurations.getBarsConfigurationsLayout())) {
                SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }

            // Unlike checkForError and checkCommaRepetition, checkAscending returns true when the
            // values pass, hence the negation. The values are the numbers FormatValues parses from
            // the x field.
            if (!FieldValidation.checkAscending(FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarXVals()), stackedBarChartConfigurations.getEtBarXVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarXValuesWrapper())) {
                SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarXVals(), fragmentActivity);
                return;
            }
        }

        // The top values, top label, bottom values, bottom label and legend are checked in that
        // order. Both value fields also get a repeated-comma check.
        if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtBarTopYVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarTopYValuesWrapper(), "Please provide top bars values for yAxis")) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarTopYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(stackedBarChartConfigurations.getEtBarTopYVals(), mainScroll, stackedBarChartConfigurations.getBarTopYValuesWrapper(), stackedBarChartConfigurations.getBarsConfigurationsLayout())) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarTopYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtTopBarLabels(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getTopLabelWrapper(), "Please provide text to display as label for top bars")) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtTopBarLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtBarBottomYVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarBottomYValuesWrapper(), "Please provide bottom bars values for yAxis")) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarBottomYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(stackedBarChartConfigurations.getEtBarBottomYVals(), mainScroll, stackedBarChartConfigurations.getBarBottomYValuesWrapper(), stackedBarChartConfigurations.getBarsConfigurationsLayout())) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarBottomYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtBottomBarLabels(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBottomLabelWrapper(), "Please provide text to display as label for bottom bars")) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBottomBarLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(stackedBarChartConfigurations.getEtBarLegend(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarLegend(), fragmentActivity);
            return;
        }

        // checkForLimit returns true when the size lies in 8..16, and the error path is the else
        // branch. A size of 12 is stored as "12", while a getSize result of 0 is stored as "8",
        // the low end of the range. setGraph and both limit-line methods later parse this text
        // with Float.parseFloat.
        if (FieldValidation.checkForLimit(stackedBarChartConfigurations.getEtBarValueSize(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {
            if (FieldValidation.getSize() != 0)
                stackedBarChartConfigurations.getStackedBarChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            else
                stackedBarChartConfigurations.getStackedBarChartProperties().setValueTextSize(String.valueOf(8));
        } else {
            SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarValueSize(), fragmentActivity);
            return;
        }

        // Custom labels decide how the x positions are produced: from the labels field as indices,
        // or from the typed x values.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            setValuesWithLabels(view);
        else
            setValuesWithoutLabels(view);

    }

    /**
     * Called from validateFields and getGraphProperties. It configures the general checks first,
     * then the stacked bar, lower limit line and upper limit line checks.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        stackedBarChartConfigurations.configureStackedBarChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }
    //endregion

    //region chart data and graph related creation based on inputted values
    private void setValuesWithoutLabels(View view) {

        // The three arrays come from the same FormatValues parser used in validateFields, so their
        // lengths reflect what the user typed.
        float[] xEntries = FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarXVals());
        float[] topYEntries = FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarTopYVals());
        float[] bottomYEntries = FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarBottomYVals());

        // A count mismatch is flagged on the shorter field. For example, 3 top values with 4
        // bottom values puts the error on the top field, and 4 top values with 3 bottom values
        // puts it on the bottom field.
        if (topYEntries.length != bottomYEntries.length) {
            if (topYEntries.length < bottomYEntries.length) {
                stackedBarChartConfigurations.getEtBarTopYVals().requestFocus();
                mainScroll.scrollTo(0, stackedBarChartConfigurations.getBarsConfigurationsLayout().getTop());
                stackedBarChartConfigurations.getBarTopYValuesWrapper().setError("Number of top bars values should be equal to number of bottom bars values");
                SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarTopYVals(), fragmentActivity);
                return;
            } else {
                stackedBarChartConfigurations.getEtBarBottomYVals().requestFocus();
                mainScroll.scrollTo(0, stackedBarChartConfigurations.getBarsConfigurationsLayout().getTop());
                stackedBarChartConfigurations.getBarBottomYValuesWrapper().setError("Number of bottom bars values should be equal to number of top bars values");
                SwitchViews.configureBackButton(stackedBarChartConfigurations.getEtBarBottomYVals(), fragmentActivity);
                return;
            }
        }

        // Once top and bottom are known to match, this requires a non-empty x list of the same
        // length, so all three arrays line up. For example, x "1,2,3", top "5,6,7" and bottom
        // "1,1,1" give the bars (1,{1,5}), (2,{1,6}) and (3,{1,7}).
        if (xEntries.length != 0 && xEntries.length == topYEntries.length) {
            barEntries = new ArrayList<>();

            for (int i = 0; i < xEntries.length; i++)
                try {
                    // Bottom comes first in the stack array so it is drawn lowest. setGraph orders
                    // its colors and stack labels the same way.
                    barEntries.add(new BarEntry(xEntries[i], new float[]{bottomYEntries[i], topYEntries[i]}));
                } catch (Exception e) {
                    // A failure here shows its message as a toast and skips only that bar; the
                    // loop goes on with the rest.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

            // The chart view is shown before the data is set. setGraph runs only when at least one
            // entry was built.
            showChartView(view);

            if (!(barEntries.size() == 0))
                setGraph(barEntries);
        } else
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(xEntries, topYEntries, stackedBarChartConfigurations.getEtBarXVals(), stackedBarChartConfigurations.getEtBarTopYVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarXValuesWrapper(), stackedBarChartConfigurations.getBarTopYValuesWrapper(), "Number of xAxis values should be equal to number of yAxis values", "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
    }

    /**
     * With custom labels the x position of each bar is its index 0..n-1. setGraph later maps these
     * indices to the stored labels through IndexAxisValueFormatter.
     */
    private void setValuesWithLabels(View view) {
        // The labels are parsed before they are validated below, so labelEntries may be null or
        // empty when the branches further down test it.
        String[] labelEntries = FormatValues.getLabelEntries(generalConfigurations.getEtLabels());
        float[] yEntriesTop = FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarTopYVals());
        float[] yEntriesBottom = FormatValues.getEntries(context, stackedBarChartConfigurations.getEtBarBottomYVals());

        // The labels field is validated here rather than in validateFields, because it only
        // matters when custom labels are enabled.
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        // A top/bottom count mismatch is reported through checkNumberOfEntriesForCommonX, which
        // returns the field the back button should point at.
        if (yEntriesTop.length != yEntriesBottom.length)
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(yEntriesTop, yEntriesBottom, stackedBarChartConfigurations.getEtBarTopYVals(), stackedBarChartConfigurations.getEtBarBottomYVals(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarsConfigurationsLayout(), stackedBarChartConfigurations.getBarTopYValuesWrapper(), stackedBarChartConfigurations.getBarBottomYValuesWrapper(), "Number of yAxis values of top bars should be equal to number of provided labels", "Number of yAxis values of bottom bars should be equal to number of provided labels"), fragmentActivity);
        else if (labelEntries != null && labelEntries.length != 0 && yEntriesBottom.length == labelEntries.length) {
            // This branch needs non-empty labels whose count equals the bottom count; the top
            // count already matches the bottom. For example, labels "Q1,Q2", bottom "3,4" and top
            // "1,2" give (0,{3,1}) and (1,{4,2}), and the x axis shows Q1 and Q2.
            barEntries = new ArrayList<>();
            for (int i = 0; i < yEntriesBottom.length; i++)
                try {
                    barEntries.add(new BarEntry(i, new float[]{yEntriesBottom[i], yEntriesTop[i]}));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            // The shared labels list is cleared and refilled so the formatter built in setGraph
            // reads exactly the labels of the current entries.
            labels.clear();
            labels.addAll(Arrays.asList(labelEntries));

            showChartView(view);
            setGraph(barEntries);
        } else {
            // When labelEntries is null nothing further is reported here. Otherwise
            // checkNumberOfLabels flags the count mismatch and returns the field to focus.
            if (labelEntries != null) {
                SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yEntriesBottom, labelEntries, stackedBarChartConfigurations.getEtBarBottomYVals(), generalConfigurations.getEtLabels(), mainScroll, stackedBarChartConfigurations.getBarsConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), stackedBarChartConfigurations.getBarBottomYValuesWrapper(), generalConfigurations.getLabelsWrapper(), "Number of bottom bar's yValues are less than provided labels", "Number of labels are less than provided number of bottom bar's yValues"), fragmentActivity);
                return;
            }
        }
    }

    /**
     * Turns the current form state into chart settings in a fixed order: data set, data, legend,
     * description, axes, value placement, limit lines, marker, x formatter, grid lines. Only then
     * does it set the data and redraw.
     */
    private void setGraph(ArrayList<BarEntry> entries) {

        // The legend text becomes the data set label, and the data set is plotted against the left
        // y axis.
        BarDataSet barDataSet = new BarDataSet(entries, stackedBarChartConfigurations.getEtBarLegend().getText().toString());
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        barDataSet.setHighlightEnabled(true);
        // With multiple colors on, ColorTemplate.COLORFUL_COLORS is used. Otherwise two colors are
        // used, bottom slider first and top slider second, matching the {bottom, top} order of
        // each stack.
        if (stackedBarChartConfigurations.getStackedBarChartProperties().getMultiColorsEnabled())
            barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        else
            barDataSet.setColors(ProfessionalCharts.utils.getColors(2, stackedBarChartConfigurations.getBottomBarColorSlider().getSelectedColor(), stackedBarChartConfigurations.getTopBarColorSlider().getSelectedColor()));

        // Parses the size text that validateFields stored, which is always a number in 8..16 or
        // the fallback "8".
        barDataSet.setValueTextSize(Float.parseFloat(stackedBarChartConfigurations.getStackedBarChartProperties().getValueTextSize()));
        barDataSet.setValueTextColor(stackedBarChartConfigurations.getBarValueColorSlider().getSelectedColor());
        // The stack labels are given in the same bottom-then-top order as the stack values, so
        // each segment gets the right label.
        barDataSet.setStackLabels(new String[]{stackedBarChartConfigurations.getEtBottomBarLabels().getText().toString(), stackedBarChartConfigurations.getEtTopBarLabels().getText().toString()});

        BarData barData = new BarData(barDataSet);
        // Each toggle in this method is first turned off and then turned on only when its flag is
        // set. A flag cleared since the last apply therefore disables that feature.
        barData.setDrawValues(false);
        if (stackedBarChartConfigurations.getStackedBarChartProperties().getBarValuesEnabled())
            barData.setDrawValues(true);

        barChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled())
            barChart.getLegend().setEnabled(true);

        barChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled())
            barChart.getDescription().setEnabled(true);

        barChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled())
            barChart.getAxisRight().setEnabled(true);

        barChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled())
            barChart.getAxisLeft().setEnabled(true);

        barChart.getXAxis().setEnabled(false);
        // Both top and bottom flags place the x axis on both sides, and one flag places it on that
        // side only. With neither flag set, the axis stays disabled from the line above.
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

        // Values are drawn above the bars unless the inside-values option is enabled.
        barChart.setDrawValueAboveBar(true);
        if (stackedBarChartConfigurations.getStackedBarChartProperties().getInsideValuesEnabled())
            barChart.setDrawValueAboveBar(false);

        // The old lines are removed before new ones are added, so applying again does not stack
        // duplicate limit lines.
        resetLimitLines();

        //LimitLines
        setupLowerLimitLine();
        setupUpperLimitLine();

        //Disable marker
        barChart.setDrawMarkers(false);

        //Enable marker
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            // The marker is offset by half its width to the left and by its height plus 25 upward,
            // which places it centered above the touched point.
            barChart.setDrawMarkers(true);
            CustomMarkerView customMarkerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            customMarkerView.setOffset(-customMarkerView.getWidth() / 2f, -customMarkerView.getHeight() - 25);
            barChart.setMarker(customMarkerView);
        }

        // The formatter reads the shared labels list filled by setValuesWithLabels. Setting it to
        // null when labels are off brings back the axis's default number formatting.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled())
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        else
            barChart.getXAxis().setValueFormatter(null);

        barChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            barChart.getXAxis().setDrawGridLines(true);
        }

        // The y grid flag controls the left and right axes together.
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            barChart.getAxisLeft().setDrawGridLines(true);
            barChart.getAxisRight().setDrawGridLines(true);
        }

        // The data is set after all the axis and limit-line settings above have been applied.
        barChart.setData(barData);

        // A granularity of 1 keeps x labels on whole steps, so index labels are not repeated
        // between bars. The label count equals the number of bars.
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setGranularity(1f);
        barChart.getXAxis().setLabelCount(barDataSet.getEntryCount());

        barChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        // The 1000 ms y animation starts, then notifyDataSetChanged and invalidate make the chart
        // take up the new data and redraw.
        barChart.animateY(1000);
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    //region limitLines
    private void resetLimitLines() {
        // Only the left and x axes are cleared, because the limit-line methods below add lines
        // only to those two axes.
        barChart.getAxisLeft().removeAllLimitLines();
        barChart.getXAxis().removeAllLimitLines();
    }

    /**
     * An empty value field is stored as "0". Otherwise the first number FormatValues parses from
     * the field is stored as text, so 5f becomes "5.0". The stored value and label are then read
     * back from the properties.
     */
    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty())
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            else
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));

            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());
            // The stored value goes through Float.parseFloat; text that is not numeric was stored
            // as 0 above.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                // A value of 0 adds no line. The line width is a quarter of the bar value text
                // size, so a size of 12 gives a width of 3 and a text size of 12.
                LimitLine lLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                lLine.setEnabled(true);
                lLine.setLineWidth(Float.parseFloat(stackedBarChartConfigurations.getStackedBarChartProperties().getValueTextSize()) / 4f);
                lLine.setTextSize(Float.parseFloat(stackedBarChartConfigurations.getStackedBarChartProperties().getValueTextSize()));
                lLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                // The x axis takes precedence when both axis flags are set. When neither is set,
                // the line goes on the x axis and the check box and property are both set to true,
                // so the form matches what is drawn.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled())
                    barChart.getXAxis().addLimitLine(lLine);
                else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled())
                    barChart.getAxisLeft().addLimitLine(lLine);
                else {
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    barChart.getXAxis().addLimitLine(lLine);
                }
            }
        }
    }

    /**
     * Follows the same steps as setupLowerLimitLine, using the upper limit line fields: an empty
     * value becomes "0", a value of 0 adds no line, and the x axis is the default.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty())
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            else
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));

            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());
            // The stored text is parsed twice, once for the zero test and once for the LimitLine
            // position.
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine uLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                uLine.setEnabled(true);
                uLine.setLineWidth(Float.parseFloat(stackedBarChartConfigurations.getStackedBarChartProperties().getValueTextSize()) / 4f);
                uLine.setTextSize(Float.parseFloat(stackedBarChartConfigurations.getStackedBarChartProperties().getValueTextSize()));
                uLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                uLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled())
                    barChart.getXAxis().addLimitLine(uLine);
                else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled())
                    barChart.getAxisLeft().addLimitLine(uLine);
                else {
                    // When no axis is chosen, the x-axis check box is ticked and the property is
                    // set, keeping later saves in line with the chart.
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    barChart.getXAxis().addLimitLine(uLine);
                }
            }
        }
    }

    //endregion

    //endregion

    //region save and load implementations

    @Override
    public GraphProperties getGraphProperties() {
        // Each call returns a new GraphProperties. Checks are configured first, then the general,
        // stacked bar, lower limit line and upper limit line helpers each write their part into
        // it.
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        stackedBarChartConfigurations.saveStackedBarConfigurations(stackedBarChartConfigurations,graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        return graphProperties;
    }

    @Override
    public void loadGraph(View view, GraphProperties graphProperties) {
        // The helpers are restored in the same order getGraphProperties saves them. Then the form
        // is shown and a success toast appears; the chart itself is rebuilt only on the next
        // Apply.
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        stackedBarChartConfigurations.loadStackedBarConfigurations(stackedBarChartConfigurations, graphProperties);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        showCustomizationView(view);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    //endregion

    //region menu related

    @Override
    public void configureChartViewMenu(final View view) {
        // The HAM_3 piece and button placement match the three builders added below.
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);
        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));

        // Registering the fragment as listener routes menu hide events to onBoomWillHide.
        bmbChartView.setOnBoomListener(this);

        //Show customization view
        HamButton.Builder builderCreate = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(view));
        // The create entry only switches to the form; the chart is left as it is until Apply.
        bmbChartView.addBuilder(builderCreate);

        //Save chart to gallery
        HamButton.Builder builderSaveToGallery = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), barChart, "StackedBarChart " + FormatValues.timeStamp()));
        // The image name is "StackedBarChart " followed by FormatValues.timeStamp().
        bmbChartView.addBuilder(builderSaveToGallery);

        //Share chart
        HamButton.Builder builderShare = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, barChart, getActivity()));
        // Shares a snapshot of the chart as it is currently drawn.
        bmbChartView.addBuilder(builderShare);
    }

    @Override
    public void configureCustomizationViewMenu(final View view) {
        // The HAM_2 piece and button placement match the two builders added below.
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));

        bmbCustomizationView.setOnBoomListener(this);

        //Apply graph
        HamButton.Builder builderApply = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(view));
        // Apply runs the whole validation chain on the fragment's root view; the chart changes
        // only if every check passes.
        bmbCustomizationView.addBuilder(builderApply);

        //Save chart
        HamButton.Builder builderSave = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the load/save add-on, only a snackbar is shown and nothing is saved.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated())
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    else {
                        String chartType = getString(R.string.chart_type_stacked_bar);
                        // The current form state is collected and handed to SaveLoadFragment,
                        // which replaces this fragment on the back stack. onResume brings the form
                        // back on return.
                        GraphProperties graphProperties = Objects.requireNonNull(getGraphProperties());
                        loadFragment(new SaveLoadFragment(chartType, graphProperties), getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builderSave);
    }

    @Override
    public void showChartView(View view) {
        // The returned flag is stored so onResume knows which view was showing.
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    @Override
    public void showCustomizationView(View view) {
        // loadGraph, onResume and the create menu entry all reach this method.
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }

    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }

    @Override
    public void onBoomWillHide() {
        // Of the six OnBoomListener callbacks in this fragment, only this one does any work. As
        // either menu closes, the back button is pointed at the root view; requireNonNull throws
        // if the view is already gone.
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

    //endregion
}
