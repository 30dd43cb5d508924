package com.welvodor.the_evidence_act;

import app.core.BackPressHandler;
import app.core.MessageHandler;

import app.tasks.TaskDispatcher;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fallback content setup, opened by the pack screens after three failed attempts: TaskDispatcher 9
 * downloads db_paid.zip from the content server (DatabaseDownloadTask) and extracts it into the next
 * data folder. Back is refused while the download runs (BackPressHandler kind 2).
 */
public class S_SetupDbs extends AppCompatActivity {

    public MessageHandler handler;
    public String baseUrl = System.getProperty("content.server", "http://service.lawdocs.example/");
    public ExecutorService executor;
    public NotificationManager notifier;
    public int notificationId = 1;
    public boolean downloading;
    public TextView statusText;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_dbs);
        statusText = findViewById(R.id.setup_status);
        progressBar = findViewById(R.id.setup_progress);
        handler = new MessageHandler(this, Looper.getMainLooper(), 2);
        executor = Executors.newSingleThreadExecutor();
        notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
        new Thread(new TaskDispatcher(9, this)).start();
    }
}
