/*
 * Builds and shows a candlestick chart from values the user types into a customization form, using
 * MPAndroidChart. `newInstance` stores optional saved `GraphProperties` in the arguments.
 * `onCreateView` reads them, binds the views, creates four configuration helpers over the same
 * inflated layout and wires two boom menus; when properties were passed it fills the form from
 * them. The Apply button runs `validateFields`, which stops at the first bad field or hands off to
 * the labeled or unlabeled builder. That builder fills `candleEntries`, and `labels` when labels
 * are on, switches to the chart view and calls `setGraph`, which restyles the chart from the form
 * state each time.
 */
package maniac.professionalchartsfree.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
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
import maniac.professionalchartsfree.models.CandleConfigurations;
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
 * Besides the menu and view-switching interfaces, it implements `OnBoomListener` for both menus,
 * and only `onBoomWillHide` does any work among those callbacks.
 */
public class CandleStickChartFragment extends Fragment implements BoomMenuButtonInterface, SwitchViewsInterface,
        SaveLoadInterface, OnBoomListener {
    
    /**
     * Set in `onCreateView` and passed to the helpers, the parser and `Toasty`, so it is null
     * until the view has been created.
     */
    private Context context;
    /**
     * The host activity, captured with `context` and handed to `SwitchViews` and the configuration
     * helpers.
     */
    private FragmentActivity fragmentActivity;
    /**
     * The form's scroll container, passed to every `FieldValidation` call along with the section
     * layout and wrapper of the field being checked.
     */
    private ScrollView mainScroll;
    private CandleStickChart candleStickChart;
    /**
     * Filled by `loadBundle` from the fragment arguments; null means the form starts without saved
     * settings.
     */
    private GraphProperties loadedGraphProperties;
    /**
     * Menu shown over the chart, with three buttons: back to the form, save an image and share.
     */
    private BoomMenuButton bmbChartView;
    /**
     * Menu shown over the form, with two buttons: apply the form and save the chart settings.
     */
    private BoomMenuButton bmbCustomizationView;
    /**
     * One padding rectangle shared by all five menu buttons, 20 on each side in Rect order left,
     * top, right, bottom.
     */
    private Rect bmbImagePadding = new Rect(20, 20, 20, 20);
    
    /**
     * Each helper is built from the inflated view and owns one section of the form plus the
     * properties object behind it, which the save and load paths read and write.
     */
    private GeneralConfigurations generalConfigurations;
    private CandleConfigurations candleConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;
    
    /**
     * Replaced with a new list on each successful apply and read by `setGraph`; it stays null
     * until the first apply succeeds.
     */
    private ArrayList<CandleEntry> candleEntries;
    /**
     * Kept as a field because `setGraph` wraps this same list in an `IndexAxisValueFormatter`; it
     * is refilled only when labeled values pass every check.
     */
    private ArrayList<String> labels = new ArrayList<>();
    
    /**
     * Holds whatever `SwitchViews` returned on the last view switch, so `onResume` can reopen the
     * form after the view is rebuilt.
     */
    private boolean isCustomizationViewEnabled = false;
    
    /**
     * Stores the properties under the key `loadBundle` reads; `putSerializable` requires
     * `GraphProperties` to be Serializable, and a null argument is accepted and later means
     * "nothing to load".
     */
    public static CandleStickChartFragment newInstance(GraphProperties loadedGraphProperties) {
        CandleStickChartFragment candleStickChartFragment = new CandleStickChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("loaded_graph_properties", loadedGraphProperties);
        candleStickChartFragment.setArguments(args);
        return candleStickChartFragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_candle_stick_chart, container, false);
        context = getContext();
        fragmentActivity = getActivity();
        
        // Must run before `loadGraph` below; it throws if the fragment was created without an
        // arguments bundle.
        loadBundle();
        
        candleStickChart = view.findViewById(R.id.chart);
        mainScroll = view.findViewById(R.id.bar_chart_main_scroll);
        bmbChartView = view.findViewById(R.id.bmb_chart_view);
        bmbCustomizationView = view.findViewById(R.id.bmb_customization_view);

        // The helpers are created before the menus and before `loadGraph`, because the menu
        // listeners and the load step both use them through the fields.
        generalConfigurations = new GeneralConfigurations(fragmentActivity, context, view);
        candleConfigurations = new CandleConfigurations(fragmentActivity, context, view);
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(fragmentActivity, context, view);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(fragmentActivity, context, view);

        configureChartViewMenu(view);
        configureCustomizationViewMenu(view);
        
        // Loading fills the form and switches to the customization view; it does not draw the
        // chart, which happens only through Apply.
        if (loadedGraphProperties != null) {
            loadGraph(view, loadedGraphProperties);
        }
        
        return view;
    }
    
    /**
     * Reads the properties stored by `newInstance`; `requireNonNull` throws NullPointerException
     * when no arguments were set, so the fragment must be created with a bundle.
     */
    private void loadBundle() {
        Bundle args = getArguments();
        Objects.requireNonNull(args);
        loadedGraphProperties = (GraphProperties) args.getSerializable("loaded_graph_properties");
    }
    
    /**
     * The flag lives on the fragment instance, so when the view is rebuilt, for example on return
     * from the back stack, the form is shown again if it was open before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCustomizationViewEnabled) {
            showCustomizationView(getView());
        }
    }
    
    /**
     * Swaps the fragment in the `content_main` container and records the transaction under the
     * given back-stack name, so Back returns to this fragment. `commitAllowingStateLoss` lets the
     * commit go ahead even after the activity saved its state, at the cost that the change may not
     * survive a restore.
     */
    private void loadFragment(Fragment fragment, String backStack) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.addToBackStack(backStack);
        transaction.commitAllowingStateLoss();
    }
    
    /**
     * Runs after `onCreateView`, so the demo graph is drawn each time the view is created,
     * including after `loadGraph` has filled the form; the loaded values appear on the chart only
     * after Apply.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.setTitle("Candle Stick Chart");
        
        ProfessionalCharts.utils.candleStickDemoGraph(context, candleStickChart);
        
    }
   
    /**
     * Checks the form in a fixed order and stops at the first failure, calling
     * `configureBackButton` with the failing field. The `checkForError` and `checkCommaRepetition`
     * calls return true on error, while `checkAscending` and `checkForLimit` return true on
     * success. When every check passes, it stores the two sizes as strings and passes control to
     * one of the two value builders.
     */
    private void validateFields(final View view) {
        // Clears errors left by the previous run before new ones are set.
        ResetErrors.reset(context, view, generalConfigurations, candleConfigurations);
        
        // Runs before any `getGeneralProperties` flag below is read, including the custom-labels
        // flag that picks the branches.
        configureChecks();

        // The description text is required whether or not the description is later shown on the
        // chart.
        if (FieldValidation.checkForError(generalConfigurations.getEtDescription(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getDescriptionWrapper(), "Please provide text to display as description")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtDescription(), fragmentActivity);
            return;
        }
        
        // X values are checked only in unlabeled mode; with custom labels the entries take their x
        // from the label index instead.
        if (!generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            if (FieldValidation.checkForError(candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleXValsWrapper(), "Please provide values for xAxis")) {
                SwitchViews.configureBackButton(candleConfigurations.getEtCandleXVals(), fragmentActivity);
                return;
            }
            if (FieldValidation.checkCommaRepetition(candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleXValsWrapper(), candleConfigurations.getCandleConfigurationsLayout())) {
                SwitchViews.configureBackButton(candleConfigurations.getEtCandleXVals(), fragmentActivity);
                return;
            }
            // The x values are parsed here only to check their order, and they are parsed again in
            // `setValuesWithoutLabels`.
            if (!FieldValidation.checkAscending(FormatValues.getEntries(context, candleConfigurations.getEtCandleXVals()), candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleXValsWrapper())) {
                SwitchViews.configureBackButton(candleConfigurations.getEtCandleXVals(), fragmentActivity);
                return;
            }
        }
        
        // Each of the four value fields gets the same two checks: it must not be empty, and then
        // it must pass the comma-repetition check.
        if (FieldValidation.checkForError(candleConfigurations.getEtCandleHighVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleHighValsWrapper(), "Please provide values for high's")) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleHighVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(candleConfigurations.getEtCandleHighVals(), mainScroll, candleConfigurations.getCandleHighValsWrapper(), candleConfigurations.getCandleConfigurationsLayout())) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleHighVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForError(candleConfigurations.getEtCandleLowVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleLowValsWrapper(), "Please provide values for low's")) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleLowVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(candleConfigurations.getEtCandleLowVals(), mainScroll, candleConfigurations.getCandleLowValsWrapper(), candleConfigurations.getCandleConfigurationsLayout())) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleLowVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForError(candleConfigurations.getEtCandleHighShadowVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleHighShadowValsWrapper(), "Please provide values for high's shadow")) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleHighShadowVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(candleConfigurations.getEtCandleHighShadowVals(), mainScroll, candleConfigurations.getCandleHighShadowValsWrapper(), candleConfigurations.getCandleConfigurationsLayout())) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleHighShadowVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkForError(candleConfigurations.getEtCandleLowShadowVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleLowShadowValsWrapper(), "Please provide values for low's shadow")) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleLowShadowVals(), fragmentActivity);
            return;
        }
        if (FieldValidation.checkCommaRepetition(candleConfigurations.getEtCandleLowShadowVals(), mainScroll, candleConfigurations.getCandleLowShadowValsWrapper(), candleConfigurations.getCandleConfigurationsLayout())) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleLowShadowVals(), fragmentActivity);
            return;
        }
        // Legend text is required because it becomes the data-set label in `setGraph`.
        if (FieldValidation.checkForError(candleConfigurations.getEtCandleLegend(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleLegendWrapper(), "Please provide text to display on legend")) {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleLegend(), fragmentActivity);
            return;
        }
        // Accepts sizes from 8 to 16. When the check passes but `getSize` reports 0, 8 is stored;
        // otherwise the reported size is stored as text. `setGraph` and both limit-line methods
        // later parse this string with `Float.parseFloat`.
        if (FieldValidation.checkForLimit(candleConfigurations.getEtCandleValueSize(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleValueSizeWrapper(), 8, 16, "Please insert text size between 8 and 16")) {
            // `getSize` is read from `FieldValidation` right after `checkForLimit`, so it reflects
            // the field just checked.
            if (FieldValidation.getSize() != 0) {
                candleConfigurations.getCandleStickProperties().setValueSize(String.valueOf(FieldValidation.getSize()));
            } else {
                candleConfigurations.getCandleStickProperties().setValueSize(String.valueOf(8));
            }
        } else {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleValueSize(), fragmentActivity);
            return;
        }
        // The same pattern for the shadow width: the range is 1 to 5, and 2 is stored when the
        // reported size is 0.
        if (FieldValidation.checkForLimit(candleConfigurations.getEtCandleShadowSize(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleShadowSizeWrapper(), 1, 5, "Please insert shadow width between 1 and 5")) {
            if (FieldValidation.getSize() != 0) {
                candleConfigurations.getCandleStickProperties().setShadowWidthSize(String.valueOf(FieldValidation.getSize()));
            } else {
                candleConfigurations.getCandleStickProperties().setShadowWidthSize(String.valueOf(2));
            }
        } else {
            SwitchViews.configureBackButton(candleConfigurations.getEtCandleShadowSize(), fragmentActivity);
            return;
        }
        
        // The labeled builder does its own checks on the labels field, so labels are validated
        // only at this point.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            setValuesWithLabels(view);
        } else {
            setValuesWithoutLabels(view);
        }
    }
    
    /**
     * Parses the x field and the four value fields into float arrays, then requires each value
     * array to have as many items as the x array. The first mismatch, in the order high, low, high
     * shadow, low shadow, is passed to `checkNumberOfEntries`, which marks the error and returns
     * the field given to `configureBackButton`. No chart is drawn in that case.
     */
    private void setValuesWithoutLabels(final View view) {
        
        float[] xValues = FormatValues.getEntries(context, candleConfigurations.getEtCandleXVals());
        float[] highValues = FormatValues.getEntries(context, candleConfigurations.getEtCandleHighVals());
        float[] lowValues = FormatValues.getEntries(context, candleConfigurations.getEtCandleLowVals());
        float[] highShadow = FormatValues.getEntries(context, candleConfigurations.getEtCandleHighShadowVals());
        float[] lowShadow = FormatValues.getEntries(context, candleConfigurations.getEtCandleLowShadowVals());
        
        if (highValues.length != xValues.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(highValues, xValues, candleConfigurations.getEtCandleHighVals(), candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleHighValsWrapper(), candleConfigurations.getCandleXValsWrapper(), "Number of values of high's are less than xValues", "Number of xValues are less than number of values of high's"), fragmentActivity);
        } else if (lowValues.length != xValues.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(lowValues, xValues, candleConfigurations.getEtCandleLowVals(), candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleLowValsWrapper(), candleConfigurations.getCandleXValsWrapper(), "Number of values of low's are less than xValues", "Number of xValues are less than number of values of lows's"), fragmentActivity);
        } else if (highShadow.length != xValues.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(highShadow, xValues, candleConfigurations.getEtCandleHighShadowVals(), candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleHighShadowValsWrapper(), candleConfigurations.getCandleXValsWrapper(), "Number of values of high bg_shadows are less than xValues", "Number of xValues are less than number of values of high bg_shadows"), fragmentActivity);
        } else if (lowShadow.length != xValues.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfEntries(lowShadow, xValues, candleConfigurations.getEtCandleLowShadowVals(), candleConfigurations.getEtCandleXVals(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), candleConfigurations.getCandleLowShadowValsWrapper(), candleConfigurations.getCandleXValsWrapper(), "Number of values of low bg_shadows are less than xValues", "Number of xValues are less than number of values of low bg_shadows"), fragmentActivity);
        } else {
            // An empty x array passes every length check, but then nothing happens: no entries, no
            // view switch and no message.
            if (xValues.length != 0) {
                candleEntries = new ArrayList<>();
                for (int i = 0; i < xValues.length; i++) {

                    // A failing entry is reported in a toast and skipped, so the loop still adds
                    // the remaining candles.
                    try {
                        // MPAndroidChart's argument order is x, shadow high, shadow low, open,
                        // close, so the high shadow and low shadow fields give the wick ends, the
                        // high field gives open and the low field gives close. For example, x =
                        // 1,2,3 with three values in each other field gives three candles at x 1,
                        // 2 and 3.
                        candleEntries.add(new CandleEntry(xValues[i], highShadow[i], lowShadow[i], highValues[i], lowValues[i]));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // The view switches to the chart before `setGraph` fills it.
                showChartView(view);
                setGraph();
            }
        }
    }
    
    /**
     * Builds entries by position instead of from typed x values. Candle i is placed at x = i and
     * shows `labels[i]` through the index formatter set in `setGraph`. The four value arrays must
     * each match the label count, checked in the same order as the unlabeled builder, with
     * `checkNumberOfLabels` choosing the field to report.
     */
    private void setValuesWithLabels(final View view) {
        
        // All five fields are parsed before the labels field is checked, and the parsed arrays are
        // used only after the checks below pass.
        String[] labelEntries = FormatValues.getLabelEntries(generalConfigurations.getEtLabels());
        float[] highValues = FormatValues.getEntries(context, candleConfigurations.getEtCandleHighVals());
        float[] lowValues = FormatValues.getEntries(context, candleConfigurations.getEtCandleLowVals());
        float[] highShadow = FormatValues.getEntries(context, candleConfigurations.getEtCandleHighShadowVals());
        float[] lowShadow = FormatValues.getEntries(context, candleConfigurations.getEtCandleLowShadowVals());
        
        if (FieldValidation.checkForError(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getGeneralConfigurationsLayout(), generalConfigurations.getLabelsWrapper(), "You enabled custom labels so please provide values for labels")) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        
        if (FieldValidation.checkCommaRepetition(generalConfigurations.getEtLabels(), mainScroll, generalConfigurations.getLabelsWrapper(), generalConfigurations.getGeneralConfigurationsLayout())) {
            SwitchViews.configureBackButton(generalConfigurations.getEtLabels(), fragmentActivity);
            return;
        }
        
        // Each mismatch branch tests for null first; a null label array skips them all and also
        // fails the final branch, so no chart is drawn.
        if (labelEntries != null && highValues.length != labelEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(highValues, labelEntries, candleConfigurations.getEtCandleHighVals(), generalConfigurations.getEtLabels(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), candleConfigurations.getCandleHighValsWrapper(), generalConfigurations.getLabelsWrapper(), "Number of values of high's are less than labels", "Number of labels are less than number of values of high's"), fragmentActivity);
        } else if (labelEntries != null && lowValues.length != labelEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(lowValues, labelEntries, candleConfigurations.getEtCandleLowVals(), generalConfigurations.getEtLabels(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), candleConfigurations.getCandleLowValsWrapper(), generalConfigurations.getLabelsWrapper(), "Number of values of low's are less than labels", "Number of labels are less than number of values of lows's"), fragmentActivity);
        } else if (labelEntries != null && highShadow.length != labelEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(highShadow, labelEntries, candleConfigurations.getEtCandleHighShadowVals(), generalConfigurations.getEtLabels(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), candleConfigurations.getCandleHighShadowValsWrapper(), generalConfigurations.getLabelsWrapper(), "Number of values of high bg_shadows are less than labels", "Number of labels are less than number of values of high bg_shadows"), fragmentActivity);
        } else if (labelEntries != null && lowShadow.length != labelEntries.length) {
            SwitchViews.configureBackButton(FieldValidation.checkNumberOfLabels(lowShadow, labelEntries, candleConfigurations.getEtCandleLowShadowVals(), generalConfigurations.getEtLabels(), mainScroll, candleConfigurations.getCandleConfigurationsLayout(), generalConfigurations.getGeneralConfigurationsLayout(), candleConfigurations.getCandleLowShadowValsWrapper(), generalConfigurations.getLabelsWrapper(), "Number of values of low bg_shadows are less than labels", "Number of labels are less than number of values of low bg_shadows"), fragmentActivity);
        } else {
            if (labelEntries != null && labelEntries.length != 0) {
                candleEntries = new ArrayList<>();
                for (int i = 0; i < labelEntries.length; i++) {

                    try {
                        // The entry index is the x value, so three labels A, B, C put the candles
                        // at x 0, 1 and 2, and the axis shows A, B and C there.
                        candleEntries.add(new CandleEntry(i, highShadow[i], lowShadow[i], highValues[i], lowValues[i]));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                // The list is cleared in place rather than replaced, and only after the entries
                // are built, so a failed apply leaves the previous labels untouched.
                labels.clear();
                labels.addAll(Arrays.asList(labelEntries));

                showChartView(view);
                setGraph();
            }
        }
    }
    
    /**
     * Rebuilds the data set and reapplies every chart option from the current form on each call.
     * Most options are first switched off and then switched on if their flag is set, so an option
     * turned off in the form is also turned off on a chart that was styled before. It relies on
     * `validateFields` having stored the value size and shadow width strings, and on a builder
     * having just filled `candleEntries`.
     */
    private void setGraph() {

        CandleDataSet candleDataSet = new CandleDataSet(candleEntries, candleConfigurations.getEtCandleLegend().getText().toString());
        // Values are plotted against the left axis, which is also the only y axis that receives
        // limit lines.
        candleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleDataSet.setHighlightEnabled(true);
        candleDataSet.setValueTextSize(Float.parseFloat(candleConfigurations.getCandleStickProperties().getValueSize()));
        candleDataSet.setValueTextColor(candleConfigurations.getCandleValueColorSlider().getSelectedColor());
        candleDataSet.setNeutralColor(candleConfigurations.getCandleNeutralColorSlider().getSelectedColor());
        candleDataSet.setShadowWidth(Float.parseFloat(candleConfigurations.getCandleStickProperties().getShadowWidthSize()));
        candleDataSet.setShadowColor(candleConfigurations.getCandleShadowColorSlider().getSelectedColor());
        // Set to false first so an earlier true setting does not carry over when the flag is now
        // off.
        candleDataSet.setShadowColorSameAsCandle(false);

        if (candleConfigurations.getCandleStickProperties().getShadowColorSameEnabled()) {
            candleDataSet.setShadowColorSameAsCandle(true);
        }
        // Fill is checked before stroke for rising candles; when neither flag is set they are
        // filled. All three branches use the same increase colour.
        if (candleConfigurations.getCandleStickProperties().getIncreaseFillEnabled()) {
            candleDataSet.setIncreasingColor(candleConfigurations.getCandleIncreaseColorSlider().getSelectedColor());
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        } else if (candleConfigurations.getCandleStickProperties().getIncreaseStrokeEnabled()) {
            candleDataSet.setIncreasingColor(candleConfigurations.getCandleIncreaseColorSlider().getSelectedColor());
            candleDataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
        } else {
            candleDataSet.setIncreasingColor(candleConfigurations.getCandleIncreaseColorSlider().getSelectedColor());
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        }
        // For falling candles the fallback is stroke, not fill, so with no style chosen rising
        // candles are filled and falling ones are drawn as outlines.
        if (candleConfigurations.getCandleStickProperties().getDecreaseFillEnabled()) {
            candleDataSet.setDecreasingColor(candleConfigurations.getCandleDecreaseColorSlider().getSelectedColor());
            candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        } else if (candleConfigurations.getCandleStickProperties().getDecreaseStrokeEnabled()) {
            candleDataSet.setDecreasingColor(candleConfigurations.getCandleDecreaseColorSlider().getSelectedColor());
            candleDataSet.setDecreasingPaintStyle(Paint.Style.STROKE);
        } else {
            candleDataSet.setDecreasingColor(candleConfigurations.getCandleDecreaseColorSlider().getSelectedColor());
            candleDataSet.setDecreasingPaintStyle(Paint.Style.STROKE);
        }
        candleDataSet.setDrawValues(false);
        if (candleConfigurations.getCandleStickProperties().getValuesEnabled()) {
            candleDataSet.setDrawValues(true);
        }

        CandleData candleData = new CandleData(candleDataSet);

        candleStickChart.getLegend().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLegendEnabled()) {
            candleStickChart.getLegend().setEnabled(true);
        }
        candleStickChart.getDescription().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getDescriptionEnabled()) {
            candleStickChart.getDescription().setEnabled(true);
        }
        
        candleStickChart.getAxisRight().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getRightAxisEnabled()) {
            candleStickChart.getAxisRight().setEnabled(true);
        }
        candleStickChart.getAxisLeft().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getLeftAxisEnabled()) {
            candleStickChart.getAxisLeft().setEnabled(true);
        }
        // The x axis stays hidden unless the top or bottom flag is set; when both are set it is
        // drawn on both sides.
        candleStickChart.getXAxis().setEnabled(false);
        if (generalConfigurations.getGeneralProperties().getTopAxisEnabled() && generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            candleStickChart.getXAxis().setEnabled(true);
            candleStickChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        } else if (generalConfigurations.getGeneralProperties().getTopAxisEnabled()) {
            candleStickChart.getXAxis().setEnabled(true);
            candleStickChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        } else if (generalConfigurations.getGeneralProperties().getBottomAxisEnabled()) {
            candleStickChart.getXAxis().setEnabled(true);
            candleStickChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        // Old limit lines are removed before new ones are added, so repeated applies do not stack
        // copies. Only the x axis and left axis are cleared because those are the only axes the
        // setup methods add lines to.
        resetLimitLines();
        setupLowerLimitLine();
        setupUpperLimitLine();

        // Vertical grid lines follow the x flag, and both y axes follow one shared y flag.
        candleStickChart.getXAxis().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getxGridEnabled()) {
            candleStickChart.getXAxis().setDrawGridLines(true);
        }
        candleStickChart.getAxisLeft().setDrawGridLines(false);
        candleStickChart.getAxisRight().setDrawGridLines(false);
        if (generalConfigurations.getGeneralProperties().getyGridEnabled()) {
            candleStickChart.getAxisLeft().setDrawGridLines(true);
            candleStickChart.getAxisRight().setDrawGridLines(true);
        }
        
        // Adds one unit of empty space on each side so the end candles are not cut at the edges.
        // For example, x values from 1 to 5 give an axis from 0 to 6, and five labeled candles at
        // 0 to 4 give an axis from -1 to 5.
        XAxis xAxis = candleStickChart.getXAxis();
        xAxis.setAxisMaximum(candleDataSet.getXMax() + 1);
        xAxis.setAxisMinimum(candleDataSet.getXMin() - 1);

        // When markers are on, a new marker view is built on each apply. Its offset of minus half
        // its width and minus its height plus 25 places it centred horizontally and 25 pixels
        // above the touched point.
        candleStickChart.setDrawMarkers(false);
        if (generalConfigurations.getGeneralProperties().getMarkerEnabled()) {
            candleStickChart.setDrawMarkers(true);
            CustomMarkerView markerView = new CustomMarkerView(getContext(), R.layout.custom_marker, 16, Color.WHITE);
            markerView.setOffset(-markerView.getWidth() / 2f, -markerView.getHeight() - 25);
            candleStickChart.setMarker(markerView);
        }

        // In unlabeled mode the formatter is set to null, which clears an index formatter left by
        // an earlier labeled apply so the typed x values appear again.
        if (generalConfigurations.getGeneralProperties().getCustomLabelsEnabled()) {
            candleStickChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        } else {
            candleStickChart.getXAxis().setValueFormatter(null);
        }

        candleStickChart.setData(candleData);

        // A granularity of 1 keeps the axis from labelling fractional positions between candles,
        // and the label count asks for one label per entry, for example four labels for four
        // candles.
        candleStickChart.getXAxis().setGranularityEnabled(true);
        candleStickChart.getXAxis().setGranularity(1f);
        candleStickChart.getXAxis().setLabelCount(candleDataSet.getEntryCount());
        candleStickChart.getDescription().setText(generalConfigurations.getEtDescription().getText().toString());
        // Animates the candles upward over 1000 ms; `notifyDataSetChanged` and `invalidate` then
        // make the chart recompute and redraw with the new data.
        candleStickChart.animateY(1000);
        candleStickChart.notifyDataSetChanged();
        candleStickChart.invalidate();
    }
    
    /**
     * Clears limit lines from the two axes the setup methods write to, so only the current form's
     * lines remain.
     */
    private void resetLimitLines() {
        candleStickChart.getAxisLeft().removeAllLimitLines();
        candleStickChart.getXAxis().removeAllLimitLines();
    }
    
    /**
     * Runs only when lower limit lines are enabled. It stores the typed value, or "0" when the
     * field is empty, and stores the label text. A stored value of 0, whether typed or from an
     * empty field, draws no line, so a line at exactly zero cannot be shown. The line width is a
     * quarter of the value text size, so size 12 gives width 3, and the text size equals the value
     * size.
     */
    private void setupLowerLimitLine() {
        if (generalConfigurations.getGeneralProperties().getLowerLimitLineEnabled()) {
            if (lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().equalsIgnoreCase("") && lowerLimitLineConfigurations.getEtLowerLimitLineValue().getText().toString().isEmpty()) {
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue("0");
            } else {
                // Only the first parsed number is used; any further numbers typed in the field are
                // ignored.
                lowerLimitLineConfigurations.getLowerLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, lowerLimitLineConfigurations.getEtLowerLimitLineValue())[0]));
            }
            lowerLimitLineConfigurations.getLowerLimitLineProperties().setLabel(lowerLimitLineConfigurations.getEtLowerLimitLineLabel().getText().toString());
            if (Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()) != 0) {
                LimitLine lowerLimitLine = new LimitLine(Float.parseFloat(lowerLimitLineConfigurations.getLowerLimitLineProperties().getValue()), lowerLimitLineConfigurations.getLowerLimitLineProperties().getLabel());
                lowerLimitLine.setEnabled(true);
                lowerLimitLine.setLineWidth((Float.parseFloat(candleConfigurations.getCandleStickProperties().getValueSize()) / 4));
                lowerLimitLine.setTextSize(Float.parseFloat(candleConfigurations.getCandleStickProperties().getValueSize()));
                lowerLimitLine.setLineColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                lowerLimitLine.setTextColor(lowerLimitLineConfigurations.getLowerLimitLineColorSlider().getSelectedColor());
                // The x-axis flag wins over the y-axis flag. When neither is set, the method ticks
                // the x-axis checkbox, sets the property and adds the line to the x axis, so the
                // form and any later save show that choice.
                if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLinexAxisEnabled()) {
                    candleStickChart.getXAxis().addLimitLine(lowerLimitLine);
                } else if (lowerLimitLineConfigurations.getLowerLimitLineProperties().getLowerLimitLineyAxisEnabled()) {
                    candleStickChart.getAxisLeft().addLimitLine(lowerLimitLine);
                } else {
                    lowerLimitLineConfigurations.getCbLowerLimitLinexAxis().setChecked(true);
                    lowerLimitLineConfigurations.getLowerLimitLineProperties().setLowerLimitLinexAxisEnabled(true);
                    candleStickChart.getXAxis().addLimitLine(lowerLimitLine);
                }
            }
        }
    }
    
    /**
     * Follows the same steps as the lower line: an empty field stores "0", a value of 0 draws
     * nothing, the width is a quarter of the value size, and the x axis is used, with its checkbox
     * ticked, when no axis flag is set.
     */
    private void setupUpperLimitLine() {
        if (generalConfigurations.getGeneralProperties().getUpperLimitLineEnabled()) {
            if (upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().equalsIgnoreCase("") && upperLimitLineConfigurations.getEtUpperLimitLineValue().getText().toString().isEmpty()) {
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue("0");
            } else {
                // Only the first parsed number in the field is used as the line position.
                upperLimitLineConfigurations.getUpperLimitLineProperties().setValue(String.valueOf(FormatValues.getEntries(context, upperLimitLineConfigurations.getEtUpperLimitLineValue())[0]));
            }
            upperLimitLineConfigurations.getUpperLimitLineProperties().setLabel(upperLimitLineConfigurations.getEtUpperLimitLineLabel().getText().toString());
            if (Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()) != 0) {
                LimitLine upperLimitLine = new LimitLine(Float.parseFloat(upperLimitLineConfigurations.getUpperLimitLineProperties().getValue()), upperLimitLineConfigurations.getUpperLimitLineProperties().getLabel());
                upperLimitLine.setEnabled(true);
                upperLimitLine.setLineWidth((Float.parseFloat(candleConfigurations.getCandleStickProperties().getValueSize()) / 4));
                upperLimitLine.setTextSize(Float.parseFloat(candleConfigurations.getCandleStickProperties().getValueSize()));
                upperLimitLine.setLineColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                upperLimitLine.setTextColor(upperLimitLineConfigurations.getUpperLimitLineColorSlider().getSelectedColor());
                // The x-axis flag takes priority; the left y axis is used only when the x flag is
                // off and the y flag is on.
                if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLinexAxisEnabled()) {
                    candleStickChart.getXAxis().addLimitLine(upperLimitLine);
                } else if (upperLimitLineConfigurations.getUpperLimitLineProperties().getUpperLimitLineyAxisEnabled()) {
                    candleStickChart.getAxisLeft().addLimitLine(upperLimitLine);
                } else {
                    upperLimitLineConfigurations.getCbUpperLimitLinexAxis().setChecked(true);
                    upperLimitLineConfigurations.getUpperLimitLineProperties().setUpperLimitLinexAxisEnabled(true);
                    candleStickChart.getXAxis().addLimitLine(upperLimitLine);
                }
            }
        }
    }

    /**
     * Collects the current form into a new `GraphProperties` for saving, with each helper writing
     * its own section. `configureChecks` runs first, as it does in `validateFields`.
     */
    @Override
    public GraphProperties getGraphProperties() {
        configureChecks();
        
        GraphProperties graphProperties = new GraphProperties();
        
        generalConfigurations.saveGeneralConfigurations(generalConfigurations, graphProperties);
        candleConfigurations.saveCandleConfigurations(candleConfigurations, graphProperties);
        lowerLimitLineConfigurations.saveLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.saveUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);
        
        return graphProperties;
    }
    
    /**
     * Calls each helper's check method in turn, with general first and upper limit line last; both
     * the Apply and Save paths call it before reading the properties.
     */
    private void configureChecks() {
        generalConfigurations.configureGeneralChecks();
        candleConfigurations.configureCandleChecks();
        lowerLimitLineConfigurations.configureLowerLimitLineChecks();
        upperLimitLineConfigurations.configureUpperLimitLineChecks();
    }

    /**
     * Each helper copies its section from the given properties into its form, and then the form is
     * shown with a success toast. The chart itself is redrawn only on a later Apply.
     */
    @Override
    public void loadGraph(View view, GraphProperties graphProperties) {
        generalConfigurations.loadGeneralConfigurations(generalConfigurations, graphProperties);
        candleConfigurations.loadCandleConfigurations(candleConfigurations, graphProperties);
        lowerLimitLineConfigurations.loadLowerLimitLineConfigurations(lowerLimitLineConfigurations, graphProperties);
        upperLimitLineConfigurations.loadUpperLimitLineConfigurations(upperLimitLineConfigurations, graphProperties);

        showCustomizationView(view);

        Toasty.success(context, R.string.chart_loaded, Toast.LENGTH_SHORT, true).show();

    }

    /**
     * The HAM_3 piece and button layouts match the three builders added below. The listeners
     * capture `view` from `onCreateView`, so the form switch targets the view that existed when
     * the menu was built.
     */
    @Override
    public void configureChartViewMenu(final View view) {
        bmbChartView.setButtonEnum(ButtonEnum.Ham);
        bmbChartView.setPiecePlaceEnum(PiecePlaceEnum.HAM_3);
        bmbChartView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_3);

        bmbChartView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbChartView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbChartView.setOnBoomListener(this);

        HamButton.Builder builderPreview = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_chart)
                .normalTextRes(R.string.ham_button_create)
                .subNormalTextRes(R.string.ham_button_create_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_5))
                .imagePadding(bmbImagePadding)
                .listener(index -> showCustomizationView(view));
        bmbChartView.addBuilder(builderPreview);

        HamButton.Builder builderGallery = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_gallery)
                .normalTextRes(R.string.ham_button_save_to_gallery)
                .subNormalTextRes(R.string.ham_button_save_to_gallery_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_1))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.saveImageRequest(context, getActivity(), candleStickChart, "CandleStickChart " + FormatValues.timeStamp()));
        bmbChartView.addBuilder(builderGallery);
        
        HamButton.Builder builderShareImage = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_share)
                .normalTextRes(R.string.ham_button_share)
                .subNormalTextRes(R.string.ham_button_share_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_2))
                .imagePadding(bmbImagePadding)
                .listener(index -> ChartSnapshot.shareRequest(context, candleStickChart, getActivity()));
        bmbChartView.addBuilder(builderShareImage);
        
    }

    /**
     * Two buttons, matched by the HAM_2 layouts: Apply runs the full validation and drawing path,
     * and Save either shows the add-on prompt or opens the save screen.
     */
    @Override
    public void configureCustomizationViewMenu(final View view) {
        bmbCustomizationView.setButtonEnum(ButtonEnum.Ham);
        bmbCustomizationView.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        bmbCustomizationView.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);

        bmbCustomizationView.setNormalColor(context.getResources().getColor(R.color.accent));
        bmbCustomizationView.setHighlightedColor(context.getResources().getColor(R.color.primary_dark));
        bmbCustomizationView.setOnBoomListener(this);

        HamButton.Builder builderApply = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_apply)
                .normalTextRes(R.string.ham_button_apply)
                .subNormalTextRes(R.string.ham_button_apply_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_3))
                .imagePadding(bmbImagePadding)
                .listener(index -> validateFields(view));
        bmbCustomizationView.addBuilder(builderApply);

        HamButton.Builder builderSave = new HamButton.Builder()
                .normalImageRes(R.drawable.ico_bmb_save)
                .normalTextRes(R.string.ham_button_save_chart)
                .subNormalTextRes(R.string.ham_button_save_chart_description)
                .pieceColor(context.getResources().getColor(R.color.white))
                .normalColor(context.getResources().getColor(R.color.ham_color_4))
                .imagePadding(bmbImagePadding)
                .listener(index -> {
                    // Without the load-save add-on, only a snackbar is shown and no properties are
                    // collected.
                    if (!ProfessionalCharts.isLoadSaveAddonActivated()) {
                        ProfessionalCharts.utils.showSnackLoadSaveAddOn(getActivity(), context, view);
                    } else {
                        // `getGraphProperties` runs at click time, so the save screen receives the
                        // form as it is when the button is pressed, even if it was never applied.
                        loadFragment(new SaveLoadFragment(getString(R.string.chart_type_candle), getGraphProperties()), getString(R.string.save_load_fragment_tag));
                    }
                });
        bmbCustomizationView.addBuilder(builderSave);
        
    }

    /**
     * The returned flag is stored so `onResume` knows the chart view was the last one shown.
     */
    @Override
    public void showChartView(View view) {
        isCustomizationViewEnabled = SwitchViews.showChartView(view, fragmentActivity);
    }

    /**
     * Used by the menu's first button and by `loadGraph`; the stored flag makes `onResume` reopen
     * the form.
     */
    @Override
    public void showCustomizationView(View view) {
        isCustomizationViewEnabled = SwitchViews.showCustomizationView(view, fragmentActivity);
    }

    /**
     * Required by `OnBoomListener`; clicks are handled by each builder's own listener instead.
     */
    @Override
    public void onClicked(int index, BoomButton boomButton) {

    }

    @Override
    public void onBackgroundClick() {

    }

    @Override
    public void onBoomWillShow() {

    }

    /**
     * Runs when either menu starts to close and re-registers the back handling with the fragment's
     * root view. It throws if the fragment has no view at that moment.
     */
    @Override
    public void onBoomWillHide() {
        View view = getView();
        Objects.requireNonNull(view);
        SwitchViews.configureBackButton(view, fragmentActivity);
    }

    @Override
    public void onBoomDidShow() {

    }

    @Override
    public void onBoomDidHide() {

    }
}
