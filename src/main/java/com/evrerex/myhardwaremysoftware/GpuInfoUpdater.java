package com.evrerex.myhardwaremysoftware;

/**
 * Runs on the UI thread after the renderer has read the GL strings: shows them in the vendor text
 * and removes the GL view, which is needed only long enough to read them.
 */
class GpuInfoUpdater implements Runnable {
	final GpuRenderer renderer;

	GpuInfoUpdater(GpuRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void run() {
		GpuActivity activity = GpuRenderer.getActivity(renderer);
		GpuActivity.getVendorText(activity).setText(
				"Vendor: " + GpuActivity.getVendor(activity)
				+ "\nRenderer: " + GpuRenderer.getRendererName(renderer)
				+ "\nVersion: " + GpuRenderer.getVersionName(renderer)
				+ "\nExtensions: " + GpuRenderer.getExtensionsName(renderer));
		GpuActivity.getRootLayout(activity).removeView(
				GpuActivity.getGlView(activity));
	}
}
