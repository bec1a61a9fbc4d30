package com.zallenex.inventorymanagement.activity.gin.models;

/**
 * One photo of GIN paperwork, held on the device until the GIN is saved: the compressed JPEG bytes
 * and the document type chosen for it. The type id is kept as text, as the screen picks it.
 */
public class DocumentTypeImageModel {
    private final String docTypeId;
    private final String docTypeTitle;
    private final byte[] image;

    public DocumentTypeImageModel(String docTypeId, String docTypeTitle, byte[] image) {
        this.docTypeId = docTypeId;
        this.docTypeTitle = docTypeTitle;
        this.image = image;
    }

    public String getDocTypeId() {
        return docTypeId;
    }

    public String getDocTypeTitle() {
        return docTypeTitle;
    }

    public byte[] getImage() {
        return image;
    }

}
