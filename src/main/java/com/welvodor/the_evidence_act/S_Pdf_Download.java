package com.welvodor.the_evidence_act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Download screen that nothing in the app opens; BackPressHandler kind 1 reads its flag.
 */
public class S_Pdf_Download extends AppCompatActivity {

    public boolean downloading;
}
