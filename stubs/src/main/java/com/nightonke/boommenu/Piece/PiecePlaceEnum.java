// Stand-in for BoomMenu's PiecePlaceEnum: piece layouts for 2 or 3 ham buttons (accepted, not drawn).
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum { HAM_2, HAM_3 }
