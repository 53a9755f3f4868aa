/*
 * Builds a two-line comparison chart from values the user types into the customization form, and
 * lets the user switch between that form and the rendered chart. When Apply is pressed on the
 * customization menu, validateFields checks each field in turn. It then passes to
 * setValuesWithLabels or setValuesWithoutLabels, which fill the entry lists and the label list.
 * setGraph then turns those lists and the per-line settings into datasets, axes, limit lines and a
 * marker on the LineChart. Saved charts come in as GraphProperties through the fragment arguments
 * and are pushed into the configuration objects. getGraphProperties reads those objects back out
 * for saving.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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
import maniac.professionalchartsfree.models.LineConfigurations;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.ChartSnapshot;
import maniac.professionalchartsfree.utilities.CustomMarkerView;
import maniac.professionalchartsfree.utilities.FieldValidation;
import maniac.professionalchartsfree.utilities.FormatValues;
import maniac.professionalchartsfree.utilities.ResetErrors;
import maniac.professionalchartsfree.utilities.SwitchViews;

/**
 * Acts as its own boom-menu listener and implements the view-switching and save/load contracts, so
 * the menus and the save screen can call back into it.
 */
public class LineComparisonChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface, SaveLoadInterface, OnBoomListener {

    /**
     * Captured in onCreateView and used by the parsing, toast and resource calls that run later
     * from menu listeners.
     */
    private Context context;
    /**
     * Passed to SwitchViews so the back button and visible panel can be reconfigured from within
     * the fragment.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Given to FieldValidation on every check so it can scroll to the field that failed.
     */
    private ScrollView mainScroll;
    /**
     * Receives the demo graph when the view is created and the user's graph after a successful
     * Apply.
     */
    private LineChart lineComparisonChart;

    /**
     * Rebuilt from scratch on each successful Apply by setValuesWithLabels or
     * setValuesWithoutLabels; setGraph reads them, so they must be filled first.
     */
    private ArrayList<Entry> lineEntries, lineEntries2;
    /**
     * The same list object is handed to IndexAxisValueFormatter in setGraph, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<String> label = new ArrayList<>();

    /**
     * Each configuration object wraps part of the inflated form and holds the parsed properties
     * that setGraph and the save/load methods read.
     */
    private GeneralConfigurations generalConfigurations;
    /**
     * Two instances of the same class, bound to different layout ids, give each line its own
     * independent settings.
     */
    private LineConfigurations primaryLineConfigurations, secondaryLineConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;

    /**
     * One menu is shown over the chart and the other over the form; each is populated once in
     * onCreateView.
     */
    private BoomMenuButton bmbChartView, bmbCustomizationView;
    /**
     * Shared by every HamButton builder so all menu icons get the same inset of 20 on each side.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    /**
     * Holds the value SwitchViews returns after each switch, so onResume can restore the form when
     * the view is rebuilt.
     */
    private boolean isCustomizationViewEnabled = false;

    /**
     * Read from the arguments; stays null when the fragment was opened for a new chart, in which
     * case nothing is loaded.
     */
    private GraphProperties loadedGraphProperties;

    /**
     * An empty public constructor lets the framework recreate the fragment; arguments must still
     * come from newInstance, because loadBundle requires them.
     */
    public LineComparisonChartFragment() {

    }

