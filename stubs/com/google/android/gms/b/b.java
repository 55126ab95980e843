/*
 * Stand-in for the Google Play services object wrapper's binder helper: turns a binder read from a
 * reply back into the wrapper interface a.
 */
package com.google.android.gms.b;

import android.os.IBinder;

public final class b {

    private b() {
    }

    public static a a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof a) {
            return (a) binder;
        }
        return new a() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
