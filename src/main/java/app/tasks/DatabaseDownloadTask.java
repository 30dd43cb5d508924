package app.tasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.analytics.AccessControl;
import app.core.PreferenceStore;
import app.core.ProgressListener;
import app.core.ProgressResponseBody;

import com.welvodor.the_evidence_act.S_SetupDbs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import net.lingala.zip4j.ZipFile;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Server download of the content (TaskDispatcher 9, kind 4): url is saved as db_paid.zip in data
 * folder "folder" and extracted there (password "zip_pass" when the login stored one); key_4 is
 * taken from the pack's pass.txt, and that folder then becomes the data folder. Progress goes to
 * the screen's handler (what 1) and its notification; the end is what 3 (done) or 10 (failure).
 */
public final class DatabaseDownloadTask implements Runnable, ProgressListener, Interceptor {

    public final S_SetupDbs activity;
    public final String url;
    public final String folder;
    public final int kind;
    public NotificationCompat.Builder notification;
    public int lastPercent = -1;

    public DatabaseDownloadTask(S_SetupDbs activity, String url, String folder, int kind) {
        this.activity = activity;
        this.url = url;
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        S_SetupDbs activity = this.activity;
        activity.downloading = true;
        try {
            String channelId = null;
            if (Build.VERSION.SDK_INT >= 26) {
                channelId = "setup_dbs";
                activity.notifier.createNotificationChannel(
                        new NotificationChannel(channelId, "Setup", NotificationManager.IMPORTANCE_LOW));
            }
            notification = new NotificationCompat.Builder(activity, channelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("Downloading Setup Files")
                    .setOnlyAlertOnce(true);

            String folderPath = AccessControl.getFolderPath(activity, folder);
            File zip = new File(folderPath + "db_paid.zip");

            // The network interceptor (this) wraps the body, so each read reports onProgress.
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(this).build();
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                InputStream source = response.body().byteStream();
                OutputStream destination = new FileOutputStream(zip);
                byte[] buffer = new byte[8192];
                int size;
                while ((size = source.read(buffer)) != -1) {
                    destination.write(buffer, 0, size);
                }
                destination.close();
            } finally {
                response.close();
            }

            activity.handler.sendMessage(activity.handler.obtainMessage(1, "Preparing Setup Files .... "));
            ZipFile zipFile = new ZipFile(zip);
            String password = new PreferenceStore(activity).getString("zip_pass");
            if (password != null) {
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(folderPath);
            zipFile.close();
            zip.delete();
            // As the free pack's setup (TaskDispatcher 3): line 0 of the pack's pass.txt is key_4;
            // without it the setup fails.
            File pass = new File(folderPath, "pass.txt");
            new PreferenceStore(activity).putString("key_4", Files.readAllLines(pass.toPath()).get(0));
            pass.delete();

            AccessControl.logEvent(activity, "FolderNum", folder);
            AccessControl.folderNum = folder;
            activity.handler.sendMessage(activity.handler.obtainMessage(3, "Download Complete!"));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(10, "Unable to complete the setup."));
        } finally {
            activity.notifier.cancel(activity.notificationId);
            activity.downloading = false;
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), this)).build();
    }

    // Called after every read; the screen and the notification change only when the percent does.
    @Override
    public final void onProgress(long bytesRead, long contentLength) {
        if (contentLength <= 0) {
            return;
        }
        int percent = (int) (bytesRead * 100 / contentLength);
        if (percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        activity.handler.sendMessage(activity.handler.obtainMessage(1, "Downloading Setup Files .... " + percent + "%"));
        notification.setProgress(100, percent, false);
        activity.notifier.notify(activity.notificationId, notification.build());
    }
}
