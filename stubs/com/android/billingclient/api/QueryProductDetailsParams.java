// Stand-in for the Play Billing client (com.android.billingclient:billing 7.1.1): the real client
// talks to the Play Store app, which is not there. Only the members the app calls, under the real names.
package com.android.billingclient.api;

import java.util.HashSet;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> productList;

    QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<Product> productList;

        Builder() {
        }

        public Builder setProductList(List<Product> productList) {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet<String> productTypes = new HashSet<>();
            for (Product product : productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            if (productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            return new QueryProductDetailsParams(this);
        }
    }

    public static class Product {
        final String productId;
        final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String productId;
            private String productType;

            Builder() {
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if ("first_party".equals(productType)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(this);
            }
        }
    }
}
