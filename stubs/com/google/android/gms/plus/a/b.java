/*
 * Stand-in for the +1 creator's binder helper: turns the creator's binder into the a interface,
 * through the proxy c when the binder lives in another process.
 */
package com.google.android.gms.plus.a;

import android.os.IBinder;
import android.os.IInterface;

final class b {

    static a a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
        if (local instanceof a) {
            return (a) local;
        }
        return new c(binder);
    }
}
