// Stand-in for the in-app billing library's purchase details (not served here): never filled, as
// nothing is bought.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
