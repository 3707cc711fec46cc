// Stand-in for android-inapp-billing-v3's TransactionDetails: no purchase ever completes here, so
// none is made.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    private TransactionDetails() {
    }
}
