/*
 * Plain category record whose fields are boxed, so each can be null.
 */
package de.melledor.spo.hunting.products.models.db;

public class MPDatabaseCategoryModel {

    public Long id;

    public String image;

    public String name;

    public Integer order;
}
