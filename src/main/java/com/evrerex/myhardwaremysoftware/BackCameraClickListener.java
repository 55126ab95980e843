package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Refills the camera list with the back camera's details.
 */
class BackCameraClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    BackCameraClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clear any old camera data from the list
        fragment.cameraData.clear();
        // Show the back camera info
        fragment.showBackCameraInfo();
        // Update the ListView adapter
        CameraFragment.getAdapter(fragment).notifyDataSetChanged();
        // The title set here becomes the title of the item dialogs that open afterwards.
        CameraFragment.setCameraTitle(fragment, "Back Camera");
    }
}
