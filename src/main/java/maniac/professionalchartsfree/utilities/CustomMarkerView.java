package maniac.professionalchartsfree.utilities;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import maniac.professionalchartsfree.R;

/**
 * THIS CLASS IS USED TO CREATE CUSTOM MARKERS TO BE PLACED ON
 * CHART
 */

public class CustomMarkerView extends MarkerView {

    /**
     * The layout resource must contain a TextView with the id tvContent, or the constructor throws
     * on setTextSize.
     */
    private TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource, int textSize, int textColor) {
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = findViewById(R.id.tvContent);
        // The size goes through TextView.setTextSize(float), which treats it as scaled pixels.
        tvContent.setTextSize(textSize);
        tvContent.setTextColor(textColor);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // set the entry-value here
        tvContent.setText("x: " + e.getX() + "\ny: " + e.getY());
    }


}
