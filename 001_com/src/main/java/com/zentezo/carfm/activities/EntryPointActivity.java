/*
 * Launcher entry activity that decides, on each resume, where the app goes next. onCreate installs
 * a home-screen shortcut once and stores the launch intent, and onNewIntent replaces that intent.
 * onResume then reads it and does one of three things: shuts the whole app down, finishes itself
 * after a short delay, or routes the user. Routing goes to a notification target, the splash
 * screen, a carfm link, an embedded component or the main screen. The stored intent is cleared at
 * the end of onResume, so each intent is acted on once; a later resume with no new intent falls
 * back to getIntent().
 */
package com.zentezo.carfm.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.ad.AdHelper;
import com.zentezo.carfm.audioengine.MediaPlayerService;
import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.boot.CoreServiceHelper;
import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.WelcomeGate;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.groupdata.LocalProxyScene;
import com.zentezo.carfm.R;

public class EntryPointActivity extends Activity {
  private Intent pendingIntent;

  /**
   * Builds an intent that opens this activity as the launcher would. When the caller is not an
   * Activity, FLAG_ACTIVITY_NEW_TASK (268435456) is added, because starting an activity from a
   * non-activity context needs a task.
   */
  public static Intent createLauncherIntent(Context context) {
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.setClassName(context, EntryPointActivity.class.getName());
    intent.addCategory("android.intent.category.LAUNCHER");
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }

