/*
 * Stand-in for MPAndroidChart's (version 2) OnChartGestureListener.
 */
package com.github.mikephil.charting.f;

import android.view.MotionEvent;

public interface c {

    /** Long press. */
    void a(MotionEvent me);

    /** Double tap. */
    void b(MotionEvent me);

    /** Single tap. */
    void c(MotionEvent me);

    /** Fling. */
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Scale. */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** Translate. */
    void b(MotionEvent me, float dX, float dY);
}
