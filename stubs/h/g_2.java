// Compile-only shim: androidx.appcompat AlertController (obfuscated h.g_2) used by library code merged into ViewClickListener; no job runs through it.
package h;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class g_2 {
    public Object b;
    public View j;
    public Message l;
    public View n;
    public Message p;
    public View r;
    public Message t;
    public Handler J;
}
