// Stand-in for BoomMenu's BoomButton: type of OnBoomListener.onClicked's second argument (the stand-in passes null).
package com.nightonke.boommenu.BoomButtons;

public abstract class BoomButton {
    BoomButton() {
    }
}
