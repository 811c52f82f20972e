/*
 * Each constant stores its analytics string once, in the constructor, and getNameValue hands it
 * back unchanged.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

/**
 * This enum provides names for all myproducts specific events
 */
public enum MyProductsEvent implements IAppEvent {
    /**
     * This string ends in _create while the delete entry ends in _deleted, so the two names of the
     * pair differ in form.
     */
    EntryCreate("myproducts_entry_create"),
    EntryDeleted("myproducts_entry_deleted"),
    ProductPhoto("myproducts_photo_product_add"),
    ReceiptPhoto("myproducts_photo_receipt_add"),
    /**
     * The three sharing names use the Inapp_shared_products stem instead of the myproducts_
     * prefix.
     */
    Share("Inapp_shared_products"),
    Comment("Inapp_shared_products_comment"),
    Like("Inapp_shared_products_like");


    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    MyProductsEvent(String event) {
        this.event = event;

    }
}
