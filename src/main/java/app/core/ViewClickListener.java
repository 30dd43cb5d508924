/*
 * Gives one View.OnClickListener class fifteen possible actions (0–14), chosen by kind, which is
 * fixed at construction. Each case casts target to the type that action expects. Most kinds just
 * finish the target activity. Kind 5 saves the note first, kind 1 prepares a download notification
 * and starts ImageDownloadTask, kinds 12 and 13 act on fields of their target, and kind 14 ends an
 * ActionMode. A kind outside 0–14 matches no case, and the click does nothing.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;

import com.welvodor.the_evidence_act.AboutUs;
import com.welvodor.the_evidence_act.MenuDirectivesActivity;
import com.welvodor.the_evidence_act.MenuLawsAmendedActivity;
import com.welvodor.the_evidence_act.MenuMainActivity2;
import com.welvodor.the_evidence_act.MyNote;
import com.welvodor.the_evidence_act.MyNoteList;
import com.welvodor.the_evidence_act.ReviewerLoginForm;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;
import com.welvodor.the_evidence_act.SearchResultActivity;
import com.welvodor.the_evidence_act.Unit_1;
import com.welvodor.the_evidence_act.UserLoginForm;


/**
 * Click listener shared by several screens; {@code kind} selects the action
 * performed on {@code target}.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind; // selects the action in onClick
    public final Object target; // object the action works on (activity, fragment or controller)

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
        ((AboutUs) target).finish(); return;

            case 1: {
        // The notification manager and builder are written to the LawUnitFragment's fields,
        // replacing any left from an earlier click.
        final NotificationManager notificationManager =
                (NotificationManager) v.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    ((LawUnitFragment) target).notificationManager = notificationManager;

    // Prepare the download notification
    ((LawUnitFragment) target).notificationBuilder = new NotificationCompat.Builder(v.getContext(), (String) null);

    ((LawUnitFragment) target).notificationBuilder.setOngoing(true);
    ((LawUnitFragment) target).notificationBuilder.setContentTitle("Downloading ... (1/1)");
    ((LawUnitFragment) target).notificationBuilder.setContentText("Download in progress");
    ((LawUnitFragment) target).notificationBuilder.setSmallIcon(2131231043);
    // The view's tag string goes both to the task constructor and to execute; a view without a tag
    // makes toString throw NullPointerException.
    new ImageDownloadTask((LawUnitFragment) target, v.getContext(), v.getTag().toString()).execute(v.getTag().toString());return;
            }

        case 2:
        ((MenuDirectivesActivity) target).finish(); return;

        case 3:
        ((MenuLawsAmendedActivity) target).finish(); return;

        case 4:
        ((MenuMainActivity2) target).finish(); return;

        // saveNote runs before finish, so the note is stored before the screen closes.
        case 5:
        ((MyNote) target).saveNote(); ((MyNote) target).finish(); return;

        case 6:
        ((MyNoteList) target).finish(); return;

        case 7:
        ((ReviewerLoginForm) target).finish(); return;

        case 8:
        ((ScreenSlidePagerActivity) target).finish(); return;

        case 9:
        ((SearchResultActivity) target).finish(); return;

        case 10:
        ((Unit_1) target).finish(); return;

        case 11:
        ((UserLoginForm) target).finish(); return;

        case 12: {
        com.google.android.material.datepicker.j controller = (com.google.android.material.datepicker.j) target;
    // Y of 2 leads to N(1) and Y of 1 to N(2); any other Y value changes nothing.
    if (controller.Y == 2) {controller.N(1);} else
    if (controller.Y == 1) {controller.N(2);}return;
        }

        case 13: {
            Message message = null;
            androidx.appcompat.app.g_2 alert = (androidx.appcompat.app.g_2) target;
            // If the clicked view is j, n or r and its paired Message is set, that Message is
            // copied with Message.obtain and sent. The final message 1 carrying b is sent through
            // J on every click.
            if (v == alert.j && alert.l != null) {
                message = Message.obtain(alert.l);
            } else if (v == alert.n && alert.p != null) {
                message = Message.obtain(alert.p);
            } else if (v == alert.r && alert.t != null) {
                message = Message.obtain(alert.t);
            }
            if (message != null) {
                message.sendToTarget();
            }
            alert.J.obtainMessage(1, alert.b).sendToTarget();return;
        }

        // ActionMode.finish ends the action mode that target refers to.
        case 14:
            ((ActionMode) target).finish(); return;

    }
        }
    }
