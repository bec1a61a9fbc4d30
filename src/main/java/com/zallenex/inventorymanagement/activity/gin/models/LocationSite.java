package com.zallenex.inventorymanagement.activity.gin.models;

/**
 * A location site of the GIN master data. The GIN screens only declare a list of these and never
 * fill or read it, so no field is mapped; the site in use travels as GINData's locationSiteId.
 */
public class LocationSite {
}
