// Stand-in for the Zebra printer SDK (com.zebra.sdk), which no package registry here serves and
// which drives a device. It opens no connection: what the printer would get is logged instead,
// and network discovery finds no printer. Only the members PrintBoxLabelActivity calls.
package com.zebra.sdk.comm;

import android.util.Log;

public class TcpConnection implements Connection {

    private final String address;
    private final int port;

    public TcpConnection(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public void open() {
        Log.i("ZebraStandIn", "open " + this + " (no connection is made)");
    }

    @Override
    public void close() {
        Log.i("ZebraStandIn", "close " + this);
    }

    @Override
    public String toString() {
        return "TCP:" + address + ":" + port;
    }
}
