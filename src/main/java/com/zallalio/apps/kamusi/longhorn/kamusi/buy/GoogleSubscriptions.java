/*
 * Shows the Google Play subscription offer and handles buying it. onCreate connects a
 * BillingClient that reconnects itself after a failed setup or a disconnect. After a short delay
 * it queries details for the one subscription SKU in productName, inflates one clickable row per
 * returned SkuDetails into subContainer, and requests purchase history. Finished purchases arrive
 * in onPurchasesUpdated, which passes each token and signature to googleAsync.
 * onPurchaseHistoryResponse stores a matching token and starts validateAppWithTokenAsync when no
 * local subscription record exists. The checkout button repeats both queries, and retry
 * re-validates with a token already held by either async task.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.googleAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.validateAppWithTokenAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SubDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;

import java.util.ArrayList;
import java.util.List;

public class GoogleSubscriptions extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    LinearLayout subContainer;
    Button checkout, retry;
    BillingClient billingClient;
    /**
     * Incremented once per SkuDetails row added, across every query since the activity was
     * created; it is never reset.
     */
    int i = 0;
    /**
     * Purchase token of the last history record whose SKU matches productName, ignoring case; it
     * stays null until onPurchaseHistoryResponse finds a match and is not cleared by later
     * responses.
     */
    String token = null;
    /**
     * The only SKU used here: it is queried for details, matched against history records and
     * passed to googleAsync with each purchase.
     */
    String productName = "kamusikuu1year";
    SubDBFunctions subDBFunctions;
    public LayoutInflater inflater;
    NetworkTools networkTools;
    /**
     * Set to this activity so the Runnable posted in onCreate can pass it as the history listener,
     * since `this` inside the Runnable refers to the Runnable.
     */
    PurchaseHistoryResponseListener purchaseHistoryResponseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_google_subcription);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        subContainer = (LinearLayout) findViewById(R.id.subContainer);
        checkout = (Button) findViewById(R.id.checkout);
        retry = (Button) findViewById(R.id.retry);
        networkTools = new NetworkTools(this);
        subDBFunctions = new SubDBFunctions(this);
        // Opened here so subDBFunctions.exists() can be called when a history response arrives.
        subDBFunctions.open();
        checkout.setOnClickListener(this);
        retry.setOnClickListener(this);

        purchaseHistoryResponseListener = this;

        // The Billing Library requires enablePendingPurchases before build; with this activity as
        // listener, every purchase flow ends in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // keep retrying until the billing service connects
                if (billingResult.getResponseCode() != 0) {
                    // Here `this` is the state listener itself, so each retry reuses it; retries
                    // are immediate, with no delay or attempt limit.
                    billingClient.startConnection(this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("GOOGLE_BILLING", "onBillingServiceDisconnected");
                // Reconnecting with the same listener lets isReady() become true again later, so
                // checkout taps can still query after a drop.
                billingClient.startConnection(this);
            }
        });

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // give the billing connection a moment before querying products and history
        final Handler handler = new Handler();
        // Runs once, 150 ms after onCreate; if the client is not ready by then, no rows are listed
        // until the checkout button runs the same query.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the SKU query is guarded by isReady(); the history query at the end of this
                // Runnable is sent either way.
                if (billingClient.isReady()) {
                    // Clears rows from any earlier query so a second response does not list the
                    // SKU twice.
                    subContainer.removeAllViews();

                    List<String> skuList = new ArrayList<>();
                    skuList.add(productName);
                    final SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Code 0 is BillingResponseCode.OK; an OK result with a null list
                            // still takes the error branch.
                            if ((billingResult.getResponseCode() == 0) && (skuDetailsList != null)) {
                                for (final SkuDetails details : skuDetailsList) {
                                    View myView = inflater.inflate(R.layout.subscription_element_layout, null);
                                    TextView subName = (TextView) myView.findViewById(R.id.subName);
                                    TextView subAmount = (TextView) myView.findViewById(R.id.subAmount);
                                    TextView sku = (TextView) myView.findViewById(R.id.sku);

                                    subName.setText(details.getTitle());
                                    subAmount.setText(details.getPrice());
                                    sku.setText(details.getSku());

                                    // Empty spacer with a minimum height of 20 px, added after
                                    // each row to separate entries.
                                    View view = new View(GoogleSubscriptions.this);
                                    view.setMinimumHeight(20);


                                    subContainer.addView(myView);
                                    subContainer.addView(view);

                                    // details is final and captured per loop pass, so each row
                                    // launches the flow for its own SKU; the sku text read from
                                    // the tapped view is only logged.
                                    myView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap while the client is disconnected does nothing
                                            // and shows no message.
                                            if (billingClient.isReady()) {
                                                Log.d("GOOGLE_EX", ((TextView) v.findViewById(R.id.sku)).getText().toString());
                                                try {
                                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(details)
                                                            .build();

                                                    billingClient.launchBillingFlow(GoogleSubscriptions.this, billingFlowParams);
                                                } catch (Exception ex) {
                                                    Log.d("GOOGLE_EX", ex.getMessage());
                                                }
                                            }
                                        }
                                    });

                                    i++;
                                }
                                // Checkout is hidden after any OK response, even an empty list. On
                                // failure it is shown with a toast so the user can query again.
                                checkout.setVisibility(View.GONE);
                            } else {
                                checkout.setVisibility(View.VISIBLE);
                                Toast.makeText(GoogleSubscriptions.this, "Error getting SKUs", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }

                // The result arrives in onPurchaseHistoryResponse through the stored listener.
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, purchaseHistoryResponseListener);
            }
        }, 150);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkout:
                if (billingClient.isReady()) {
                    // Same SKU query as the delayed one in onCreate, except that this path never
                    // changes the checkout button's visibility.
                    subContainer.removeAllViews();

                    List<String> skuList = new ArrayList<>();
                    skuList.add(productName);
                    final SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            if ((billingResult.getResponseCode() == 0) && (skuDetailsList != null)) {
                                for (final SkuDetails details : skuDetailsList) {
                                    View myView = inflater.inflate(R.layout.subscription_element_layout, null);
                                    TextView subName = (TextView) myView.findViewById(R.id.subName);
                                    TextView subAmount = (TextView) myView.findViewById(R.id.subAmount);
                                    TextView sku = (TextView) myView.findViewById(R.id.sku);

                                    subName.setText(details.getTitle());
                                    subAmount.setText(details.getPrice());
                                    sku.setText(details.getSku());

                                    View view = new View(GoogleSubscriptions.this);
                                    view.setMinimumHeight(20);


                                    subContainer.addView(myView);
                                    subContainer.addView(view);

                                    myView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (billingClient.isReady()) {
                                                TextView sku = (TextView) v.findViewById(R.id.sku);

                                                try {
                                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(details)
                                                            .build();

                                                    billingClient.launchBillingFlow(GoogleSubscriptions.this, billingFlowParams);
                                                } catch (Exception ex) {
                                                    Log.d("GOOGLE_EX", ex.getMessage());
                                                }
                                            }
                                        }
                                    });

                                    i++;
                                }
                            } else {
                                Toast.makeText(GoogleSubscriptions.this, "Error getting SKUs", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }

                // Repeats the history lookup so onPurchaseHistoryResponse can start validation if
                // a matching token is now found.
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this);

                Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                List<Purchase> items = queryPurchase.getPurchasesList();
                for (Purchase purchase : items) {

                }
                break;
            case R.id.retry:
                // Retry prefers the token held by googleAsync over the one held by
                // validateAppWithTokenAsync; when online with neither set, the tap does nothing.
                if (networkTools.checkConnectivity()) {
                    if (googleAsync.token != null) {
                        new validateAppWithTokenAsync(GoogleSubscriptions.this, googleAsync.token).execute();
                    } else if (validateAppWithTokenAsync.token != null) {
                        new validateAppWithTokenAsync(GoogleSubscriptions.this, validateAppWithTokenAsync.token).execute();
                    }
                } else {
                    Toast.makeText(GoogleSubscriptions.this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Code 0 is OK and 1 is USER_CANCELED; on OK, each purchase in the list starts its own
        // googleAsync with that purchase's token and signature.
        if (result.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                googleAsync google = new googleAsync(GoogleSubscriptions.this, "2", "14", purchase.getPurchaseToken(), purchase.getSignature(), productName);
                google.execute();
            }
        } else if (result.getResponseCode() == 1) {
            Log.d("PURCHASES_SKU", "CANCELLED");
        } else {
            Log.d("PURCHASES_SKU", "AN_ERROR_OCCURED");
        }
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (billingResult.getResponseCode() == 0) {
            for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                // Later matches overwrite earlier ones, so token ends as the last matching record
                // in list order.
                if (purchaseHistoryRecord.getSku().equalsIgnoreCase(productName)) {
                    token = purchaseHistoryRecord.getPurchaseToken();
                }
            }

            // Validation starts only when no subscription is stored locally, the device is online
            // and a token was found; otherwise the token is just kept in the field.
            if (!subDBFunctions.exists()) {

                if (networkTools.checkConnectivity()) {
                    if (token != null) {
                        new validateAppWithTokenAsync(GoogleSubscriptions.this, token).execute();
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("PURCH_SKU", "CANCELLED");
        }
    }
}
