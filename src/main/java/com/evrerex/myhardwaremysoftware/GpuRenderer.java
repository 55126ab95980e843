/*
 * Renderer that draws nothing and only reads the GL vendor, renderer, version and extension
 * strings once the surface is created. It logs them, hands the vendor to the activity through
 * GpuActivity.setVendor, and keeps the other three in static fields. It commits vendor, renderer
 * and version to the activity's preferences, then posts a GpuInfoUpdater to the UI thread. The
 * static getters read that shared state and ignore their argument.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GpuRenderer implements GLSurfaceView.Renderer {
	private String logTag = "TAG";
	private static String rendererName;
	private static String versionName;
	private static String extensionsName;
	/**
	 * Static, so the latest constructed renderer's activity replaces any earlier one.
	 */
	static GpuActivity activity;
	SharedPreferences.Editor prefsEditor;

	GpuRenderer(GpuActivity gpuActivity) {
		activity = gpuActivity;
		logTag = "Tag";
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	/**
	 * Runs on the GL thread, so UI updates go through runOnUiThread at the end.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// get the properties here
		Log.d(logTag, "gl renderer: " + gl.glGetString(GL10.GL_RENDERER));
		Log.d(logTag, "gl vendor: " + gl.glGetString(GL10.GL_VENDOR));
		Log.d(logTag, "gl version: " + gl.glGetString(GL10.GL_VERSION));
		Log.d(logTag, "gl extensions: " + gl.glGetString(GL10.GL_EXTENSIONS));

		// Must come before the preferences write, which reads the vendor back through getVendor.
		GpuActivity.setVendor(activity, gl.glGetString(GL10.GL_VENDOR));
		rendererName = gl.glGetString(GL10.GL_RENDERER);
		versionName = gl.glGetString(GL10.GL_VERSION);
		extensionsName = gl.glGetString(GL10.GL_EXTENSIONS);

		prefsEditor = GpuActivity.getPrefs(activity).edit();
		prefsEditor.putString("vendor", GpuActivity.getVendor(activity));
		prefsEditor.putString("renderer", rendererName);
		prefsEditor.putString("version", versionName);
		// commit writes synchronously, so the values are stored before the UI update is posted.
		prefsEditor.commit();

		activity.runOnUiThread(new GpuInfoUpdater(this));
	}

	/**
	 * The parameter is unused; every getter returns shared static state.
	 */
	static GpuActivity getActivity(GpuRenderer gpuRenderer) {
		
		return activity;
	}

	static String getRendererName(GpuRenderer gpuRenderer) {
		
		return rendererName;
	}

	static String getVersionName(GpuRenderer gpuRenderer) {
		
		return versionName;
	}

	static String getExtensionsName(GpuRenderer gpuRenderer) {
		
		return extensionsName;
	}
}
