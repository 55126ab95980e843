/*
 * Stand-in for the Google Play services object wrapper interface: an object passed across a
 * binder.
 */
package com.google.android.gms.b;

import android.os.IInterface;

public interface a extends IInterface {
}
