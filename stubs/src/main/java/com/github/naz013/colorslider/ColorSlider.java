// Stand-in for ColorSlider's ColorSlider: a row of 20 colour swatches; the selected one is drawn full height and outlined.
package com.github.naz013.colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSlider extends View {
    // 4 black (text on white charts), 8 blue, 14 red, 18 grey, 19 white (text on coloured slices).
    private static final int[] PALETTE = {
            0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF000000,
            0xFF424242, 0xFF03A9F4, 0xFF00BCD4, 0xFF2196F3, 0xFF009688,
            0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFF44336,
            0xFFFFC107, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFFFFFFFF};

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorChanged(int position, int color);
    }

    public ColorSlider(Context context) {
        this(context, null);
    }

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
    }

    public void setSelection(int index) {
        if (index < 0 || index >= PALETTE.length) return;
        selected = index;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    public int getSelectedColor() {
        return PALETTE[selected];
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / PALETTE.length, h = getHeight(), inset = h / 4;
        for (int i = 0; i < PALETTE.length; i++) {
            float top = i == selected ? 1 : inset, bottom = i == selected ? h - 1 : h - inset;
            fill.setColor(PALETTE[i]);
            canvas.drawRect(i * w, top, (i + 1) * w, bottom, fill);
            outline.setColor(i == selected ? Color.BLACK : Color.LTGRAY);
            outline.setStrokeWidth(i == selected ? 3 : 1);
            canvas.drawRect(i * w + 1, top, (i + 1) * w - 1, bottom, outline);
        }
    }

    // Only a user's touch fires the listener, never setSelection.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        int index = Math.max(0, Math.min(PALETTE.length - 1, (int) (event.getX() * PALETTE.length / Math.max(1, getWidth()))));
        if (action == MotionEvent.ACTION_DOWN || index != selected) {
            setSelection(index);
            if (listener != null) listener.onColorChanged(index, PALETTE[index]);
        }
        return true;
    }
}
