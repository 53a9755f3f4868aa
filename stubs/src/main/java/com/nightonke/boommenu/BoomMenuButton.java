// Stand-in for BoomMenu's BoomMenuButton: a "Menu" button whose tap lists its ham buttons in an AlertDialog.
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends Button {
    private final List<HamButton.Builder> builders = new ArrayList<>();
    private OnBoomListener onBoomListener;
    private int normalColor;
    private int highlightedColor;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Menu");
        setOnClickListener(v -> boom());
    }

    /**
     * Empty here, as are the next two setters: button kind and layouts have no effect, whereas the
     * library uses them to build and place its buttons.
     */
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void setNormalColor(int color) {
        normalColor = color;
        showColors();
        // The library's button draws pieces, not a label; here the label colour follows weighted
        // brightness, e.g. 255,235,59 gives 220, above 150, so black text.
        int brightness = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
        setTextColor(brightness > 150 ? Color.BLACK : Color.WHITE);
    }

    public void setHighlightedColor(int color) {
        highlightedColor = color;
        showColors();
    }

    // The normal colour, and the highlighted one while pressed.
    private void showColors() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlightedColor));
        background.addState(new int[0], new ColorDrawable(normalColor));
        setBackground(background);
    }

    public void setOnBoomListener(OnBoomListener onBoomListener) {
        this.onBoomListener = onBoomListener;
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    // Item i calls builder i's listener, then onClicked; the hide callbacks run at once (before any
    // fragment change the listener posted). Cancelling reports a background click, then hides.
    private void boom() {
        CharSequence[] items = new CharSequence[builders.size()];
        for (int i = 0; i < items.length; i++) items[i] = builders.get(i).text(getContext());
        if (onBoomListener != null) onBoomListener.onBoomWillShow();
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> {
                    builders.get(which).click(which);
                    if (onBoomListener != null) {
                        onBoomListener.onClicked(which, null);
                        hidden();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (onBoomListener != null) {
                        onBoomListener.onBackgroundClick();
                        hidden();
                    }
                })
                .show();
        if (onBoomListener != null) onBoomListener.onBoomDidShow();
    }

    private void hidden() {
        onBoomListener.onBoomWillHide();
        onBoomListener.onBoomDidHide();
    }
}
