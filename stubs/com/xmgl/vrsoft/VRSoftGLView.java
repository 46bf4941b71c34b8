// Stand-in for the XM fish-eye GL view (native renderer not served): a GL surface that keeps its dewarp settings, drawing nothing.
package com.xmgl.vrsoft;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;

public class VRSoftGLView extends GLSurfaceView {
    public int type;
    public int shape;
    public GL2JNIView.FecType fecType;
    public FecCenter fecCenter;

    public VRSoftGLView(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setFecParams(GL2JNIView.FecType fecType, FecCenter center) {
        this.fecType = fecType;
        this.fecCenter = center;
    }
}
