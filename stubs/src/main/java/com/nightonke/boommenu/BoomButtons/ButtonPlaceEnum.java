// Stand-in for BoomMenu's ButtonPlaceEnum: button layouts for 2 or 3 ham buttons (accepted; the menu is a list).
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum { HAM_2, HAM_3 }
