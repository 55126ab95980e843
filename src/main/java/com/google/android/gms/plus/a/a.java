/*
 * Declares two remote calls that take a wrapped context, a width, a height and a URL, plus either
 * an int or a String.
 */
package com.google.android.gms.plus.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface a extends IInterface {

    com.google.android.gms.b.a a(com.google.android.gms.b.a context, int width, int height,
            String url, int annotation) throws RemoteException;

    com.google.android.gms.b.a a(com.google.android.gms.b.a context, int width,
            int height, String url, String tag) throws RemoteException;
}
