// Stand-in for the Zebra printer SDK (com.zebra.sdk), which no package registry here serves and
// which drives a device. It opens no connection: what the printer would get is logged instead,
// and network discovery finds no printer. Only the members PrintBoxLabelActivity calls.
package com.zebra.sdk.printer;

import android.util.Log;

import com.zebra.sdk.comm.Connection;

public class ZebraPrinterFactory {

    /**
     * A printer on the given connection that logs each command it would be sent.
     */
    public static ZebraPrinter getInstance(Connection connection) {
        return command -> Log.i("ZebraStandIn", "to " + connection + ": " + command);
    }
}
