/*
 * Stand-in for the Google Play services remote creator: a(Context) loads the named creator class
 * from the Google Play services package and hands its binder to b(IBinder). When that package is
 * not installed, as under Robolectric, a(Context) throws.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.IBinder;

public abstract class e {
    private final String a;
    private Object b;

    protected e(String className) {
        this.a = className;
    }

    protected final Object a(Context context) throws Exception {
        if (b == null) {
            Context remote = context.createPackageContext("com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            IBinder binder = (IBinder) remote.getClassLoader().loadClass(a).newInstance();
            b = b(binder);
        }
        return b;
    }

    protected abstract Object b(IBinder binder);
}
