/*
 * Describes one barcode record keyed by a serial, optionally linked to a parent document by type
 * and id, with a title, a description, creation details and download tracking (flag, user, time,
 * batch id). Jackson fills it from JSON through the no-argument constructor and setters and
 * ignores unknown keys. No naming strategy is set, so JSON keys match the Java property names as
 * written. The two timestamps carry only a custom deserializer, with no serializer annotation. The
 * three-argument constructor sets serial, creation time and creator and leaves the rest at their
 * defaults.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;

import java.time.LocalDateTime;

@JsonIgnoreProperties(ignoreUnknown=true)
public class UCodeBarcode {

    public enum IdentifierType {
        UCODE_BARCODE,
        MODEL
    }

    private String serial;
    /**
     * A boxed Long, so a record with no parent keeps null here instead of 0.
     */
    private Long parentDocumentId;
    private String parentDocumentType;
    private String title;
    private String description;
    /**
     * Parsed with the project's deserializer; writing it back out depends on how the ObjectMapper
     * in use handles LocalDateTime.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime dateTimeCreated;
    private String createdBy;
    /**
     * Read and written through getIsDownloaded and setIsDownloaded, so the JSON key is
     * isDownloaded; defaults to false.
     */
    private boolean isDownloaded;
    private String downloadedBy;
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime downloadedDateTime;
    /**
     * Left null on records that have not been downloaded.
     */
    private String downloadBatchId;

    /**
     * Parent, title, description and every download field stay null, and isDownloaded stays false.
     */
    public UCodeBarcode(String serial, LocalDateTime dateTimeCreated, String createdBy) {
        this.serial = serial;
        this.dateTimeCreated = dateTimeCreated;
        this.createdBy = createdBy;
    }

    /**
     * Needed so Jackson can create the object before calling the setters.
     */
    public UCodeBarcode() {
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getParentDocumentType() {
        return parentDocumentType;
    }

    public void setParentDocumentType(String parentDocumentType) {
        this.parentDocumentType = parentDocumentType;
    }

    public Long getParentDocumentId() {
        return parentDocumentId;
    }

    public void setParentDocumentId(Long parentDocumentId) {
        this.parentDocumentId = parentDocumentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LocalDateTime getDateTimeCreated() {
        return dateTimeCreated;
    }

    public void setDateTimeCreated(LocalDateTime dateTimeCreated) {
        this.dateTimeCreated = dateTimeCreated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getDownloadedBy() {
        return downloadedBy;
    }

    public void setDownloadedBy(String downloadedBy) {
        this.downloadedBy = downloadedBy;
    }

    public LocalDateTime getDownloadedDateTime() {
        return downloadedDateTime;
    }

    public void setDownloadedDateTime(LocalDateTime downloadedDateTime) {
        this.downloadedDateTime = downloadedDateTime;
    }

    public String getDownloadBatchId() {
        return downloadBatchId;
    }

    public void setDownloadBatchId(String downloadBatchId) {
        this.downloadBatchId = downloadBatchId;
    }

    @Override
    public String toString() {
        return "UCodeBarcode{" +
                "serial='" + serial + '\'' +
                ", parentDocumentType='" + parentDocumentType + '\'' +
                ", parentDocumentId=" + parentDocumentId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dateTimeCreated=" + dateTimeCreated +
                ", createdBy='" + createdBy + '\'' +
                ", isDownloaded=" + isDownloaded +
                ", downloadedBy='" + downloadedBy + '\'' +
                ", downloadedDateTime=" + downloadedDateTime +
                ", downloadBatchId='" + downloadBatchId + '\'' +
                '}';
    }

}
