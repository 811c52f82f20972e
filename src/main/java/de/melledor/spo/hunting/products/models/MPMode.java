/*
 * Three modes for the products feature: list, details and new product.
 */
package de.melledor.spo.hunting.products.models;

public enum MPMode
{
    ListProducts,
    Details,
    NewProduct;
}
