/*
 * Base activity that picks and applies the UI locale, tracks dialogs so they are dismissed on
 * destroy, and restores annotated fields after a configuration change. Its lifecycle hooks report
 * pause and resume to UmsAgent and to AppLifecycle's foreground flag. On resume it may open an
 * update screen or a stored player error alert, and it otherwise asks for an ad check. On start,
 * outside debuggable builds, it checks the signing certificate digest and package name once per
 * process and shows a blocking dialog when they don't match. Slide animations are applied when
 * activities are started and finished.
 */
package com.zentezo.carfm.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.ad.AdHelper;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.base.LocaleUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.base.PrefsUtils;
import com.zentezo.carfm.dialog.DialogShower;
import com.zentezo.carfm.proto.AppInfo;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.AppUpdater;
import com.zentezo.carfm.util.BugsnagReporter;
import com.zentezo.carfm.util.DisplayUtils;
import com.zentezo.carfm.util.FieldCollector;
import com.zentezo.carfm.util.RuntimeAnnotation;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.ViewRecycler;
import com.zentezo.carfm.R;
import com.wbtech.ums.UmsAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BaseActivity extends com.support.app.base.BaseCompatActivity {
    /**
     * Dialogs registered with this activity; onDestroy dismisses every non-null entry, and
     * dismissDialog removes the helper's dialog from the helper activity's list.
     */
    public LinkedList dialogs = new LinkedList();
    /**
     * Helper whose activity and dialog are used by dismissDialog; when it is null, dismissDialog
     * returns at once.
     */
    public DialogShower dialogHelper;

    /**
     * Reads the saved language code, derives one from the system locale when nothing usable is
     * saved, stores the code, applies the matching Locale to the context and returns it. Example:
     * with nothing saved on a device set to Portuguese, the code becomes "pt", is saved, and new
     * Locale("pt") is applied and returned.
     */
    public static Locale resolveLocale(Context context) {
        String code = DeviceUtils.nullToEmpty(context.getSharedPreferences(AppContext.getPreferencesName(), 0).getString("language_key", null));
        // A zero-length value or the "language_default" marker counts as no choice, so a code is
        // derived from the system locale.
        if (code.length() <= 0 || code.equals("language_default")) {
            // English is the result when the system language matches none of the codes checked
            // below.
            code = "en";
            String language = Locale.getDefault().getLanguage();
            language = language.trim();
            if (language.equals("en")) {
                code = language;
            } else {
                // Chinese needs the country as well: zh_TW and zh_HK both give "zh_TW", zh_CN
                // gives "zh_CN", and other Chinese regions such as zh_SG fall through to English.
                String languageCountry = Locale.getDefault().getLanguage().trim() + "_" + Locale.getDefault().getCountry().trim();
                if (languageCountry.equals("zh_TW")) {
                    code = "zh_TW";
                } else if (languageCountry.equals("zh_HK")) {
                    code = "zh_TW";
                } else {
                    if ((Locale.getDefault().getLanguage().trim() + "_" + Locale.getDefault().getCountry().trim()).equals("zh_CN")) {
                        code = "zh_CN";
                    } else {
                        // The remaining languages match on language alone, so es_MX gives "es" and
                        // pt_BR gives "pt".
                        if (Locale.getDefault().getLanguage().trim().equals("th")) {
                            code = "th";
                        } else {
                            if (Locale.getDefault().getLanguage().trim().equals("id")) {
                                code = "id";
                            } else {
                                if (Locale.getDefault().getLanguage().trim().equals("vi")) {
                                    code = "vi";
                                } else {
                                    if (Locale.getDefault().getLanguage().trim().equals("pt")) {
                                        code = "pt";
                                    } else {
                                        if (Locale.getDefault().getLanguage().trim().equals("es")) {
                                            code = "es";
                                        } else {
                                            if (Locale.getDefault().getLanguage().trim().equals("ru")) {
                                                code = "ru";
                                            } else {
                                                if (Locale.getDefault().getLanguage().trim().equals("ar")) {
                                                    code = "ar";
                                                } else {
                                                    if (Locale.getDefault().getLanguage().trim().equals("iw")) {
                                                        code = "iw";
                                                    } else {
                                                        if (Locale.getDefault().getLanguage().trim().equals("pl")) {
                                                            code = "pl";
                                                        } else {
                                                            if (Locale.getDefault().getLanguage().trim().equals("hi")) {
                                                                code = "hi";
                                                            } else {
                                                                if (Locale.getDefault().getLanguage().trim().equals("ja")) {
                                                                    code = "ja";
                                                                } else {
                                                                    if (Locale.getDefault().getLanguage().trim().equals("it")) {
                                                                        code = "it";
                                                                    } else {
                                                                        if (Locale.getDefault().getLanguage().trim().equals("ko")) {
                                                                            code = "ko";
                                                                        } else {
                                                                            if (Locale.getDefault().getLanguage().trim().equals("ms")) {
                                                                                code = "ms";
                                                                            } else {
                                                                                if (Locale.getDefault().getLanguage().trim().equals("tr")) {
                                                                                    code = "tr";
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The derived code is saved, so later calls take the saved-value branch and skip this
            // derivation.
            PrefsUtils.putString("language_key", code);
        } else {
            // Writes back the value just read, leaving the preference unchanged.
            PrefsUtils.putString("language_key", code);
        }
        Locale transLanguageToLocale;
        if (code.equals("language_default")) {
            LocaleUtils.applyLocale(context, Locale.ENGLISH);
            transLanguageToLocale = Locale.getDefault();
        } else {
            // zh_TW and zh_HK give Locale.TAIWAN, en gives ENGLISH and zh_CN gives CHINA. The
            // other listed codes are compared ignoring case and build a language-only Locale. Any
            // other code yields null.
            transLanguageToLocale = code.equals("zh_TW") ? Locale.TAIWAN : code.equals("zh_HK") ? Locale.TAIWAN : code.equals("en") ? Locale.ENGLISH : code.equals("zh_CN") ? Locale.CHINA : code.equalsIgnoreCase("th") ? new Locale(code) : code.equalsIgnoreCase("id") ? new Locale(code) : code.equalsIgnoreCase("vi") ? new Locale(code) : code.equalsIgnoreCase("pt") ? new Locale(code) : code.equalsIgnoreCase("es") ? new Locale(code) : code.equalsIgnoreCase("ru") ? new Locale(code) : code.equalsIgnoreCase("ar") ? new Locale(code) : code.equalsIgnoreCase("iw") ? new Locale(code) : code.equalsIgnoreCase("pl") ? new Locale(code) : code.equalsIgnoreCase("hi") ? new Locale(code) : code.equalsIgnoreCase("ja") ? new Locale(code) : code.equalsIgnoreCase("it") ? new Locale(code) : code.equalsIgnoreCase("ko") ? new Locale(code) : code.equalsIgnoreCase("ms") ? new Locale(code) : code.equalsIgnoreCase("tr") ? new Locale(code) : null;
            // Example: a saved "de" maps to null here, is logged, and English is applied and
            // returned instead.
            if (transLanguageToLocale == null) {
                // unsupported code, fall back to English
                Logger.warn("transLanguageToLocale country = %s", code);
                transLanguageToLocale = Locale.ENGLISH;
            }
            LocaleUtils.applyLocale(context, transLanguageToLocale);
        }
        return transLanguageToLocale;
    }

    /**
     * Unregisters the helper's dialog from the helper's activity and dismisses it, but only while
     * that activity exists and is not finishing. The list removal runs even when the dialog is
     * null; dismiss runs only on a non-null dialog.
     */
    public final void dismissDialog() {
        if (dialogHelper == null) {
            return;
        }
        if (!(dialogHelper.activity == null || dialogHelper.activity.isFinishing())) {
            dialogHelper.activity.dialogs.remove(dialogHelper.dialog);
            if (dialogHelper.dialog != null) {
                dialogHelper.dialog.dismiss();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Screens other than MainActivity leave with the left-to-right animation, the reverse of
        // the right-to-left animation used when activities start.
        if (!(this instanceof MainActivity)) {
            overridePendingTransition(R.anim.enter_lefttoright, R.anim.exit_lefttoright);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("%s onCreate", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        getWindow().setFormat(1);
        // restore annotated fields kept across a configuration change
        Map map = (Map) getLastNonConfigurationInstance();
        if (map != null && !map.isEmpty()) {
            // Only fields carrying RuntimeAnnotation are restored, keyed by field name. A field
            // whose name is not in the saved map keeps the value it has after creation.
            Iterable collectFields = FieldCollector.collectFields(new ArrayList(), getClass());
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Field field : (Iterable<Field>) collectFields) {
                if (field.getAnnotation(RuntimeAnnotation.class) != null) {
                    linkedHashMap.put(field.getName(), field);
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                try {
                    if (map.containsKey(entry.getKey())) {
                        // Access is opened only for the duration of the set and then put back, so
                        // the field's accessible flag ends as it was found.
                        boolean accessible = ((Field) entry.getValue()).isAccessible();
                        if (!accessible) {
                            ((Field) entry.getValue()).setAccessible(true);
                        }
                        ((Field) entry.getValue()).set(this, map.get(entry.getKey()));
                        if (!accessible) {
                            ((Field) entry.getValue()).setAccessible(false);
                        }
                    }
                } catch (IllegalAccessException e) {
                    // A field that can't be set is logged and skipped; the remaining fields are
                    // still restored.
                    Logger.error(e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        Logger.debug("%s onDestroy", getClass().getSimpleName());
        ViewRecycler.recycle(DisplayUtils.getContentView(this));
        // Tracked dialogs still showing are dismissed before super.onDestroy, so none outlives the
        // activity's window.
        for (Dialog dialog : (LinkedList<Dialog>) this.dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Logger.debug("%s onPause", getClass().getSimpleName());
        super.onPause();
        // The soft keyboard is hidden only when the activity is finishing and a view has focus,
        // because the focused view supplies the window token.
        if (isFinishing() && getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        UmsAgent.onPause(this);
        // Reports background; the next activity's onResume sets the flag back to true, and
        // AppLifecycle's delayed check reads it about a second later.
        AppLifecycle.setForeground(false);
    }

    @Override
    protected void onResume() {
        Logger.debug("%s onResume", getClass().getSimpleName());
        super.onResume();
        UmsAgent.onResume(this);
        // The splash and lock screens skip the update, ad and error-alert checks below.
        if (!getClass().equals(SplashActivity.class) && !getClass().equals(LockScreenActivity.class)) {
            // Config entry 26 defaults to 0. Only the value 17 opens the update screen, and the
            // check_update_version flag allows this only while it is true.
            int updateType = (Integer) LizhiFMCore.instance.configStore.getOrDefault(26, Integer.valueOf(0));
            SharedPreferences preferences = AppContext.getPreferences();
            boolean updateStarted;
            if (updateType == 17 && preferences.getBoolean("check_update_version", true)) {
                // The flag is cleared with commit before the update screen starts, so returning to
                // any activity does not open the update screen again.
                preferences.edit().putBoolean("check_update_version", false).commit();
                startActivity(AppUpdater.createUpdateIntent(this, updateType));
                updateStarted = true;
            } else {
                updateStarted = false;
            }
            // The ad check runs only when no update screen was opened and AppLifecycle's stopped
            // flag is false.
            if (!updateStarted && !AppLifecycle.getInstance().stopped) {
                AdHelper.checkAd();
            }
            String errorMessage = preferences.getString("show_player_err_msg", null);
            // A stored player error is shown once: the key is removed before the alert activity
            // starts. While an update screen is opening, the error is kept for a later resume.
            if (!updateStarted && !StringUtils.isEmpty(errorMessage)) {
                preferences.edit().remove("show_player_err_msg").commit();
                startActivity(ShowAlertDialogActivity.createIntent(this, getString(R.string.tips), errorMessage, getString(R.string.continue_play), getString(R.string.try_again_later)));
            }
        }
        // Set after the checks, so every resumed activity, the splash and lock screens included,
        // reports foreground.
        AppLifecycle.setForeground(true);
    }

    @Override
    protected void onStart() {
        Logger.debug("%s onStart", getClass().getSimpleName());
        super.onStart();
        // Debuggable builds skip the certificate check entirely.
        if (!LizhiFMApplication.debuggable) {
            // check the signing certificate and package name once per process
            if (AppInfoUtils.signatureValid == null) {
                String signatureMd5 = AppInfoUtils.getSignatureMd5(this);
                // The build is valid only when the digest equals one of the two accepted values
                // and the package name matches. The result is cached in a static, so the hashing
                // runs once per process.
                if (("9ae28d0d672e7a7ea570d11508206313".equals(signatureMd5) || "271d184c94be49c78976f52c3f012afb".equals(signatureMd5)) && getPackageName().equals("com.zentezo.carfm")) {
                    AppInfoUtils.signatureValid = Boolean.TRUE;
                } else {
                    AppInfoUtils.signatureValid = Boolean.valueOf(false);
                }
            }
            // With a cached mismatch, every onStart reports the exception and shows a
            // non-cancellable dialog whose only button is handled by BrowserOpenListener.
            if (!AppInfoUtils.signatureValid.booleanValue()) {
                BugsnagReporter.reportException("find tampered apk,channel is " + AppInfo.channelId, new RuntimeException());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(2131165244).setMessage(2131165245).setPositiveButton(2131165198, new BrowserOpenListener(this));
                Dialog create = builder.create();
                // Window type 2003 is the system alert type, so the dialog is drawn above ordinary
                // application windows.
                create.getWindow().setType(2003);
                create.show();
            }
        }
    }

    @Override
    protected void onStop() {
        Logger.debug("%s onStop", getClass().getSimpleName());
        super.onStop();
    }

    @Override
    public void startActivityForResult(Intent intent, int i, Bundle bundle) {
        // Activity's startActivity variants pass through this overload, so newly started screens
        // open with the right-to-left animation.
        super.startActivityForResult(intent, i, bundle);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }
}
