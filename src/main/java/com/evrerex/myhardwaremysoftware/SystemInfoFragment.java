/*
 * Lists device capabilities. onCreateView inflates the list, gets the PackageManager and sets the
 * root status. checkFeatures then turns each feature query into a status string field and appends
 * one label/status HashMap row per feature to items. populateList hands items to a
 * SensorDataAdapter on the ListView. Taps on rows are routed to NoticeClickListener, which reads
 * context and resources from this fragment.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

public class SystemInfoFragment extends android.support.v4.app.Fragment {
	/**
	 * Activity context set in onCreateView; NoticeClickListener also reads it to build its dialog
	 * and resolve the package name.
	 */
	Context context;
	private SensorDataAdapter adapter;
	/**
	 * Rows shared between checkFeatures, which fills them, and the adapter. Each row is a HashMap
	 * with key "notice" for the label and "date" for the status text.
	 */
	ArrayList items;
	ListView listView;

	/**
	 * Defaults shown when a check fails; checkFeatures replaces them with "Available" or "Yes"
	 * only when the matching check passes.
	 */
	String microphone = "Not Supported";
	String cameraFlash = "Not Supported";
	String usbHost = "Not Supported";
	String usbAccessory = "Not Supported";
	String multitouch = "Not Supported";
	String removableStorage = "Not Supported";
	String printing = "Not Supported";
	String rootAccess = "No";
	String wifi = "Not Supported";
	String wifiDirect = "Not Supported";
	String bluetooth = "Not Supported";
	String bluetoothLe = "Not Supported";
	String gps = "Not Supported";
	String nfc = "Not Supported";

	private PackageManager packageManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater
				.inflate(R.layout.system_fragment, container, false);

		this.listView = ((ListView) rootView.findViewById(R.id.listView1));

		// items must exist and packageManager must be set before checkFeatures runs, because it
		// queries one and appends to the other.
		this.items = new ArrayList();
		this.context = getActivity();
		this.packageManager = this.context.getPackageManager();
		// The Root Access row reads "Yes" only when RootDetector.check() returns false; otherwise
		// it keeps "No".
		if (!RootDetector.check())
			this.rootAccess = "Yes";
		checkFeatures();
		// The adapter is built after the rows are added. Calling checkFeatures again on the same
		// list would append a second set of rows.
		populateList(this.items);

		this.listView
				.setOnItemClickListener(new NoticeClickListener(
						this));
		return rootView;
	}

	/**
	 * Each check is independent, so a missing feature leaves only its own default. For example, a
	 * device with Bluetooth but no Bluetooth LE shows "Available" on one row and "Not Supported"
	 * on the next.
	 */
	public void checkFeatures() {
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_WIFI))
			this.wifi = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT))
			this.wifiDirect = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH))
			this.bluetooth = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
			this.bluetoothLe = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS))
			this.gps = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_NFC))
			this.nfc = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_MICROPHONE))
			this.microphone = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
			this.cameraFlash = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_USB_HOST))
			this.usbHost = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY))
			this.usbAccessory = "Available";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH))
			this.multitouch = "Available";
		// Removable storage is read from Environment rather than from a package feature, and
		// reports "Yes" instead of "Available".
		if (Environment.isExternalStorageRemovable())
			this.removableStorage = "Yes";
		if (this.packageManager
				.hasSystemFeature(PackageManager.FEATURE_PRINTING))
			this.printing = "Available";

		// Every row uses the same two keys, "notice" for the label and "date" for the status, so
		// the adapter can bind them uniformly.
		HashMap wifiHashMap = new HashMap();
		wifiHashMap.put("date", this.wifi);
		wifiHashMap.put("notice", "WIFI");

		HashMap wifiDirectHashMap = new HashMap();
		wifiDirectHashMap.put("date", this.wifiDirect);
		wifiDirectHashMap.put("notice", "WIFI Direct");

		HashMap bluetoothHashMap = new HashMap();
		bluetoothHashMap.put("date", this.bluetooth);
		bluetoothHashMap.put("notice", "Bluetooth");

		HashMap bluetoothleHashMap = new HashMap();
		bluetoothleHashMap.put("date", this.bluetoothLe);
		bluetoothleHashMap.put("notice", "Bluetooth LE");

		HashMap gpsHashMap = new HashMap();
		gpsHashMap.put("date", this.gps);
		gpsHashMap.put("notice", "GPS");

		HashMap nfcHashMap = new HashMap();
		nfcHashMap.put("date", this.nfc);
		nfcHashMap.put("notice", "NFC");

		HashMap microphoneHashMap = new HashMap();
		microphoneHashMap.put("date", this.microphone);
		microphoneHashMap.put("notice", "Microphone");

		HashMap cameraFlashHashMap = new HashMap();
		cameraFlashHashMap.put("date", this.cameraFlash);
		cameraFlashHashMap.put("notice", "Camera Flash");

		HashMap usbHostHashMap = new HashMap();
		usbHostHashMap.put("date", this.usbHost);
		usbHostHashMap.put("notice", "USB Host");

		HashMap usbAccessoryHashMap = new HashMap();
		usbAccessoryHashMap.put("date", this.usbAccessory);
		usbAccessoryHashMap.put("notice", "USB Accessory");

		HashMap multitouchHashMap = new HashMap();
		multitouchHashMap.put("date", this.multitouch);
		multitouchHashMap.put("notice", "Multitouch");

		HashMap removableStorageHashMap = new HashMap();
		removableStorageHashMap.put("date", this.removableStorage);
		removableStorageHashMap.put("notice", "Removable Storage");

		HashMap printingHashMap = new HashMap();
		printingHashMap.put("date", this.printing);
		printingHashMap.put("notice", "Printing");

		HashMap rootAccessHashMap = new HashMap();
		rootAccessHashMap.put("date", this.rootAccess);
		rootAccessHashMap.put("notice", "Root Access");

		HashMap emptyHashMap = new HashMap();
		emptyHashMap.put("date", "");
		emptyHashMap.put("notice", "");

		// Rows appear in this add order, thirteen in all, from WIFI to Root Access.
		this.items.add(wifiHashMap);
		this.items.add(wifiDirectHashMap);
		this.items.add(bluetoothHashMap);
		this.items.add(bluetoothleHashMap);
		this.items.add(gpsHashMap);
		this.items.add(nfcHashMap);
		this.items.add(microphoneHashMap);
		this.items.add(cameraFlashHashMap);
		this.items.add(usbHostHashMap);
		this.items.add(usbAccessoryHashMap);
		this.items.add(multitouchHashMap);
		this.items.add(printingHashMap);
		this.items.add(rootAccessHashMap);
	}

	/**
	 * Replaces any previous adapter on listView with a new SensorDataAdapter over the given list.
	 */
	public void populateList(ArrayList list) {
		this.adapter = new SensorDataAdapter(this.context, list);
		this.listView.setAdapter(this.adapter);
	}
}
