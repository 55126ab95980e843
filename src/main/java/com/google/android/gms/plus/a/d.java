/*
 * Builds a button view through a remote creator loaded by class name, and falls back to a locally
 * built view when any step fails.
 */
package com.google.android.gms.plus.a;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import com.google.android.gms.b.e;

public final class d extends e {

    private static final d a = new d();

    private d() {
        super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
    }

    public static View a(Context context, int width, int height, String url, int annotation) {
        View button;
        try {
            // A null url throws here and lands in the catch below, so it also yields the fallback
            // view.
            if (url == null) {
                throw new NullPointerException();
            }
            a creator = (a) a.a(context);
            com.google.android.gms.b.a clickHandler = creator.a(com.google.android.gms.b.d.a(context), width,
                    height, url, annotation);
            button = (View) com.google.android.gms.b.d.a(clickHandler);
        } catch (Exception e) {
            button = new com.google.android.gms.plus.c(context, width);
        }
        return button;
    }

    protected a a(IBinder ibinder) {
        return b.a(ibinder);
    }

    @Override
    protected Object b(IBinder ibinder) {
        return a(ibinder);
    }

}
