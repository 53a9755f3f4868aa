/*
 * Formats each bubble label as the entry's x or y value. As a side effect, it resizes the matching
 * bubble in the data set from that same value, so sizes change whenever labels are drawn.
 */
package maniac.professionalchartsfree.utilities;

import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {
    private DecimalFormat mFormat;
    private String valuesAxis;
    private BubbleDataSet bubbleDataSet;

    public MyValueFormatter(String valuesAxis, BubbleDataSet bubbleDataSet) {
        // The pattern gives grouping separators and exactly one decimal place; for example,
        // 1234.56 becomes 1,234.6 with English-locale symbols.
        mFormat = new DecimalFormat("###,###,##0.0");
        this.valuesAxis = valuesAxis;
        this.bubbleDataSet = bubbleDataSet;

    }


    // Sizes each bubble from the value of the chosen axis and shows that value
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        // Any string other than xAxis, ignoring case, selects the y value; a null valuesAxis
        // throws here.
        if(valuesAxis.equalsIgnoreCase("xAxis")) {
            // Size is value / 10 + 1, so x = 40 gives a bubble size of 5 and x = 0 gives 1. The
            // entry is looked up in the data set by its x and y.
            bubbleDataSet.getEntryForXValue(entry.getX(), entry.getY()).setSize((entry.getX() / 10) + 1);
            return mFormat.format(entry.getX());
        }else{
            bubbleDataSet.getEntryForXValue(entry.getX(), entry.getY()).setSize((entry.getY() / 10) + 1);
            return mFormat.format(entry.getY());
        }

    }
}
