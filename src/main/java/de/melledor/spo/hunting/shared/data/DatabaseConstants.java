/*
 * Groups names into a tree of nested holder classes, one branch per data area: products,
 * riflescopes, ammunition and the cache. Each area is split into Views and Fields, except the
 * cache, which is split into Fields and DocumentType.
 */
package de.melledor.spo.hunting.shared.data;

/**
 * Every nested class shown declares no members, so for now the tree only names the areas and their
 * Views, Fields and DocumentType groups.
 */
public class DatabaseConstants {

    public static class Product {
        public static class Views {

        }

        public static class Fields {
            public static class Products {
            }

            public static class Category {
            }

            public static class Manufacturer {
            }

            public static class Dealer {
            }
        }
    }

    public static class Riflescope {
        public static class Views {

        }

        public static class Fields {
            public static class Scope {
            }

            public static class Reticle {
            }

            public static class Asv {
            }

            public class ReticleInfo {
            }
        }
    }

    public static class Ammunition {
        public static class Views {

        }

        public static class Fields {
            public static class Brand {
            }

            public static class Caliber {
            }

            public static class Bullet {
            }
        }
    }

    public static class Cache {
        public static class Fields {

        }

        public static class DocumentType {

        }
    }
}
