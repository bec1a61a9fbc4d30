package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A WMS location, e.g. a warehouse: {"id", "code", "title"}, camelCase like the other WMS models.
 * The title is the display name that a location list shows beside its code. Unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WmsLocation {

    /**
     * Location kinds that the by-type lookup takes, sent by name.
     */
    public enum LocationType {
        WAREHOUSE
    }

    private long id;
    private String code;
    private String title;

    public WmsLocation() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "WmsLocation{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