    return intent;
  }

  /**
   * Opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP (67108864), so an existing MainActivity is
   * reused and the activities above it are closed. The component_name extra is removed from the
   * current intent so that a later resume reading getIntent() does not route to that component
   * again. A null uri opens the main screen without data.
   */
  private void launchMainWithUri(Uri uri) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(67108864);
    this.getIntent().removeExtra("component_name");
    if(uri != null){
      intent.setData(uri);
    }
    this.startActivity(intent);
  }

  /**
   * An embedded intent or component comes with the launch, from any app: only an activity that
   * any app may start itself is started for it.
   */
  private boolean isOpenToAll(Intent intent) {
    // Flags 0 means no extra match options; an intent that resolves to no activity gives null and
    // is refused.
    ActivityInfo info = intent.resolveActivityInfo(this.getPackageManager(), 0);
    return info != null && info.exported && info.permission == null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.debug("EntryPointActivity onActivityResult requestCode = %s, resultCode = %s", requestCode, resultCode);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.debug("EntryPointActivity onCreate");
    super.onCreate(savedInstanceState);
    NotifyReceiver.registerSyncListener();
    // A home-screen shortcut is installed once, except on "mx" devices and MIUI launchers
    boolean canInstallShortcut;
    if (!Build.DEVICE.startsWith("mx") && !Build.DEVICE.startsWith("MX")) {
      Intent homeIntent = new Intent("android.intent.action.MAIN");
      homeIntent.addCategory("android.intent.category.HOME");
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only the launcher that would handle HOME by
      // default is checked.
      ResolveInfo homeInfo = AppContext.getAppContext().getPackageManager().resolveActivity(homeIntent, 65536);
      if (homeInfo == null) {
        canInstallShortcut = false;
      } else {
        Logger.error("resolve home packagename: " + homeInfo.activityInfo.packageName + ", DEVICE: " + Build.DEVICE);
        // A null launcher package name also blocks the shortcut.
        canInstallShortcut = homeInfo.activityInfo.packageName == null ? false : !homeInfo.activityInfo.packageName.contains("miui");
      }
    } else {
      canInstallShortcut = false;
    }

    if(canInstallShortcut) {
      SharedPreferences preferences = AppContext.getAppContext().getSharedPreferences(AppContext.getPreferencesName(), 0);
      // The shortcut_installed flag limits the broadcast to one send; it is set right after
      // sending, since a broadcast returns no result saying whether the launcher added the icon.
      if(!preferences.getBoolean("shortcut_installed", false)) {
        Context context = AppContext.getAppContext();
        String className = EntryPointActivity.class.getName();
        Intent launchIntent = new Intent("android.intent.action.MAIN");
        launchIntent.setClassName(context, className);
        launchIntent.addCategory("android.intent.category.LAUNCHER");
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", context.getResources().getString(R.string.app_name));
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.icon);
        shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);
        // Asks the launcher not to add a second icon if one with this name already exists.
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
        AppContext.getAppContext().sendBroadcast(shortcutIntent);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shortcut_installed", true);
        // commit() writes synchronously, so the flag is stored before onCreate goes on.
        editor.commit();
      }
    }

    // Kept for onResume, which acts on it and then sets it back to null.
    this.pendingIntent = this.getIntent();
  }

  @Override
  public void onDestroy() {
    Logger.debug("EntryPointActivity onDestroy");
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    Logger.debug("EntryPointActivity onNewIntent");
    // The new intent replaces any pending one and also becomes getIntent(), so the next onResume
    // routes by it.
    this.pendingIntent = intent;
    super.onNewIntent(intent);
    this.setIntent(intent);
  }

  @Override
  public void onResume() {
    Logger.debug("EntryPointActivity onResume");
    super.onResume();
    // Network work is resumed each time this screen comes to the front; paused is cleared before
    // resume() is called.
    ListenerRegistry registry = LizhiFMCore.instance.networkManager;
    registry.paused = false;
    registry.resume();
    // After an intent has been handled, pendingIntent is null; a resume without a new intent, such
    // as returning from SplashActivity, falls back to getIntent().
    if (this.pendingIntent == null) {
      this.pendingIntent = this.getIntent();
    }

    // The isFullyExit check keeps this branch from running when a full exit has already been
    // recorded.
    if (this.pendingIntent.getBooleanExtra("absolutely_exit", false) && !CoreServiceHelper.isFullyExit()) {
      // Full exit: stop all services and kill the process
      Logger.debug("exit absolutely!!!");
      Intent exitView = (Intent)this.pendingIntent.getParcelableExtra("exit_and_view");
      // exit_and_view can come from any sender, so it is opened only when isOpenToAll allows it;
      // the exit goes on either way.
      if (exitView != null && this.isOpenToAll(exitView)) {
        Logger.debug("jump to exit:%s", exitView);
        this.startActivity(exitView);
      }

      // The order is: finish, record the full exit, stop the three services, shut down networking,
      // close the account database, and kill the process last so that all the cleanup before it
      // runs.
      this.finish();
      Context context = AppContext.getAppContext();
      CoreServiceHelper.setFullyExit(true);
      // If there is no application context, the services are not stopped here.
      if (context != null) {
        context.stopService(new Intent(context, CoreService.class));
        context.stopService(new Intent(context, NotifyReceiver.NotifyService.class));
        context.stopService(new Intent(context, MediaPlayerService.class));
      }

      if (LizhiFMCore.instance.networkManager != null) {
        LizhiFMCore.instance.networkManager.shutdown();
      }

      if (LizhiFMCore.getAccountStorage() != null) {
        LizhiFMCore.getAccountStorage().closeDatabase();
      }

      Process.killProcess(Process.myPid());
    } else if (this.pendingIntent.getBooleanExtra("can_finish", false)) {
      Logger.debug("exit obviously");
      // Marks networking as exiting and stops CoreService if a full exit is recorded; the activity
      // itself finishes 100 ms later through FinishEntryPointTask.
      LizhiFMCore.instance.networkManager.setExiting(true);
      if (CoreServiceHelper.isFullyExit()) {
        Context applicationContext = this.getApplicationContext();
        applicationContext.stopService(new Intent(applicationContext, CoreService.class));
      }

      LizhiFMApplication.mainHandler.postDelayed(new FinishEntryPointTask(this), 100L);
    } else {
      SharedPreferences preferences = this.getSharedPreferences(AppContext.getPreferencesName(), 0);
      // The two calls below run only when the :push process is alive, fully exit is off in
      // settings (it defaults to on) and an account service exists; their return values are not
      // used.
      boolean pushRunning = DeviceUtils.isProcessRunning(this, ":push");
      boolean fullyExit = preferences.getBoolean("settings_fully_exit", true);
      if (pushRunning && !fullyExit && LizhiFMCore.instance.accountService != null) {
        AdHelper.isAdEnabled();
        WelcomeGate.shouldShow("welcome_page_show");
      }

      // These keys must match the senders' spelling exactly, including nofification_type.
      String notificationType = this.pendingIntent.getStringExtra("nofification_type");
      Intent targetIntent;
      if (notificationType != null && (notificationType.equals("new_msg_nofification") || notificationType.equals("update_nofification"))) {
        String type = this.pendingIntent.getStringExtra("nofification_type");
        if (type != null) {
          if (type.equals("new_msg_nofification")) {
            Logger.debug("dealWithNewMsgNotification");
            int talkerCount = this.pendingIntent.getIntExtra("talkerCount", 0);
            int bottleUnreadCount = this.pendingIntent.getIntExtra("Intro_Bottle_unread_count", 0);
            String mainUser = this.pendingIntent.getStringExtra("Main_User");
            int lastMsgType = this.pendingIntent.getIntExtra("MainUI_User_Last_Msg_Type", 0);
            Intent mainIntent = new Intent(this.getApplicationContext(), MainActivity.class);
            // With one talker or none, the single-talker view also gets the bottle unread count;
            // with more than one talker, only the multi-talker flag is set.
            if (talkerCount <= 1) {
              mainIntent.putExtra("Intro_Is_Muti_Talker", false);
              mainIntent.putExtra("Intro_Bottle_unread_count", bottleUnreadCount);
            } else {
              mainIntent.putExtra("Intro_Is_Muti_Talker", true);
            }

            mainIntent.putExtra("Main_User", mainUser);
            mainIntent.putExtra("MainUI_User_Last_Msg_Type", lastMsgType);
            // CLEAR_TOP (67108864) together with SINGLE_TOP (536870912) brings an existing
            // MainActivity forward and delivers this intent to it, instead of creating a new
            // instance.
            mainIntent.addFlags(67108864);
            mainIntent.addFlags(536870912);
            this.startActivity(mainIntent);
          } else if (type.equals("update_nofification")) {
            Logger.debug("dealWithUpdateNotification");
            int updateType = this.pendingIntent.getIntExtra("update_type", 0);
            targetIntent = new Intent(this.getApplicationContext(), MainActivity.class);
            targetIntent.addFlags(67108864);
            targetIntent.addFlags(536870912);
            targetIntent.putExtra("show_update_dialog", true);
            targetIntent.putExtra("update_type", updateType);
            this.startActivity(targetIntent);
          }
        }
      } else if (WelcomeGate.shouldShow("welcome_page_show")) {
        // Started with request code 1. onActivityResult only logs, and the next onResume routes
        // again from getIntent().
        targetIntent = new Intent(this, SplashActivity.class);
        this.startActivityForResult(targetIntent, 1);
      } else {
        // Normal launch: a LocalProxyScene is sent before routing. Clearing full exit lets the
        // absolutely_exit branch run again and stops the can_finish branch from stopping
        // CoreService.
        LocalProxyScene scene = new LocalProxyScene(new EntryPointCallback(this));
        LizhiFMCore.instance.networkManager.send(scene);
        Logger.debug("[Launching Application]");
        CoreServiceHelper.setFullyExit(false);
        ComponentName componentName = (ComponentName)this.pendingIntent.getParcelableExtra("component_name");
        Uri data = this.pendingIntent.getData();
        if (data != null && data.getScheme().equals("carfm")) {
          // carfm:// links open a program by its numeric id
          long programId = 0L;

          try {
            programId = Long.parseLong(data.getLastPathSegment());
          } catch (Exception e) {
            Logger.logException(e);
          }

          if (programId > 0L && data.getPath().contains("program")) {
            this.launchMainWithUri(data);
          }

          // The data is removed from the current intent so a later resume does not open the same
          // link again.
          if (this.getIntent() != null) {
            this.getIntent().setData((Uri)null);
          }
        } else if (componentName != null && !MainActivity.class.getName().equals(componentName.getClassName())
            && this.isOpenToAll(new Intent().setComponent(componentName))) {
          Intent componentIntent = new Intent();
          componentIntent.setComponent((ComponentName)this.getIntent().getParcelableExtra("component_name"));
          this.getIntent().removeExtra("component_name");
          // All extras of the launch intent are passed on to the target activity.
          componentIntent.putExtras(this.pendingIntent);
          this.startActivity(componentIntent);
        } else {
          this.launchMainWithUri((Uri) null);
        }
      }
    }

    // Cleared so the same intent is not handled a second time.
    this.pendingIntent = null;
  }
}
