// Stand-in for the hypersoft billing library (not served): only the members the app calls.
package com.hypersoft.billing.dataClasses;

import java.util.List;

public final class ProductDetail {
    public final String productId;
    public final List<PricingPhase> pricingPhases;

    public ProductDetail(String productId, List<PricingPhase> pricingPhases) {
        this.productId = productId;
        this.pricingPhases = pricingPhases;
    }

    @Override
    public String toString() {
        return "ProductDetail(productId=" + productId + ")";
    }
}
