package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the parameters of the back or the front camera, one property/value row each; the two
 * buttons switch between the cameras. The adapter and the title sit in static fields that the
 * listeners reach through the static accessors, which ignore their fragment argument.
 */
public class CameraFragment extends android.support.v4.app.Fragment {
	Context context;
	ListView listView;
	ArrayList cameraData;

	private static SimpleAdapter adapter;
	/**
	 * Title of the dialogs CameraItemClickListener opens; it names the camera shown.
	 */
	private static String cameraTitle;

	static SimpleAdapter getAdapter(CameraFragment fragment) {
		return adapter;
	}

	static String getCameraTitle(CameraFragment fragment) {
		return cameraTitle;
	}

	static void setCameraTitle(CameraFragment fragment, String title) {
		cameraTitle = title;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.camera_layout, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.listView1);
		Button frontButton = (Button) rootView.findViewById(R.id.button1);
		Button backButton = (Button) rootView.findViewById(R.id.button2);

		context = getActivity();
		cameraData = new ArrayList();

		// The page opens on the back camera.
		showBackCameraInfo();
		cameraTitle = "Back Camera";

		adapter = new SimpleAdapter(context, cameraData, R.layout.camera_row,
				new String[] { "property", "value" }, new int[] {
						R.id.camera_property, R.id.camera_value });
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CameraItemClickListener(this));
		frontButton.setOnClickListener(new FrontCameraClickListener(this));
		backButton.setOnClickListener(new BackCameraClickListener(this));

		return rootView;
	}

	public void showBackCameraInfo() {
		showCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public void showFrontCameraInfo() {
		showCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	/**
	 * Appends the rows of the first camera facing the given way, or a single "not available" row
	 * when there is none.
	 */
	private void showCameraInfo(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraId = -1;
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraId = i;
				break;
			}
		}

		Camera camera = null;
		if (cameraId != -1) {
			camera = Camera.open(cameraId);
		}
		if (camera == null) {
			addRow("Camera", "Not available");
			return;
		}

		Camera.Parameters parameters = camera.getParameters();
		// The parameters are a copy, so the camera can be released before they are read.
		camera.release();

		addRow("Picture Sizes", sizes(parameters.getSupportedPictureSizes()));
		addRow("Preview Sizes", sizes(parameters.getSupportedPreviewSizes()));
		addRow("Focus Modes", modes(parameters.getSupportedFocusModes()));
		addRow("Flash Modes", modes(parameters.getSupportedFlashModes()));
		addRow("White Balance",
				modes(parameters.getSupportedWhiteBalance()));

		// Zoom ratios are in hundredths, e.g. 400 is 4x.
		if (parameters.isZoomSupported())
			addRow("Zoom", (parameters.getZoomRatios().get(
					parameters.getMaxZoom()) / 100f) + "x");
		else
			addRow("Zoom", "Not supported");

		// Both limits 0 means exposure compensation is not supported.
		float step = parameters.getExposureCompensationStep();
		if (parameters.getMinExposureCompensation() == 0
				&& parameters.getMaxExposureCompensation() == 0)
			addRow("Exposure Range", "Not supported");
		else
			addRow("Exposure Range",
					(parameters.getMinExposureCompensation() * step) + " to "
							+ (parameters.getMaxExposureCompensation() * step)
							+ " EV");

		addRow("Orientation", info.orientation + "°");
	}

	private void addRow(String property, String value) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("property", property);
		row.put("value", value);
		cameraData.add(row);
	}

	/**
	 * Joins sizes as "width x height", e.g. "1920 x 1080, 1280 x 720".
	 */
	private String sizes(List<Camera.Size> list) {
		if (list == null || list.isEmpty())
			return "Not supported";
		StringBuilder text = new StringBuilder();
		for (Camera.Size size : list) {
			if (text.length() > 0)
				text.append(", ");
			text.append(size.width).append(" x ").append(size.height);
		}
		return text.toString();
	}

	/**
	 * Joins the mode names; a null list (e.g. no flash) shows as "Not supported".
	 */
	private String modes(List<String> list) {
		if (list == null || list.isEmpty())
			return "Not supported";
		StringBuilder text = new StringBuilder();
		for (String mode : list) {
			if (text.length() > 0)
				text.append(", ");
			text.append(mode);
		}
		return text.toString();
	}
}
