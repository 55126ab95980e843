/*
 * Hosts a GLSurfaceView, created in code and added to the rlRoot layout, that draws with a
 * GpuRenderer built from this activity. The preferences, vendor text view, root layout and view
 * are kept in static fields with static accessors that ignore their activity argument, so other
 * classes in the package can reach them; onCreate assigns all of them before the view is attached.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GpuActivity extends Activity {
    private static String vendor;
    private static SharedPreferences prefs;
    private static TextView vendorText;
    private static RelativeLayout rlRoot;
    private static GLSurfaceView glView;
    private GLSurfaceView.Renderer renderer = new GpuRenderer(this);

    static String getVendor(GpuActivity activity) {
        return vendor;
    }

    static void setVendor(GpuActivity activity, String value) {
        vendor = value;
    }

    static SharedPreferences getPrefs(GpuActivity activity) {
        return prefs;
    }

    static TextView getVendorText(GpuActivity activity) {
        return vendorText;
    }

    static RelativeLayout getRootLayout(GpuActivity activity) {
        return rlRoot;
    }

    static GLSurfaceView getGlView(GpuActivity activity) {
        return glView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gpu_layout);

        prefs = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        rlRoot = (RelativeLayout) findViewById(R.id.rlRoot);
        vendorText = (TextView) findViewById(R.id.tvVendor);

        // The renderer is set before the view is added, since GLSurfaceView needs setRenderer
        // before it is used.
        glView = new GLSurfaceView(this);
        glView.setRenderer(renderer);

        rlRoot.addView(glView);
    }
}
