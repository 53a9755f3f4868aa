// Stand-in for BoomMenu's HamButton: holds the Builder that describes one menu item (text, sub text, listener).
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Rect;

public final class HamButton extends BoomButton {
    private HamButton() {
    }

    public static class Builder {
        private int normalTextRes;
        private int subNormalTextRes;
        private OnBMClickListener listener;

        public Builder() {
        }

        // Image, colours and padding are accepted but not shown: the menu is a text list.
        public Builder normalImageRes(int normalImageRes) {
            return this;
        }

        public Builder normalTextRes(int normalTextRes) {
            this.normalTextRes = normalTextRes;
            return this;
        }

        public Builder subNormalTextRes(int subNormalTextRes) {
            this.subNormalTextRes = subNormalTextRes;
            return this;
        }

        public Builder pieceColor(int pieceColor) {
            return this;
        }

        public Builder normalColor(int normalColor) {
            return this;
        }

        public Builder imagePadding(Rect imagePadding) {
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        // Used by BoomMenuButton: the item's text, and the pick of item index.
        public CharSequence text(Context context) {
            return context.getString(normalTextRes) + "\n" + context.getString(subNormalTextRes);
        }

        public void click(int index) {
            if (listener != null) listener.onBoomButtonClick(index);
        }
    }
}
