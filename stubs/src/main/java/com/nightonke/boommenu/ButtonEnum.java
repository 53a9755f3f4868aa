// Stand-in for BoomMenu's ButtonEnum: the button kind the app picks (only Ham is used).
package com.nightonke.boommenu;

public enum ButtonEnum { Ham }
