/*
 * Client-side proxy that turns each a() call into a binder transaction on the held IBinder,
 * writing the arguments into a Parcel and reading one binder back from the reply. Both methods
 * write in the same order, and the receiving side must read in that same order.
 */
package com.google.android.gms.plus.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class c implements a {
    private IBinder a;

    c(IBinder remote) {
        this.a = remote;
    }

    @Override
    public com.google.android.gms.b.a a(com.google.android.gms.b.a context, int width, int height,
            String url, int annotation) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The receiving side uses the token to check that the parcel is meant for this
            // interface.
            parcel.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
            // A null context is sent as a null binder rather than causing an exception.
            parcel.writeStrongBinder(context != null ? context.asBinder() : null);
            parcel.writeInt(width);
            parcel.writeInt(height);
            parcel.writeString(url);
            parcel.writeInt(annotation);
            // Code 1 selects the int variant and code 2 the String variant. Flag 0 makes the call
            // wait for the reply.
            a.transact(1, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before a result is
            // read.
            reply.readException();
            return com.google.android.gms.b.b.a(reply.readStrongBinder());
        } finally {
            // Both parcels are recycled whether the call returns or throws.
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public com.google.android.gms.b.a a(com.google.android.gms.b.a context, int width,
            int height, String url, String tag) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
            parcel.writeStrongBinder(context != null ? context.asBinder() : null);
            parcel.writeInt(width);
            parcel.writeInt(height);
            parcel.writeString(url);
            parcel.writeString(tag);
            a.transact(2, parcel, reply, 0);
            reply.readException();
            return com.google.android.gms.b.b.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
