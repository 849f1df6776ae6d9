/*
 * Opens a dialog that lists fixed SMS phrase templates through an ArrayAdapter, and its close
 * button gets DismissTemplateDialogClickListener. TemplateItemClickListener receives the same list
 * and dialog, so it can look up a tapped phrase by position and dismiss the dialog.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.evlatia.common.R;

import java.util.ArrayList;

final class ShowTemplateDialogClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    ShowTemplateDialogClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(activity.context,
                R.style.myDialogTheme);
        View view1 = LayoutInflater.from(activity.context).inflate(
                R.layout.listview_dailog, null);
        ListView listview = (ListView) view1.findViewById(R.id.listView);
        Button button = (Button) view1.findViewById(R.id.btnClose);
        button.setOnClickListener(new DismissTemplateDialogClickListener(
                this, dialog
        ));
        // The same list backs both the adapter and the item listener, so list positions map
        // straight to these entries. Reordering or adding phrases here keeps the two in step.
        final ArrayList items = new ArrayList();
        items.add("\u9ad8\u4ef7\u6025\u8d70");
        items.add("\u4e00\u88c5\u4e8c\u5378");
        items.add("\u4e09\u4e0d\u8d85");
        items.add("\u9884\u4ed8");
        items.add("\u5230\u4ed8");
        listview.setAdapter(new ArrayAdapter(
                activity.context,
                R.layout.simple_spinner_text, items
        ));
        listview.setOnItemClickListener(new TemplateItemClickListener(
                this, items, dialog
        ));
        dialog.setContentView(view1);
        dialog.show();
    }
}
