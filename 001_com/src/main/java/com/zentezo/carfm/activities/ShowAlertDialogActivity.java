/*
 * Shows a dialog built from intent extras on its own screen. createIntent packs the title, the
 * message and the button texts, and onCreate reads them back, fills in defaults, chooses the OK
 * action from event_type and builds a one- or two-button dialog through DialogFactory.
 */
package com.zentezo.carfm.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.carfm.dialog.DialogFactory;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.R;

/**
 * 显示对话框的Activity
 *
 */
public class ShowAlertDialogActivity extends BaseActivity {

    /**
     * 获取一个显示对话框的intent
     *
     * @param context 上下文
     * @param title 对话框标题
     * @param message 对话框内容
     * @param okButtonText 确定按钮文本
     * @param cancelButtonText 取消按钮文本
     * @return 启动对话框的intent
     */
    public static Intent createIntent(Context context, String title, String message, String okButtonText, String cancelButtonText) {
        Intent intent = new Intent(context, ShowAlertDialogActivity.class);
        intent.putExtra("event_type", 1);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("btn_ok_text", okButtonText);
        // The cancel text is stored only when it is non-empty, and onCreate builds the
        // single-button dialog when it is absent.
        if (!StringUtils.isEmpty(cancelButtonText)) {
            intent.putExtra("btn_cancel_text", cancelButtonText);
        }

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is used without a null check, so the intent must carry extras, as one from
        // createIntent does; an empty message returns before any dialog is built.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.tips);
        }
        String message = bundle.getString("message");
        if (StringUtils.isEmpty(message)) {
            return;
        }

        String okButtonText = bundle.getString("btn_ok_text");
        if (StringUtils.isEmpty(okButtonText)) {
            okButtonText = getString(R.string.iknow);
        }

        String cancelButtonText = bundle.getString("btn_cancel_text");

        int eventType = getIntent().getIntExtra("event_type", 0);
        // Slot 0 is passed as the OK action and slot 1 as the cancel action; only event_type 1
        // fills slot 0, with AlertPlayerCheckTask, and slot 1 is never set.
        Runnable[] runnables = new Runnable[2];
        switch (eventType) {
            case 1:
                runnables[0] = new AlertPlayerCheckTask(this);
                break;
            default:
                break;
        }

        Dialog dialog = null;
        if (StringUtils.isEmpty(cancelButtonText)) {
            dialog = DialogFactory.createDialog(this, title, message, okButtonText, runnables[0]);
        } else {
            dialog = DialogFactory.createDialog(this, title, message, cancelButtonText, runnables[1], okButtonText, runnables[0]);
        }

        dialog.show();
        dialog.setOnDismissListener(new AlertDismissListener(this));
    }
}
