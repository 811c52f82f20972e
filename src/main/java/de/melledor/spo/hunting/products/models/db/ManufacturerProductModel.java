/*
 * Manufacturer product record whose int fields read as zero when unset.
 */
package de.melledor.spo.hunting.products.models.db;

public class ManufacturerProductModel {

   public int Id;
   public int CategoryId;
   public String Name;
   public String ImagePath;
}
