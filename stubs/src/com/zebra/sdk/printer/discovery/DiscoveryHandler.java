// Stand-in for the Zebra printer SDK (com.zebra.sdk), which no package registry here serves and
// which drives a device. It opens no connection: what the printer would get is logged instead,
// and network discovery finds no printer. Only the members PrintBoxLabelActivity calls.
package com.zebra.sdk.printer.discovery;

public interface DiscoveryHandler {

    void foundPrinter(DiscoveredPrinter printer);

    void discoveryFinished();

    void discoveryError(String message);
}
