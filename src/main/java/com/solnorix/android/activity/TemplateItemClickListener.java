/*
 * Inserts the tapped template phrase into the SMS content editor at the cursor, moves the cursor
 * to the end of the text and closes the template dialog.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

final class TemplateItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final ShowTemplateDialogClickListener parent;
    final ArrayList items;
    final Dialog dialog;

    TemplateItemClickListener(ShowTemplateDialogClickListener showtemplatedialogclicklistener,
                              ArrayList arraylist, Dialog dialog1) {
        parent = showtemplatedialogclicklistener;
        items = arraylist;
        dialog = dialog1;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position,
                                  long id) {
        String phrase = (String) items.get(position);
        Editable editable = parent.activity.contentEdit.getText();
        // getSelectionStart is the insertion point, so when text is selected, the phrase goes in
        // before the selection and the selected text stays in place.
        int cursor = parent.activity.contentEdit.getSelectionStart();
        editable.insert(cursor, phrase);
        EditText edittext = parent.activity.contentEdit;
        // For example, inserting a 4-character phrase into 10 characters of text gives a length of
        // 14, so the cursor lands after all the text, not just after the phrase.
        int length = parent.activity.contentEdit.getText().length();
        edittext.setSelection(length);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
