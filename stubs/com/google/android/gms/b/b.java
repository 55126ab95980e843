/*
 * Stand-in for the Google Play services object wrapper's binder helper: turns a binder read from a
 * reply back into an a_2.
 */
package com.google.android.gms.b;

import android.os.IBinder;

public final class b {

    private b() {
    }

    public static a_2 a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof a_2) {
            return (a_2) binder;
        }
        return new a_2() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
