/*
 * One-button dialog whose content layout supplies a single button that dismisses the dialog and
 * calls onClear() on the callback. setConfirmText sets its label, falling back to the default
 * string when empty.
 */
package com.solnorix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public final class SingleButtonDialog extends BaseDialog {
  private Button confirmButton;

  public SingleButtonDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override protected final View createContentView(Context context) {
    View contentView =
        LayoutInflater.from(context).inflate(ResIds.Layouts.doubleButtonLayout, null);
    // Assigned while the BaseDialog constructor runs, so setConfirmText works as soon as
    // construction returns.
    confirmButton = (Button) contentView.findViewById(ResIds.Ids.button);
    confirmButton.setOnClickListener(new SingleButtonClickListener(this));
    return contentView;
  }

  public final void setConfirmText(CharSequence content) {
    if (TextUtils.isEmpty(content)) {
      confirmButton.setText(getContext().getString(ResIds.ButtonTexts.defaultButtonText));
    } else {
      confirmButton.setText(content);
    }
  }
}
