package com.zallenex.inventorymanagement;

/**
 * Exists only to trigger data binding generation.
 */
public class DataBindingTriggerClass {
}
