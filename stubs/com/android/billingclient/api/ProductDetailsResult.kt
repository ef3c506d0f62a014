// Stand-in for Play Billing's class ProductDetailsResult (billing-ktx): a product details query's answer.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)
