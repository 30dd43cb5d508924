/*
 * Background thread for the splash screen, run in one of two modes picked by kind. Kind 0 waits
 * three seconds and reads the PhoneExpire value from the MenuMainActivity preferences. It starts
 * PhoneExpireScreen when that value is "ON", otherwise MenuMainActivity, and then finishes the
 * splash. Any other kind copies each database file not yet on disk through S_SplashActivity's copy
 * helpers. It then posts message 1 with "Done" to the splash activity's handler. Exceptions in
 * either mode are swallowed, so a failed copy posts no message.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import app.data.DataFolders;

import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.PhoneExpireScreen;
import com.welvodor.the_evidence_act.S_SplashActivity;

import java.io.File;

public final class SplashWorker extends Thread {

	public final int kind;
	/**
	 * Holds the splash activity, which supplies the context, starts the next screen and owns the
	 * handler that gets the completion message.
	 */
	public final S_SplashActivity intent;

	public SplashWorker(final S_SplashActivity activity, final int kind) {
		super();
		this.kind = kind;
		this.intent = activity;
	}

	@Override
	public final void run() {
		// kind 0 waits and opens the next screen; any other kind copies missing databases
		switch (this.kind) {

			case 0:
			{
				try
				{
					// Sleeping on this worker thread keeps the splash visible for 3000 ms without
					// blocking the UI thread; an interrupt lands in the empty catch and skips
					// navigation.
					Thread.sleep(3000);
					SharedPreferences mySharedPreferences = intent.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
					String PhnExpDt = mySharedPreferences.getString("PhoneExpire", "");
					// A missing key yields the default empty string, so PhnExpDt stays "" unless a
					// value was stored.
					if (TextUtils.equals(PhnExpDt, "") || TextUtils.equals(PhnExpDt, null)) {PhnExpDt = "";}
					
					if (TextUtils.equals("PhoneExpire", "TPC_A1_F0_AF_2"))
					{
						if (TextUtils.equals(PhnExpDt, "") || TextUtils.equals(PhnExpDt, null)) {PhnExpDt = "1";}
					}
					
					// Only the exact text "ON" routes to the expiry screen; "", "1" or any other
					// value goes to the main menu.
					if (TextUtils.equals(PhnExpDt, "ON"))
					{
						final Intent PhoneExpire = new Intent(intent.getBaseContext(), PhoneExpireScreen.class);
						intent.startActivity(PhoneExpire);
						// Finishing after startActivity drops the splash from the back stack, so
						// Back from the next screen does not return to it.
						intent.finish();
					}
					else
					{
						final Intent menumain = new Intent(intent.getBaseContext(), MenuMainActivity.class);
						intent.startActivity(menumain);
						intent.finish();
					}
				}
				catch (Exception ex){}
				return;
			}
			default:
			{
				try
				{
					// Each file is checked and copied on its own: a first run copies all five,
					// later runs only the missing ones. An exception stops the remaining checks.
					final boolean TheEvidenceAct_Uni = new File(DataFolders.getDatabaseFolder(intent.getApplicationContext()) + "TheEvidenceAct_Uni.db").exists();
					if (TheEvidenceAct_Uni == false) {S_SplashActivity.copyAsset(intent, "TheEvidenceAct_Uni.db");}
					
					final boolean TheAmended = new File(DataFolders.getDatabaseFolder(intent.getApplicationContext()) + "TheAmended.db").exists();
					if (TheAmended == false) {S_SplashActivity.copyAsset(intent, "TheAmended.db");}
					
					final boolean UserDb = new File(DataFolders.getUserDataFolder(intent.getApplicationContext()) + "User.db").exists();
					// User.db sits in the user data folder and uses its own copy helper, unlike
					// the four files copied by copyAsset.
					if (UserDb == false) {S_SplashActivity.copyUserDatabase(intent);}
					
					final boolean TheEvidenceAct_Eng = new File(DataFolders.getDatabaseFolder(intent.getApplicationContext()) + "TheEvidenceAct_Eng.db").exists();
					if (TheEvidenceAct_Eng == false) {S_SplashActivity.copyAsset(intent, "TheEvidenceAct_Eng.db");}

					final boolean TheDirectives = new File(DataFolders.getDatabaseFolder(intent.getApplicationContext()) + "TheDirectives.db").exists();
					if (TheDirectives == false) {S_SplashActivity.copyAsset(intent, "TheDirectives.db");}
					
					// Message what 1 with obj "Done" reaches the handler's thread only if every
					// step above completed without throwing.
					Message message = intent.handler.obtainMessage(1, "Done");
					intent.handler.sendMessage(message);
				}
				catch (Exception ex){}
			}
		}
	}

}
