/*
 * Downloads one PNG picture into the app's files directory and shows it in an ImageView, reporting
 * through a notification owned by a LawUnitFragment. The constructor splits the request string,
 * and onPreExecute posts a bar at 0. doInBackground then fetches the file on a worker thread
 * unless it is already there, and each publishProgress call feeds onProgressUpdate on the main
 * thread. onPostExecute posts the result text and loads the saved file into the view. All steps
 * share the fragment's notificationBuilder and notificationManager, with fragment.mode as the
 * notification id.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageDownloadTask extends AsyncTask<String, Integer, String> {
  public final String imageName;
  public final String viewIdName;
  public final Context context;
  public final LawUnitFragment fragment;

  /**
   * A string without a '|' yields a one-element array, so splitArray[1] throws
   * ArrayIndexOutOfBoundsException. For example "map|img_map" gives imageName "map" and viewIdName
   * "img_map"; any text after a second '|' is ignored.
   */
  public ImageDownloadTask(LawUnitFragment lawUnitFragment, Context context, String str) {
    super();
    this.fragment = lawUnitFragment;
    // Expected format: "<image name>|<image view id name>"
    String[] splitArray = str.split("\\|");
    this.context = context;
    this.imageName = splitArray[0];
    this.viewIdName = splitArray[1];
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    NotificationCompat.Builder builder = this.fragment.notificationBuilder;
    // builder and fragment.notificationBuilder are the same object, so setting progress on either
    // changes what builder.build() posts. Posting under fragment.mode lets every later notify with
    // that id replace this notification instead of adding another.
    fragment.notificationBuilder.setProgress(100, 0, false);
    this.fragment.notificationManager.notify(this.fragment.mode, builder.build());
  }

  @SuppressWarnings("deprecation")
  @Override
  public final String doInBackground(String[] f_url) {
    String imageName = this.imageName;
    // This runs on the worker thread and only changes the shared builder; the new title appears at
    // the next notify, from the first progress update or from onPostExecute.
    this.fragment.notificationBuilder.setContentTitle("Downloading ... (1/1)");
    try {
      File file = new File(this.context.getFilesDir(),imageName+ ".png");
      // Already cached images are not downloaded again
      if (!file.exists()) {
        URL url = new URL(this.fragment.baseUrl + this.fragment.lawFolder + "/images/" + imageName+ ".png");
        URLConnection connection = url.openConnection();
        connection.connect();
        // The length comes from this first connection, while the bytes below are read over a
        // second connection opened by url.openStream.
        int lenghtOfFile = connection.getContentLength();
        try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
             FileOutputStream output = new FileOutputStream(file.getPath())) {
          byte data[] = new byte[1024];

          long total = 0;

          int count;
          // Each read of up to 1024 bytes publishes one update, so a 100 KB file posts about 100
          // notification updates.
          while ((count = input.read(data)) != -1) {
            total += count;
            // Progress is a percent of the length the server reported. For example, 512 of 2048
            // bytes gives 25. total is a long, so total * 100 stays in range for large files. A
            // server that reports no length (-1) or 0 leaves the bar at 0.
            int progress = lenghtOfFile > 0 ? (int) (total * 100 / lenghtOfFile) : 0;
            Integer[] progressInt = new Integer[1];
            progressInt[0] = progress;
            publishProgress(progressInt);
            output.write(data, 0, count);
          }
          output.flush();
        }
      }
    } catch (Exception e) {
      e.getMessage();
      // A broken download leaves no partial file, so the next tap downloads the picture again.
      new File(this.context.getFilesDir(), imageName + ".png").delete();
      return "Download Failed";
    }
    // null means success, which includes the case where the file was already on disk and nothing
    // was fetched.
    return null;
  }

  @Override
  public final void onProgressUpdate(Integer[] progress) {
    // Runs on the main thread for each publishProgress call and re-posts under the same id, so the
    // bar moves in place.
    this.fragment.notificationBuilder.setProgress(100, progress[0], false);
    this.fragment.notificationManager.notify(this.fragment.mode, this.fragment.notificationBuilder.build());
    super.onProgressUpdate(progress);
  }

  @Override
  public final void onPostExecute(String unused) {
    super.onPostExecute(unused);
    NotificationCompat.Builder builder = this.fragment.notificationBuilder;
    // doInBackground returns null once the picture is saved, else the failure text.
    builder.setContentText(unused == null ? "Download Complete" : unused);
    // A max of 0 with indeterminate false removes the bar from the notification.
    this.fragment.notificationBuilder.setProgress(0, 0, false);
    this.fragment.notificationBuilder.setAutoCancel(true);
    NotificationManager notificationManager = this.fragment.notificationManager;
    Notification a = this.fragment.notificationBuilder.build();
    int i = this.fragment.mode;
    notificationManager.notify(i, a);
    NotificationManager notificationManager2 = this.fragment.notificationManager;
    int i2 = this.fragment.mode;
    // Cancelling with the same id takes down the notification that was just posted.
    notificationManager2.cancel(i2);
    Resources resources = this.fragment.getActivity().getApplicationContext().getResources();
    String packageName = this.fragment.getActivity().getApplicationContext().getPackageName();
    // getIdentifier resolves the view id from its name at run time; a name with no matching id
    // gives 0.
    int intValue = resources.getIdentifier(this.viewIdName, "id", packageName);
    ((ImageView) this.fragment.getActivity().findViewById(intValue)).setImageBitmap(BitmapFactory.decodeFile(String.valueOf(this.fragment.getActivity().getFilesDir()) + "/" + this.imageName+ ".png"));
    try {
      new File(this.fragment.getActivity().getFilesDir(),"/" + this.imageName+ ".png");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
