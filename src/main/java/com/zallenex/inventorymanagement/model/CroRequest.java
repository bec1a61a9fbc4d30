/*
 * Gathers, under one requestId, the details of a container request. These cover the requester,
 * agent and freight forwarder, the delivery location and ports, the booking, reference, container,
 * line and vessel, the yard and exporter, the form E number, date and amount, the vehicle and
 * driver, and several status flags. It is a plain Jackson-bound bean with no behaviour beyond its
 * accessors and toString. The no-argument constructor plus setters or the long positional
 * constructor fill its fields.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CroRequest {
    /**
     * Every field has package-private access rather than private, so code in the model package can
     * read and assign them directly without going through the getters and setters.
     */
    String requestId;
    String agent;
    String freightForwarder;
    String containerDeliveryLocation;
    String destinationPort;
    String blFormat;
    String requestedBy;
    String notes;
    /**
     * Holds all shipment ids in one String. This class does not split, trim or validate it, so any
     * separator must be agreed by the code that writes and reads it.
     */
    String shipmentIds;
    String bookingNo;
    String referenceNo;
    String containerNo;
    String portOfLoading;
    String line;
    String vessel;
    String size;
    String yardLocation;
    String exporter;
    /**
     * The formE fields go together as number, date and amount. formEAmount is a boxed Double, so
     * an absent amount stays null instead of becoming 0.0.
     */
    String formENumber;
    LocalDateTime formEDate;
    Double formEAmount;
    /**
     * dtre, redeemed and isfUploaded are boxed Booleans with three states: true, false, and null
     * when never supplied. Unboxing a null one into a boolean throws NullPointerException.
     */
    Boolean dtre;
    String vehicleNumber;
    String driverName;
    String driverContactNumber;
    Boolean redeemed;
    /**
     * Free text; this class enforces no set of allowed status values.
     */
    String status;
    Boolean isfUploaded;

    /**
     * Jackson uses this constructor and then fills the fields through the setters. Unknown JSON
     * keys are ignored because of the class annotation.
     */
    public CroRequest() {
    }

    /**
     * Arguments are taken by position, and most neighbouring parameters are Strings, so swapping
     * two of them still compiles and puts values into the wrong fields. shipmentIds is not a
     * parameter and is set only through setShipmentIds.
     */
    public CroRequest(String requestId, String agent, String freightForwarder, LocalDateTime time, String containerDeliveryLocation, String destinationPort, String blFormat, String requestedBy, String notes, String bookingNo, String referenceNo, LocalDateTime time1, String containerNo, String portOfLoading, String line, String vessel, LocalDateTime time2, String size, String yardLocation, String exporter, String formENumber, LocalDateTime formEDate, Double formEAmount, Boolean dtre, String vehicleNumber, String driverName, String driverContactNumber, Boolean redeemed, String status, Boolean isfUploaded) {
        this.requestId = requestId;
        this.agent = agent;
        this.freightForwarder = freightForwarder;
        this.containerDeliveryLocation = containerDeliveryLocation;
        this.destinationPort = destinationPort;
        this.blFormat = blFormat;
        this.requestedBy = requestedBy;
        this.notes = notes;
        this.bookingNo = bookingNo;
        this.referenceNo = referenceNo;
        this.containerNo = containerNo;
        this.portOfLoading = portOfLoading;
        this.line = line;
        this.vessel = vessel;
        this.size = size;
        this.yardLocation = yardLocation;
        this.exporter = exporter;
        this.formENumber = formENumber;
        this.formEDate = formEDate;
        this.formEAmount = formEAmount;
        this.dtre = dtre;
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverContactNumber = driverContactNumber;
        this.redeemed = redeemed;
        this.status = status;
        this.isfUploaded = isfUploaded;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getFreightForwarder() {
        return freightForwarder;
    }

    public void setFreightForwarder(String freightForwarder) {
        this.freightForwarder = freightForwarder;
    }

    public String getContainerDeliveryLocation() {
        return containerDeliveryLocation;
    }

    public void setContainerDeliveryLocation(String containerDeliveryLocation) {
        this.containerDeliveryLocation = containerDeliveryLocation;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getBlFormat() {
        return blFormat;
    }

    public void setBlFormat(String blFormat) {
        this.blFormat = blFormat;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getPortOfLoading() {
        return portOfLoading;
    }

    public void setPortOfLoading(String portOfLoading) {
        this.portOfLoading = portOfLoading;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getYardLocation() {
        return yardLocation;
    }

    public void setYardLocation(String yardLocation) {
        this.yardLocation = yardLocation;
    }

    public String getExporter() {
        return exporter;
    }

    public void setExporter(String exporter) {
        this.exporter = exporter;
    }

    public String getFormENumber() {
        return formENumber;
    }

    public void setFormENumber(String formENumber) {
        this.formENumber = formENumber;
    }

    public LocalDateTime getFormEDate() {
        return formEDate;
    }

    public void setFormEDate(LocalDateTime formEDate) {
        this.formEDate = formEDate;
    }

    public Double getFormEAmount() {
        return formEAmount;
    }

    public void setFormEAmount(Double formEAmount) {
        this.formEAmount = formEAmount;
    }

    public Boolean getDtre() {
        return dtre;
    }

    public void setDtre(Boolean dtre) {
        this.dtre = dtre;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverContactNumber() {
        return driverContactNumber;
    }

    public void setDriverContactNumber(String driverContactNumber) {
        this.driverContactNumber = driverContactNumber;
    }

    public Boolean getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsfUploaded() {
        return isfUploaded;
    }

    public void setIsfUploaded(Boolean isfUploaded) {
        this.isfUploaded = isfUploaded;
    }

    public String getShipmentIds() {
        return shipmentIds;
    }

    public void setShipmentIds(String shipmentIds) {
        this.shipmentIds = shipmentIds;
    }

    /**
     * Lists all 28 fields, with shipmentIds near the end. String values appear in single quotes,
     * and null values print as the word null.
     */
    @Override
    public String toString() {
        return "CroRequest{" +
                "requestId='" + requestId + '\'' +
                ", agent='" + agent + '\'' +
                ", freightForwarder='" + freightForwarder + '\'' +
                ", containerDeliveryLocation='" + containerDeliveryLocation + '\'' +
                ", destinationPort='" + destinationPort + '\'' +
                ", blFormat='" + blFormat + '\'' +
                ", requestedBy='" + requestedBy + '\'' +
                ", notes='" + notes + '\'' +
                ", bookingNo='" + bookingNo + '\'' +
                ", referenceNo='" + referenceNo + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", portOfLoading='" + portOfLoading + '\'' +
                ", line='" + line + '\'' +
                ", vessel='" + vessel + '\'' +
                ", size='" + size + '\'' +
                ", yardLocation='" + yardLocation + '\'' +
                ", exporter='" + exporter + '\'' +
                ", formENumber='" + formENumber + '\'' +
                ", formEDate=" + formEDate +
                ", formEAmount=" + formEAmount +
                ", dtre=" + dtre +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverContactNumber='" + driverContactNumber + '\'' +
                ", redeemed=" + redeemed +
                ", status='" + status + '\'' +
                ", shipmentIds='" + shipmentIds + '\'' +
                ", isfUploaded=" + isfUploaded +
                '}';
    }
}
