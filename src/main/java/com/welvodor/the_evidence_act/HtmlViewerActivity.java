/*
 * Shows an HTML string received in the "html_content" intent extra as formatted text in one
 * TextView, under the title "Details".
 */
package com.welvodor.the_evidence_act;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the server text handed over in the "html_content" extra (UpgradeClickListener 2).
 */
public class HtmlViewerActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_viewer);
        setTitle("Details");
        TextView htmlText = findViewById(R.id.html_text);
        // Html.fromHtml turns the tags into styled spans, so the markup shows as formatting rather
        // than raw text; legacy mode puts blank lines between block elements.
        htmlText.setText(Html.fromHtml(getIntent().getStringExtra("html_content"), Html.FROM_HTML_MODE_LEGACY));
    }
}
