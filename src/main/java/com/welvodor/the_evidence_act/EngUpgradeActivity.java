package com.welvodor.the_evidence_act;

import app.core.BackPressHandler;
import app.core.DispatchClickListener;
import app.core.MessageHandler;
import app.core.PreferenceStore;
import app.core.UpgradeCallback;
import app.core.UpgradeClickListener;

import app.tasks.MultiTask;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingClient;

import java.util.Random;

/**
 * Upgrade screen (EngInformationForm's upgrade button): the subscription price (UpgradeCallback
 * step 0), the purchase (step 3), the check for an existing purchase (step 1, verified with the
 * licence server by TaskDispatcher 5) and the app keys (MultiTask 7). MessageHandler kind 22 shows
 * the results.
 */
public class EngUpgradeActivity extends AppCompatActivity {

    public static final Random random = new Random();
    public PreferenceStore prefs;
    public BillingClient billingClient;
    public MessageHandler handler;
    public String productId;
    public String offerToken;
    public String price;
    // True only while a found purchase is verified (TaskDispatcher 5); back and close then wait.
    public boolean paid;
    // Last server text, shown by the details link (UpgradeClickListener 2).
    public String networkInfo;
    public View headerView;
    public Button purchaseButton;
    public ProgressBar progressBar;
    public TextView priceText;
    public Button buyButton;
    public TextView statusText;
    public TextView detailsLink;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eng_upgrade);
        setTitle("Upgrade");
        prefs = new PreferenceStore(EngUpgradeActivity.this);
        handler = new MessageHandler(EngUpgradeActivity.this, Looper.getMainLooper(), 22);

        headerView = findViewById(R.id.upgrade_header);
        purchaseButton = findViewById(R.id.purchase_btn);
        purchaseButton.setOnClickListener(new DispatchClickListener(0, EngUpgradeActivity.this));
        progressBar = findViewById(R.id.upgrade_pb);
        priceText = findViewById(R.id.price_text);
        buyButton = findViewById(R.id.buy_btn);
        buyButton.setOnClickListener(new UpgradeClickListener(EngUpgradeActivity.this, 0));
        statusText = findViewById(R.id.upgrade_status);
        detailsLink = findViewById(R.id.details_link);
        detailsLink.setOnClickListener(new UpgradeClickListener(EngUpgradeActivity.this, 2));
        findViewById(R.id.upgrade_close_btn).setOnClickListener(new UpgradeClickListener(EngUpgradeActivity.this, 1));
        getOnBackPressedDispatcher().addCallback(EngUpgradeActivity.this, new BackPressHandler(EngUpgradeActivity.this, 0));

        billingClient = new BillingClient(EngUpgradeActivity.this);
        // Looks for a purchase made before (TaskDispatcher 6).
        billingClient.d(new UpgradeCallback(EngUpgradeActivity.this, 1));
        if (prefs.getBytes("app_for") == null) {
            // GetFirstAppData: the keys the purchase verification needs.
            new Thread(new MultiTask(EngUpgradeActivity.this, 7, getPackageName())).start();
        }
    }

    // The key parts joined in order; the registration and reviewer forms join theirs here too.
    public static byte[] concatBytes(byte[][] parts) {
        int total = 0;
        for (byte[] part : parts) {
            total += part.length;
        }
        byte[] joined = new byte[total];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return joined;
    }

    public final byte[] concatBytes2(byte[] first, byte[] second, byte[] third) {
        return concatBytes(new byte[][]{first, second, third});
    }

    public final byte[] joinKeyParts(byte[][] parts) {
        return concatBytes(parts);
    }
}
