// Stand-in for the chart library's Chart: a View that keeps its data, description, legend, x axis and marker; draws no data, but snapshots itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private T data;
    private boolean drawMarkers = true;
    private MarkerView marker;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * Does nothing here, whereas the library animates the chart's y values over this duration.
     */
    public void animateY(int durationMillis) {
    }

    /**
     * Only redraws; the library also recomputes data ranges, axes and legend before redrawing.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    // Writes fileName + ".png" or ".jpg" into external storage / subFolderPath; true if the file was written.
    public boolean saveToGallery(String fileName, String subFolderPath, String fileDescription,
                                 Bitmap.CompressFormat format, int quality) {
        // The fileDescription argument is ignored and no MediaStore record is added, unlike the
        // library.
        File folder = new File(Environment.getExternalStorageDirectory(), subFolderPath);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName + extension))) {
            return getChartBitmap().compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
