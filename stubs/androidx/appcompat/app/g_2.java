// Compile-only shim: androidx.appcompat AlertController (not public in the library), for the library code in ViewClickListener.
package androidx.appcompat.app;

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
