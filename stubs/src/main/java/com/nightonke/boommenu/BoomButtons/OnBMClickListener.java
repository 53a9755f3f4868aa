// Stand-in for BoomMenu's OnBMClickListener: called with the index of the menu item the user picked.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
