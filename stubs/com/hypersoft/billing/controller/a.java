// Stand-in for the hypersoft billing library's controller (not served). It answers as a store with
// no purchases: the connection succeeds, each queried product is listed with one ORIGINAL
// pricing phase, and nothing is owned.
package com.hypersoft.billing.controller;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.hypersoft.billing.dataClasses.PricingPhase;
import com.hypersoft.billing.dataClasses.ProductDetail;
import com.hypersoft.billing.enums.RecurringMode;
import com.hypersoft.billing.interfaces.BillingListener;
import com.hypersoft.billing.repository.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a {

    public final Context context;
    /** The queried products. */
    public final MutableLiveData<List<ProductDetail>> g = new MutableLiveData<>();
    public final c b = new c();

    public a(Context context) {
        this.context = context;
    }

    /** Connects and queries the given subscription ids. */
    public final void l(List<String> productIds, BillingListener listener) {
        List<ProductDetail> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new ProductDetail(id, Collections.singletonList(new PricingPhase(RecurringMode.ORIGINAL, "-", 0))));
        }
        g.postValue(products);
        if (listener != null) {
            listener.onConnectionResult(true, "Billing connected, no purchases");
        }
    }
}
