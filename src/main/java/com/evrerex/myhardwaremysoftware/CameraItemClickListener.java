/*
 * Turns a tap on a camera property row into an alert dialog. It reads the property name and value
 * text from the row and, when the name is not empty, shows a dialog titled with the fragment's
 * current camera title.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CameraItemClickListener implements AdapterView.OnItemClickListener {
    final CameraFragment fragment;
    /**
     * Static, so getCameraDialog returns the dialog most recently built by any instance, whatever
     * listener is passed to it.
     */
    private static AlertDialog cameraDialog;

    CameraItemClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    static AlertDialog getCameraDialog(CameraItemClickListener listener) {
        return cameraDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos,
                            long id) {
        // Get the property of the item from the textview
        TextView cameraProperty = (TextView) v.findViewById(R.id.camera_property);
        String property = cameraProperty.getText().toString();

        // Rows whose property text is empty open no dialog, and the stored dialog is left as it
        // was.
        if (!property.equals("")) {
            // Get the property value of the item
            TextView cameraPropertyValue = (TextView) v.findViewById(R.id.camera_value);
            String propertyValue = cameraPropertyValue.getText().toString();

            // The message joins the two texts, so "Resolution" and "1920x1080" show as "Resolution
            // : 1920x1080".
            cameraDialog = new AlertDialog.Builder(fragment.context)
                    .setTitle(CameraFragment.getCameraTitle(fragment))
                    .setMessage(property + " : " + propertyValue)
                    .setPositiveButton("OK", new CameraDialogOkListener(this))
                    .create();

            // Show the dialog
            cameraDialog.show();
        }
    }
}