    /**
     * Always attaches an argument bundle, even when loadedGraphProperties is null, so loadBundle's
     * non-null check passes for both new and loaded charts.
     */
    public static LineComparisonChartFragment newInstance(GraphProperties loadedGraphProperties) {
        LineComparisonChartFragment fragment = new LineComparisonChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and is returned for the
        // framework to attach.
        View view = inflater.inflate(R.layout.fragment_line_comparison_chart, container, false);
        context = getContext();
        fragmentActivity = getActivity();
        // Runs before anything else reads loadedGraphProperties, which is checked further down.
        loadBundle();

        mainScroll = view.findViewById(R.id.line_comparison_chart_main_scroll);
        lineComparisonChart = view.findViewById(R.id.chart);
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        // The configuration objects must exist before loadGraph runs below, because loading writes
        // straight into them.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view);
        primaryLineConfigurations = new LineConfigurations(getActivity(), context, view, R.id.primary_line_configurations, getString(R.string.primary_line_config));
        secondaryLineConfigurations = new LineConfigurations(getActivity(), context, view, R.id.secondary_line_configurations, getString(R.string.secondary_line_config));
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view);

        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);

        // A saved chart opens on the filled-in form rather than the chart; new charts keep the
        // demo graph that onViewCreated draws.
        if (loadedGraphProperties != null) {
            loadGraph(view, loadedGraphProperties);
        }

        return view;
    }

    /**
     * Throws NullPointerException when the fragment was built with the bare constructor, because
     * no bundle was set.
     */
    private void loadBundle() {
        Bundle bundle = this.getArguments();
        Objects.requireNonNull(bundle);
        loadedGraphProperties = (GraphProperties) bundle.getSerializable("loaded_graph_properties");
    }

    /**
     * The view is rebuilt when the user comes back from the back stack. The form is shown again if
     * it was the visible panel before leaving; otherwise the chart panel stays.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }

    /**
     * Replaces the whole main content with the given fragment and records it on the back stack, so
     * Back returns here with this instance's fields intact.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack(tag);
        // Allows the commit even after the activity has saved its state, which can happen because
        // this runs from a menu animation callback.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sets the title and draws the demo data each time the view is created, so the chart is never
     * blank before the user applies settings.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity()).setTitle("Line Comparison Chart");
        ProfessionalCharts.utils.lineComparisonDemoGraph(context, lineComparisonChart);
    }

    /**
     * Builds both datasets from the entry lists and the size strings stored by validateFields.
     * Float.parseFloat on those strings depends on that method having run first. The chart-wide
     * switches and limit lines are then applied, and the data is drawn last.
     */
    private void setGraph() {
        // The legend label of each line is taken directly from its legend field; validateFields
        // has already rejected an empty one.
        LineDataSet lineDataSet1 = new LineDataSet(lineEntries, primaryLineConfigurations.getEtLegend().getText().toString());
        // Both lines plot against the left Y axis, which is also the axis that Y limit lines are
        // added to below.
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // The single colour set further down replaces this template list, so the line ends up in
        // the slider's colour.
        lineDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        lineDataSet1.setHighlightEnabled(true);

        // Each visual switch is first reset to off and then turned on only if enabled, so settings
        // from an earlier Apply do not carry over.
        lineDataSet1.setMode(LineDataSet.Mode.LINEAR);
        if (primaryLineConfigurations.getLineChartProperties().getCubicEnabled()) {
            lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        lineDataSet1.setDrawCircles(false);
        if (primaryLineConfigurations.getLineChartProperties().getCirclesEnabled()) {
            lineDataSet1.setDrawCircles(true);
        }

        lineDataSet1.setDrawCircleHole(false);
        if (primaryLineConfigurations.getLineChartProperties().getCircleHolesEnabled()) {
            lineDataSet1.setDrawCircleHole(true);
        }

        if (primaryLineConfigurations.getLineChartProperties().getDashedLineEnabled()) {
            // The dash pattern scales with line width: a width of 2 gives dashes and gaps of 6
            // with a phase of 6.
            float lineDash = Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getLineWidth());
            lineDataSet1.enableDashedLine(lineDash * 3, lineDash * 3, lineDash * 3);
        }

        lineDataSet1.setDrawFilled(false);
        if (primaryLineConfigurations.getLineChartProperties().getFillColorEnabled()) {
            lineDataSet1.setDrawFilled(true);
            lineDataSet1.setFillColor(primaryLineConfigurations.getLineColorSlider().getSelectedColor());
        }

        lineDataSet1.setDrawValues(false);
        if (primaryLineConfigurations.getLineChartProperties().getPointValuesEnabled()) {
            lineDataSet1.setDrawValues(true);
        }

        lineDataSet1.setDrawHighlightIndicators(true);
        lineDataSet1.setHighLightColor(Color.RED);


        lineDataSet1.setColor(primaryLineConfigurations.getLineColorSlider().getSelectedColor());
        lineDataSet1.setLineWidth(Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getLineWidth()));
        lineDataSet1.setCircleColor(primaryLineConfigurations.getCircleColorSlider().getSelectedColor());
        lineDataSet1.setCircleRadius(Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getCircleRadius()));
        // The hole is always half the circle radius, for example a radius of 6 gives a hole of 3.
        lineDataSet1.setCircleHoleRadius(Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getCircleRadius()) / 2);
        lineDataSet1.setValueTextSize(Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getValueTextSize()));
        lineDataSet1.setValueTextColor(primaryLineConfigurations.getValueColorSlider().getSelectedColor());


        // Mirrors the primary dataset setup exactly, but reads every value from the secondary
        // line's configuration.
        LineDataSet lineDataSet2 = new LineDataSet(lineEntries2, secondaryLineConfigurations.getEtLegend().getText().toString());
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);
        lineDataSet2.setHighlightEnabled(true);

        lineDataSet2.setMode(LineDataSet.Mode.LINEAR);
        if (secondaryLineConfigurations.getLineChartProperties().getCubicEnabled()) {
            lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        lineDataSet2.setDrawCircles(false);
        if (secondaryLineConfigurations.getLineChartProperties().getCirclesEnabled()) {
            lineDataSet2.setDrawCircles(true);
        }

        lineDataSet2.setDrawCircleHole(false);
        if (secondaryLineConfigurations.getLineChartProperties().getCircleHolesEnabled()) {
            lineDataSet2.setDrawCircleHole(true);
        }

        // As for the primary line, the secondary dash length is three times its own width, for
        // example width 4 gives dashes and gaps of 12.
        if (secondaryLineConfigurations.getLineChartProperties().getDashedLineEnabled()) {
            float lineDash = Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getLineWidth());
            lineDataSet2.enableDashedLine(lineDash * 3, lineDash * 3, lineDash * 3);
        }

        lineDataSet2.setDrawFilled(false);
        if (secondaryLineConfigurations.getLineChartProperties().getFillColorEnabled()) {
            lineDataSet2.setDrawFilled(true);
            lineDataSet2.setFillColor(secondaryLineConfigurations.getLineColorSlider().getSelectedColor());
        }

        lineDataSet2.setDrawValues(false);
        if (secondaryLineConfigurations.getLineChartProperties().getPointValuesEnabled()) {
            lineDataSet2.setDrawValues(true);
        }

        lineDataSet2.setDrawHighlightIndicators(true);
        lineDataSet2.setHighLightColor(Color.RED);


        lineDataSet2.setColor(secondaryLineConfigurations.getLineColorSlider().getSelectedColor());
        lineDataSet2.setLineWidth(Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getLineWidth()));
        lineDataSet2.setCircleColor(secondaryLineConfigurations.getCircleColorSlider().getSelectedColor());
        lineDataSet2.setCircleRadius(Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getCircleRadius()));
        // Half the secondary circle radius, for example a radius of 10 gives a hole of 5.
        lineDataSet2.setCircleHoleRadius(Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getCircleRadius()) / 2);
        lineDataSet2.setValueTextSize(Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getValueTextSize()));
        lineDataSet2.setValueTextColor(secondaryLineConfigurations.getValueColorSlider().getSelectedColor());


        // The primary dataset is added first, so it is drawn beneath the secondary one and listed
        // first in the legend.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);
        dataSets.add(lineDataSet2);
        LineData lineData = new LineData(dataSets);

        lineComparisonChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            lineComparisonChart.getLegend().setEnabled(true);
        }

        lineComparisonChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            lineComparisonChart.getDescription().setEnabled(true);
        }

        // Right-axis visibility is set on its own, so it can appear alongside or without the left
        // axis.
        lineComparisonChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            lineComparisonChart.getAxisRight().setEnabled(true);
        }

        lineComparisonChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            lineComparisonChart.getAxisLeft().setEnabled(true);
        }

        // Top and bottom choices collapse onto one X axis position; if neither is chosen the axis
        // stays disabled.
        lineComparisonChart.getXAxis().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineComparisonChart.getXAxis().setEnabled(true);
            lineComparisonChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            lineComparisonChart.getXAxis().setEnabled(true);
            lineComparisonChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            lineComparisonChart.getXAxis().setEnabled(true);
            lineComparisonChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Old limit lines are removed before new ones are added, otherwise every Apply would stack
        // another copy on the axes.
        resetLimitLines();
        setupLowerLimitLine();
        setupUpperLimitLine();

        XAxis xAxis = lineComparisonChart.getXAxis();
        // A granularity of 1 keeps X labels at whole steps, which the index-based custom labels
        // need to line up with their points.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(true);

        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            lineComparisonChart.getLegend().setEnabled(true);
        } else {
            lineComparisonChart.getLegend().setEnabled(false);
        }

        // Grid lines are reset and then enabled from the X and Y grid switches, which overrides
        // the setDrawGridLines(true) call just above.
        lineComparisonChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            lineComparisonChart.getXAxis().setDrawGridLines(true);
        }

        lineComparisonChart.getAxisLeft().setDrawGridLines(false);
        lineComparisonChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            lineComparisonChart.getAxisLeft().setDrawGridLines(true);
            lineComparisonChart.getAxisRight().setDrawGridLines(true);
        }

        // Pads the X range by one unit on each side so the first and last points are not on the
        // edge. For example, X values 1 to 5 give an axis from 0 to 6, and three custom labels at
        // indices 0 to 2 give -1 to 3.
        xAxis.setAxisMaximum(lineData.getXMax() + 1);
        xAxis.setAxisMinimum(lineData.getXMin() - 1);

        lineComparisonChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            lineComparisonChart.setDrawMarkers(true);
            // The offset centres the marker horizontally on the point and lifts it above the point
            // by its height plus 25.
            CustomMarkerView markerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            markerView.setOffset(-markerView.getWidth() / 2f, -markerView.getHeight() - 25);
            lineComparisonChart.setMarker(markerView);
        }

        // With custom labels, index i on the X axis shows label i. Passing null makes the axis
        // fall back to the chart's default numeric labels.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            lineComparisonChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(label));
        } else {
            lineComparisonChart.getXAxis().setValueFormatter(null);
        }

        lineComparisonChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        // Data is set before the refresh calls so the animation and redraw use the new datasets.
        lineComparisonChart.setData(lineData);
        lineComparisonChart.animateY(1000);
        lineComparisonChart.notifyDataSetChanged();
        lineComparisonChart.invalidate();
    }

    /**
     * Only the left and X axes are cleared, as these are the only axes the limit-line setup ever
     * adds to.
     */
    private void resetLimitLines() {
        lineComparisonChart.getAxisLeft().removeAllLimitLines();
        lineComparisonChart.getXAxis().removeAllLimitLines();
    }

    /**
     * Reads the lower limit value and label from the form into its properties, then builds a line
     * at that value. The line is placed on the X axis or the left Y axis.
     */
    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            // An empty field is stored as "0"; otherwise the first number parsed from the field is
            // stored, so extra comma-separated values are ignored.
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());

            // A value of 0, including an empty field that was stored as "0" above, means no lower
            // limit line is drawn. A limit at exactly zero therefore cannot be shown. Text that is
            // not numeric was reported with a toast and stored as 0.
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                lowerLimitLine.setEnabled(true);
                // Width and text size are averaged over both lines, for example widths 2 and 4
                // give a limit line width of 3.
                lowerLimitLine.setLineWidth((Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getLineWidth()) + Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getLineWidth())) / 2);
                lowerLimitLine.setTextSize((Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getValueTextSize()) + Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getValueTextSize())) / 2);
                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());

                // The X choice wins when both boxes are ticked.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    lineComparisonChart.getXAxis().addLimitLine(lowerLimitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    lineComparisonChart.getAxisLeft().addLimitLine(lowerLimitLine);
                } else {
                    // With no axis chosen, the X box is ticked and recorded in the properties, so
                    // the form, the saved state and the drawn line agree.
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    lineComparisonChart.getXAxis().addLimitLine(lowerLimitLine);
                }
            }
        }
    }

    /**
     * Works the same way as setupLowerLimitLine but for the upper limit fields. A value of 0 again
     * means no line is drawn.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            // Same empty-field rule as the lower limit: stored as "0", otherwise the first parsed
            // number is kept.
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());

            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                upperLimitLine.setEnabled(true);
                // Averaged sizes as for the lower limit, for example text sizes 8 and 12 give 10.
                upperLimitLine.setLineWidth((Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getLineWidth()) + Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getLineWidth())) / 2);
                upperLimitLine.setTextSize((Float.parseFloat(primaryLineConfigurations.getLineChartProperties().getValueTextSize()) + Float.parseFloat(secondaryLineConfigurations.getLineChartProperties().getValueTextSize())) / 2);
                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());

                // The X axis again takes precedence over the left Y axis when both are set.
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    lineComparisonChart.getXAxis().addLimitLine(upperLimitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    lineComparisonChart.getAxisLeft().addLimitLine(upperLimitLine);
                } else {
                    // The X axis is the fallback placement, and it is written back to the checkbox
                    // and the properties.
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    lineComparisonChart.getXAxis().addLimitLine(upperLimitLine);
                }
            }
        }
    }

    /**
     * Runs the form checks in a fixed order and stops at the first failing field. On failure it
     * reconfigures the back button around that field. Only when all checks pass does it build
     * entries, and it chooses the path by the custom-labels setting.
     */
    private void validateFields(View v) {
        // Clears earlier error marks before checking, so only the current failure is shown.
        ResetErrors.reset(context, v, generalConfigurations, primaryLineConfigurations, secondaryLineConfigurations);
        // Runs before the custom-labels flag is read just below, and before any size checks.
        configureChecks();

        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }

        // With custom labels the X positions are indices, so the typed X values are only checked
        // when labels are off.
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            if (FieldValidation.checkForError(primaryLineConfigurations.getEtXVals(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getxValuesWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(primaryLineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }
            if (FieldValidation.checkCommaRepetition(primaryLineConfigurations.getEtXVals(), mainScroll, primaryLineConfigurations.getxValuesWrapper(), primaryLineConfigurations.getLineConfigurationsLayout())) {
                SwitchViews.configureBackButton(primaryLineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }

            // The parsed X values must be ascending, otherwise validation stops at the X field.
            if (!FieldValidation.checkAscending(FormatValues.getEntries(context, primaryLineConfigurations.getEtXVals()), primaryLineConfigurations.getEtXVals(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getxValuesWrapper())) {
                SwitchViews.configureBackButton(primaryLineConfigurations.getEtXVals(), fragmentActivity);
                return;
            }
        }

        if (FieldValidation.checkForError(primaryLineConfigurations.getEtYVals(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getyValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(primaryLineConfigurations.getEtYVals(), mainScroll, primaryLineConfigurations.getyValuesWrapper(), primaryLineConfigurations.getLineConfigurationsLayout())) {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(primaryLineConfigurations.getEtLegend(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtLegend(), fragmentActivity);
            return;
        }
        // checkForLimit returning false ends validation. On success, a size of 0 from
        // FieldValidation falls back to the lower bound, here "1", before the value is stored as
        // text for setGraph to parse.
        if (FieldValidation.checkForLimit(primaryLineConfigurations.getEtLineWidth(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getLineWidthWrapper(), 1, 10, "Please insert line width between 1 and 10")) {
            if (FieldValidation.getSize() != 0) {
                primaryLineConfigurations.getLineChartProperties().setLineWidth(String.valueOf(FieldValidation.getSize()));
            } else {
                primaryLineConfigurations.getLineChartProperties().setLineWidth("1");
            }
        } else {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtLineWidth(), fragmentActivity);
            return;
        }
        // The circle radius must lie between 5 and 10; a size of 0 is stored as "5".
        if (FieldValidation.checkForLimit(primaryLineConfigurations.getEtCircleSize(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getCircleSizeWrapper(), 5, 10, "Please insert circle radius between 5 and 10")) {
            if (FieldValidation.getSize() != 0) {
                primaryLineConfigurations.getLineChartProperties().setCircleRadius(String.valueOf(FieldValidation.getSize()));
            } else {
                primaryLineConfigurations.getLineChartProperties().setCircleRadius("5");
            }
        } else {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtCircleSize(), fragmentActivity);
            return;
        }
        // The value text size must lie between 8 and 16; a size of 0 is stored as "8".
        if (FieldValidation.checkForLimit(primaryLineConfigurations.getEtValueSize(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {
            if (FieldValidation.getSize() != 0) {
                primaryLineConfigurations.getLineChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            } else {
                primaryLineConfigurations.getLineChartProperties().setValueTextSize("8");
            }
        } else {
            SwitchViews.configureBackButton(primaryLineConfigurations.getEtValueSize(), fragmentActivity);
            return;
        }

        // The secondary line has no X field check because it reuses the primary line's X values.
        if (FieldValidation.checkForError(secondaryLineConfigurations.getEtYVals(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), secondaryLineConfigurations.getyValuesWrapper(), "Please provide values for yAxis")) {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(secondaryLineConfigurations.getEtYVals(), mainScroll, secondaryLineConfigurations.getyValuesWrapper(), secondaryLineConfigurations.getLineConfigurationsLayout())) {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtYVals(), fragmentActivity);
            return;
        }

        if (FieldValidation.checkForError(secondaryLineConfigurations.getEtLegend(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), secondaryLineConfigurations.getLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtLegend(), fragmentActivity);
            return;
        }
        // The secondary line uses the same bounds and fallbacks as the primary: width 1 to 10,
        // radius 5 to 10, text 8 to 16.
        if (FieldValidation.checkForLimit(secondaryLineConfigurations.getEtLineWidth(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), secondaryLineConfigurations.getLineWidthWrapper(), 1, 10, "Please insert line width between 1 and 10")) {
            if (FieldValidation.getSize() != 0) {
                secondaryLineConfigurations.getLineChartProperties().setLineWidth(String.valueOf(FieldValidation.getSize()));
            } else {
                secondaryLineConfigurations.getLineChartProperties().setLineWidth("1");
            }
        } else {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtLineWidth(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForLimit(secondaryLineConfigurations.getEtCircleSize(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), secondaryLineConfigurations.getCircleSizeWrapper(), 5, 10, "Please insert circle radius between 5 and 10")) {
            if (FieldValidation.getSize() != 0) {
                secondaryLineConfigurations.getLineChartProperties().setCircleRadius(String.valueOf(FieldValidation.getSize()));
            } else {
                secondaryLineConfigurations.getLineChartProperties().setCircleRadius("5");
            }
        } else {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtCircleSize(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForLimit(secondaryLineConfigurations.getEtValueSize(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), secondaryLineConfigurations.getValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {
            if (FieldValidation.getSize() != 0) {
                secondaryLineConfigurations.getLineChartProperties().setValueTextSize(String.valueOf(FieldValidation.getSize()));
            } else {
                secondaryLineConfigurations.getLineChartProperties().setValueTextSize("8");
            }
        } else {
            SwitchViews.configureBackButton(secondaryLineConfigurations.getEtValueSize(), fragmentActivity);
            return;
        }

        // Custom labels place points at indices 0, 1, 2 and so on; otherwise the typed X values
        // are used.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(v);
        } else {
            setValuesWithoutLabels(v);
        }
    }

    /**
     * Called before validation and before saving, so both work from the same set of configuration
     * calls.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        primaryLineConfigurations.configureLineChecks();
        secondaryLineConfigurations.configureLineChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Pairs X and Y values by position. For example, X "1,2,3" with Y "4,5,6" gives points (1,4),
     * (2,5) and (3,6). Both lines must have as many Y values as the primary line has X values.
     * Only then does the chart view open.
     */
    private void setValuesWithoutLabels(View v) {

        float[] xVals = FormatValues.getEntries(context, primaryLineConfigurations.getEtXVals());
        float[] yVals = FormatValues.getEntries(context, primaryLineConfigurations.getEtYVals());

        // Fails on an empty X list or a count mismatch, and hands the mismatch to FieldValidation
        // to mark.
        if (xVals.length != 0 && xVals.length == yVals.length) {
            lineEntries = new ArrayList<>();

            for (int i = 0; i < xVals.length; i++) {
                // A failing point shows the exception message in a toast and is skipped, while the
                // loop continues with the rest.
                try {
                    lineEntries.add(new Entry(xVals[i], yVals[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // Both lines share the x values of the primary line
            float[] xVals2 = FormatValues.getEntries(context, primaryLineConfigurations.getEtXVals());
            float[] yVals2 = FormatValues.getEntries(context, secondaryLineConfigurations.getEtYVals());

            // The secondary Y count must match the primary X count, for example three X values
            // need three secondary Y values.
            if (xVals2.length != 0 && xVals2.length == yVals2.length) {
                lineEntries2 = new ArrayList<>();
                for (int i = 0; i < xVals2.length; i++) {
                    try {
                        lineEntries2.add(new Entry(xVals2[i], yVals2[i]));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                // Returns before switching views, so the form stays visible with the error shown.
                SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(xVals2, yVals2, primaryLineConfigurations.getEtXVals(), secondaryLineConfigurations.getEtYVals(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getxValuesWrapper(), secondaryLineConfigurations.getyValuesWrapper(), "Number of xAxis values should be equal to number of yAxis values", "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
                return;
            }
            // The chart panel is shown before setGraph runs, so the Y animation plays while the
            // chart is visible.
            showChartView(v);
            setGraph();

        } else {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(xVals, yVals, primaryLineConfigurations.getEtXVals(), primaryLineConfigurations.getEtYVals(), mainScroll, primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getxValuesWrapper(), primaryLineConfigurations.getyValuesWrapper(), "Number of xAxis values should be equal to number of yAxis values", "Number of yAxis values should be equal to number of xAxis values"), fragmentActivity);
        }
    }

    /**
     * Places both lines at indices 0 to n-1 and shows the comma-separated labels under them. It
     * needs both Y lists to have the same length, and that length to equal the label count.
     */
    private void setValuesWithLabels(View v) {
        float[] yVals = FormatValues.getEntries(context, primaryLineConfigurations.getEtYVals());
        float[] yVals2 = FormatValues.getEntries(context, secondaryLineConfigurations.getEtYVals());
        // Splitting "a,b,c" gives three labels; trailing empty pieces are dropped by String.split.
        String[] labels = generalConfigurations.getEtLabels().getText().toString().split(",");

        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide custom labels for xAxis")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }

        // The Y counts of the two lines are compared first; the label count is only checked once
        // they agree.
        if (yVals.length != yVals2.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntriesForCommonX(yVals, yVals2, primaryLineConfigurations.getEtYVals(), secondaryLineConfigurations.getEtYVals(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getLineConfigurationsLayout(), primaryLineConfigurations.getyValuesWrapper(), secondaryLineConfigurations.getyValuesWrapper(), "Number of yAxis values of line1 should be equal to number of provided labels", "Number of yAxis values of line2 should be equal to number of provided labels"), fragmentActivity);
        } else if (labels.length != 0 && yVals2.length == labels.length) {

            lineEntries = new ArrayList<>();
            lineEntries2 = new ArrayList<>();

            for (int i = 0; i < yVals2.length; i++) {
                try {
                    // Both lines use the same index i as X, for example labels "Jan,Feb" with Y
                    // "3,5" and "4,6" give (0,3), (1,5) and (0,4), (1,6).
                    lineEntries2.add(new Entry(i, yVals2[i]));
                    lineEntries.add(new Entry(i, yVals[i]));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // Refilled before setGraph, which hands this same list to the label formatter.
            label.clear();
            label.addAll(Arrays.asList(labels));

            showChartView(v);
            setGraph();
        } else {
            // Reached when the label count differs from the Y count; FieldValidation decides which
            // field to mark from the two counts.
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(yVals2, labels, secondaryLineConfigurations.getEtYVals(), generalConfigurations.getEtLabels(), mainScroll, secondaryLineConfigurations.getLineConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), secondaryLineConfigurations.getyValuesWrapper(), generalConfigurations.getLabelsWrapper(), "Number of yValues are less than provided labels", "Number of labels are less than provided number of yValues"), fragmentActivity);
        }
    }

    /**
     * Builds a fresh GraphProperties from the current form on each call, with the secondary line
     * written through its own save method so it does not overwrite the primary line's slots.
     */
    @Override
    public GraphProperties getGraphProperties() {
        configureChecks();
        GraphProperties graphProperties = new GraphProperties();
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        primaryLineConfigurations.saveLineConfigurations(primaryLineConfigurations, graphProperties);
        secondaryLineConfigurations.saveSecondaryLineConfigurations(secondaryLineConfigurations, graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        return graphProperties;
    }

    /**
     * Pushes saved properties into each configuration object, then shows the filled-in form and a
     * success toast; the chart is only drawn after the user presses Apply.
     */
    @Override
    public void loadGraph(View v, GraphProperties graphProperties) {
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        primaryLineConfigurations.loadLineConfigurations(primaryLineConfigurations, graphProperties);
        secondaryLineConfigurations.loadSecondaryLineConfigurations(secondaryLineConfigurations, graphProperties);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        showCustomizationView(v);
        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Sets up the menu shown over the chart: back to the form, save an image, and share an image.
     */
    @Override
    public void configureChartViewMenu(View view) {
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

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), lineComparisonChart, "LineComparisonChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, lineComparisonChart, getActivity()));
        bmbChartView.addBuilder(builder);
    }

    /**
     * Sets up the menu shown over the form: apply the settings and draw, or open the save screen.
     */
    @Override
    public void configureCustomizationViewMenu(View view) {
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

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the add-on a snackbar is shown instead; otherwise the save screen
                    // opens with this chart's current properties and type name.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    } else {
                        loadFragment(new SaveLoadFragment(getString(R.string.chart_type_line_comparison), getGraphProperties()), getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builder);
    }

    /**
     * Stores the result of the switch so onResume knows which panel to restore.
     */
    @Override
    public void showChartView(View view) {
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    /**
     * Updates the same flag as showChartView, which is how onResume tells the two panels apart.
     */
    @Override
    public void showCustomizationView(View view) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }


    /**
     * As either menu closes, the back button is reconfigured against the fragment's root view;
     * getView is required to be non-null here.
     */
    @Override
    public void onBoomWillHide() {
        SwitchViews.configureBackButton(Objects.requireNonNull(getView()), fragmentActivity);
    }

    /**
     * Button clicks are handled by each builder's own listener, so this callback from
     * OnBoomListener has no work to do.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    /**
     * Required by OnBoomListener; tapping outside the menu needs no extra handling.
     */
    @Override
    public void onBackgroundClick() {

    }

    /**
     * Required by OnBoomListener; nothing needs to happen once the menu has hidden.
     */
    @Override
    public void onBoomDidHide() {

    }

    /**
     * Required by OnBoomListener; nothing needs to happen once the menu has opened.
     */
    @Override
    public void onBoomDidShow() {

    }

    /**
     * Required by OnBoomListener; nothing is prepared before the menu opens.
     */
    @Override
    public void onBoomWillShow() {

    }
}
