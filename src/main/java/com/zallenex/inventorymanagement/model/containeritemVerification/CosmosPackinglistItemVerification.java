/*
 * Holds one record of items scanned against a packing-list SKU for an export container: who
 * scanned, which item strings, and when. It is a mutable bean read and written through getters and
 * setters, with the timestamp handled by the project's own Jackson LocalDateTime serializer and
 * deserializer.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 
 * Model object to store verification of scanned items against a packing list item.
 *
 */
public class CosmosPackinglistItemVerification {
	/**
	 * Fields have no initial values, so each getter returns null until its setter runs.
	 */
	private Integer exportContainerId;
	private String scannedBy;
	private List<String> scannedItems;
	private String sku;
	/**
	 * Jackson uses these project converters for this field in place of its default LocalDateTime
	 * handling.
	 */
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime timestamp;

	public Integer getExportContainerId() {
		return exportContainerId;
	}

	public void setExportContainerId(Integer exportContainerId) {
		this.exportContainerId = exportContainerId;
	}

	public String getScannedBy() {
		return scannedBy;
	}

	public void setScannedBy(String scannedBy) {
		this.scannedBy = scannedBy;
	}
	/**
	 * @return the sku
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * @param sku the sku to set
	 */
	public void setSku(String sku) {
		this.sku = sku;
	}
	public LocalDateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(LocalDateTime timestamp) {
		this.timestamp = timestamp;
	}

	public List<String> getScannedItems() {
		return scannedItems;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes to that list show
	 * through the getter.
	 */
	public void setScannedItems(List<String> scannedItems) {
		this.scannedItems = scannedItems;
	}

	@Override
	public String toString() {
		// Unset fields print as null, scannedBy and sku are wrapped in single quotes, and the list
		// prints through its own toString.
		return "CosmosPackinglistItemVerification{" +
				"exportContainerId=" + exportContainerId +
				", scannedBy='" + scannedBy + '\'' +
				", sku='" + sku + '\'' +
				", timestamp=" + timestamp +
				", scannedItems=" + scannedItems +
				'}';
	}
}
