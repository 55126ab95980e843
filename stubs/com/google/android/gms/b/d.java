/*
 * Stand-in for the Google Play services object wrapper: a(Object) wraps an object in a binder,
 * a(a) takes it out again.
 */
package com.google.android.gms.b;

import android.os.Binder;
import android.os.IBinder;

public final class d extends Binder implements a {
    private final Object a;

    private d(Object object) {
        this.a = object;
    }

    public static a a(Object object) {
        return new d(object);
    }

    public static Object a(a wrapper) {
        if (wrapper instanceof d) {
            return ((d) wrapper).a;
        }
        throw new IllegalArgumentException("not a local wrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
