/*
 * Builds dialogs from a TextRecord. Each method checks the activity, constructs a one- or
 * two-button dialog with the shared theme and sets the button labels from the record. It then
 * applies the common title, message, type and callback through bindDialog. The returned dialog is
 * not shown, so the caller must call show().
 */
package com.solnorix.dialog;

import android.app.Activity;

import com.solnorix.a.callback.StateCallback;
import com.solnorix.a.model.TextRecord;

/**
 * AlertDialog构建静态工厂类
 */
public final class DialogFactory {
    /**
     * 创建仅包含一个操作按钮的对话框
     */
    public static BaseDialog createSingleButtonDialog(Activity activity,
                                                      TextRecord textContent,
                                                      StateCallback callback) {
        // A null activity is rejected up front, while a null textContent fails with a
        // NullPointerException at its first field read.
        if (activity == null) {
            throw new IllegalArgumentException("activity不能为空");
        }

        SingleButtonDialog dialog = new SingleButtonDialog(activity, ResIds.DialogTheme.dialogTheme);
        // The single button's label comes from detail, and an empty value falls back to the
        // default button string.
        dialog.setConfirmText(textContent.detail);
        bindDialog(dialog, textContent, callback);
        return dialog;
    }

    /**
     * 创建包含两个操作按钮的对话框
     */
    public static BaseDialog createDoubleButtonDialog(Activity activity,
                                                      TextRecord textContent,
                                                      StateCallback callback) {
        if (activity == null) {
            throw new IllegalArgumentException("activity不能为空");
        }

        DoubleButtonDialog dialog = new DoubleButtonDialog(activity, ResIds.DialogTheme.dialogTheme);
        // leftText labels the button that triggers onStart() and rightText the one that triggers
        // onStop(). Each falls back to its own default string when empty.
        dialog.setConfirmText(textContent.leftText);
        dialog.setCancelText(textContent.rightText);
        bindDialog(dialog, textContent, callback);
        return dialog;
    }

    private static void bindDialog(BaseDialog dialog, TextRecord textContent,
                                   StateCallback callback) {
        // setMessageText posts the gravity check only for a non-empty subtitle, and the type set
        // next is read only later, in show().
        dialog.setTitle(textContent.title);
        dialog.setMessageText(textContent.subtitle);
        dialog.setType(textContent.type);
        dialog.setCallback(callback);
    }
}
