/*
 * Two-button dialog whose content view holds two containers, each wrapping a child with the same
 * button id, so each button is looked up inside its own container. The first button gets the
 * buttonBackground drawable, dismisses and calls onStart(). The second dismisses and calls
 * onStop().
 */
package com.solnorix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public final class DoubleButtonDialog extends BaseDialog {
  private Button confirmButton;
  private Button cancelButton;

  public DoubleButtonDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override protected final View createContentView(Context context) {
    View contentView = LayoutInflater.from(context).inflate(ResIds.Layouts.dialogLayout, null);

    // Searching each container first is needed because both buttons share ResIds.Ids.button. A
    // lookup on contentView alone would return the same first match for both.
    confirmButton = (Button) contentView.findViewById(ResIds.Ids.firstButtonContainer)
        .findViewById(ResIds.Ids.button);
    cancelButton = (Button) contentView.findViewById(ResIds.Ids.secondButtonContainer)
        .findViewById(ResIds.Ids.button);
    confirmButton.setBackgroundResource(ResIds.Drawables.buttonBackground);
    confirmButton.setOnClickListener(new ConfirmClickListener(this));
    cancelButton.setOnClickListener(new CancelClickListener(this));
    return contentView;
  }

  public final void setConfirmText(CharSequence text) {
    // Null or empty text uses the default label, so this setter never leaves the button blank.
    if (TextUtils.isEmpty(text)) {
      confirmButton.setText(getContext().getString(ResIds.ButtonTexts.defaultButtonText));
    } else {
      confirmButton.setText(text);
    }
  }

  public final void setCancelText(CharSequence text) {
    if (TextUtils.isEmpty(text)) {
      cancelButton.setText(getContext().getString(ResIds.ButtonTexts.defaultSecondButtonText));
    } else {
      cancelButton.setText(text);
    }
  }
}
