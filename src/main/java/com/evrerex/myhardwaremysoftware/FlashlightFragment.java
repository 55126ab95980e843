/*
 * Builds the torch screen and keeps the chosen colour as a string in color, which starts as
 * "#FFFFFF" each time the view is created. button1 and button2 through button28 each get their own
 * listener object, and every one is built with this fragment. If the device lacks a camera flash,
 * the fragment shows an error dialog and hides the toggle and its label. The toggle is checked or
 * not according to Flash_service.isRunning, and only then gets TorchToggleListener. applyColor
 * paints button1 from color, and the static torchToggle is shared through getTorchToggle.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

public class FlashlightFragment extends android.support.v4.app.Fragment {
	/**
	 * Must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or applyColor
	 * throws IllegalArgumentException.
	 */
	public String color;
	private boolean hasFlash;
	private Button colorButton;
	/**
	 * Static, so every instance shares one reference, and the latest onCreateView overwrites it.
	 */
	private static ToggleButton torchToggle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the returned layout is not yet added to container.
		View layout = inflater.inflate(R.layout.torch_layout, container, false);
		// Reset on every view creation, so an earlier choice is not kept. applyColor is not called
		// here, so button1 keeps its layout background until it is.
		color = "#FFFFFF";
		colorButton = (Button) layout.findViewById(R.id.button1);
		// The listener gets this fragment, so it can read and write the public color field.
		colorButton.setOnClickListener(new TorchButton1Listener(this));

		// Each of button2 to button28 gets a separate listener instance that receives this
		// fragment.
		Button whiteColor = (Button) layout.findViewById(R.id.button2);
		whiteColor.setOnClickListener(new WhiteColorListener(this));
		Button deepGreenColor = (Button) layout.findViewById(R.id.button3);
		deepGreenColor.setOnClickListener(new DeepGreenColorListener(this));
		Button brightYellowColor = (Button) layout.findViewById(R.id.button4);
		brightYellowColor.setOnClickListener(new BrightYellowColorListener(this));
		Button redColor = (Button) layout.findViewById(R.id.button5);
		redColor.setOnClickListener(new RedColorListener(this));
		Button navyColor = (Button) layout.findViewById(R.id.button6);
		navyColor.setOnClickListener(new NavyColorListener(this));
		Button indigoColor = (Button) layout.findViewById(R.id.button7);
		indigoColor.setOnClickListener(new IndigoColorListener(this));
		Button violetColor = (Button) layout.findViewById(R.id.button8);
		violetColor.setOnClickListener(new VioletColorListener(this));
		Button purpleColor = (Button) layout.findViewById(R.id.button9);
		purpleColor.setOnClickListener(new PurpleColorListener(this));
		Button lightGreenColor = (Button) layout.findViewById(R.id.button10);
		lightGreenColor.setOnClickListener(new TorchButton10Listener(this));
		Button brownColor = (Button) layout.findViewById(R.id.button11);
		brownColor.setOnClickListener(new TorchButton11Listener(this));
		Button neonColor = (Button) layout.findViewById(R.id.button12);
		neonColor.setOnClickListener(new TorchButton12Listener(this));
		Button butterColor = (Button) layout.findViewById(R.id.button13);
		butterColor.setOnClickListener(new TorchButton13Listener(this));
		Button blackGrayColor = (Button) layout.findViewById(R.id.button14);
		blackGrayColor.setOnClickListener(new TorchButton14Listener(this));
		Button grayColor = (Button) layout.findViewById(R.id.button15);
		grayColor.setOnClickListener(new TorchButton15Listener(this));
		Button lightGrayColor = (Button) layout.findViewById(R.id.button16);
		lightGrayColor.setOnClickListener(new TorchButton16Listener(this));
		Button orangeColor = (Button) layout.findViewById(R.id.button17);
		orangeColor.setOnClickListener(new OrangeColorListener(this));
		Button amberColor = (Button) layout.findViewById(R.id.button18);
		amberColor.setOnClickListener(new AmberColorListener(this));
		Button goldColor = (Button) layout.findViewById(R.id.button19);
		goldColor.setOnClickListener(new GoldColorListener(this));
		Button yellowColor = (Button) layout.findViewById(R.id.button20);
		yellowColor.setOnClickListener(new YellowColorListener(this));
		Button limeColor = (Button) layout.findViewById(R.id.button21);
		limeColor.setOnClickListener(new LimeColorListener(this));
		Button greenColor = (Button) layout.findViewById(R.id.button22);
		greenColor.setOnClickListener(new GreenColorListener(this));
		Button oliveColor = (Button) layout.findViewById(R.id.button23);
		oliveColor.setOnClickListener(new OliveColorListener(this));
		Button darkGreenColor = (Button) layout.findViewById(R.id.button24);
		darkGreenColor.setOnClickListener(new DarkGreenColorListener(this));
		Button emeraldColor = (Button) layout.findViewById(R.id.button25);
		emeraldColor.setOnClickListener(new EmeraldColorListener(this));
		Button seaGreenColor = (Button) layout.findViewById(R.id.button26);
		seaGreenColor.setOnClickListener(new SeaGreenColorListener(this));
		Button tealColor = (Button) layout.findViewById(R.id.button27);
		tealColor.setOnClickListener(new TealColorListener(this));
		Button oceanColor = (Button) layout.findViewById(R.id.button28);
		oceanColor.setOnClickListener(new OceanColorListener(this));

		// getActivity() is non-null here because onCreateView runs while the fragment is attached.
		hasFlash = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		if (!hasFlash) {
			// flash light not available
			AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
			alert.setTitle("Error");

			alert.setMessage("Sorry, your device doesn't support flash light!");
			alert.setButton("OK", new NoOpDialogClickListener(this));
			alert.show();
		}
		
    	// Writes the shared static field that getTorchToggle returns.
    	torchToggle = (ToggleButton) layout.findViewById(R.id.toggleButton1);
		TextView torchTxt = (TextView) layout.findViewById(R.id.textView1);

		// The running state is read once, when the view is created. setChecked runs before the
		// change listener is attached, so this first sync does not start or stop anything.
		if(Flash_service.isRunning){
			torchToggle.setChecked(true);
		    // Only the on state sets a drawable; the off branch keeps whatever background the
		    // layout gives.
		    torchToggle.setBackgroundResource(R.drawable.torch_on);
		}else{
			torchToggle.setChecked(false);
		}
		
		// INVISIBLE keeps the toggle's space in the layout, while GONE removes the label's space
		// as well.
		if (!hasFlash) {
			// flash light not available
			torchToggle.setVisibility(View.INVISIBLE);
			torchTxt.setVisibility(View.GONE);
		}

		// Attached last, so only user changes after setup reach TorchToggleListener.
		torchToggle.setOnCheckedChangeListener(new TorchToggleListener(this));
		
		return layout;
	}

	/**
	 * Call after changing color, or button1 keeps showing the old colour.
	 */
	public void applyColor() {
		// For example, "#FFFFFF" parses to opaque white (0xFFFFFFFF).
		colorButton.setBackgroundColor(Color.parseColor(color));
	}
	
	/**
	 * The argument is ignored. It returns null until the first onCreateView has run.
	 */
	static ToggleButton getTorchToggle(FlashlightFragment holder) {
		return torchToggle;
	}
}
