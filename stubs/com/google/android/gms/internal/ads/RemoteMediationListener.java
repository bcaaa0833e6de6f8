// Stands in for the ads SDK's remote mediation listener: records the last event it was told.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class RemoteMediationListener {
    public String last;

    public void onAdClosed() throws RemoteException {
        last = "closed";
    }

    public void onAdOpened() throws RemoteException {
        last = "opened";
    }
}
