// Stand-in for the Vatics dewarp view's type names (native library not served).
package com.vatics.dewarp;

public class GL2JNIView {
    public enum FecType {
        GENERAL_180VR, GENERAL_360VR
    }
}
