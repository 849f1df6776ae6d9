/*
 * Base for click handlers that act on one string picked from a list. On click, two or more entries
 * open a chooser dialog whose selection goes to performAction. One entry runs performAction at
 * once, and an empty list does nothing. Subclasses supply the action, and the dialog field is
 * shared with ChoiceItemClickListener, which closes it.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.commons.R;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
public abstract class ChoiceActionBase implements View.OnClickListener {

    protected Activity activity;

    // Holds only non-blank entries, filtered by the constructor.
    protected List<String> items = new LinkedList<String>();

    // Set only when the chooser is shown, and read by the item listener to dismiss it.
    protected AlertDialog dialog;

    public ChoiceActionBase(Activity activity, List<String> items) {
        this.activity = activity;
        for (String item : items) {
            if (StringUtils.isNotBlank(item)) {
                this.items.add(item);
            }
        }
    }

    // Receives the chosen entry or the only entry, and is never called when the list is empty.
    protected abstract void performAction(String item);

    @Override
    public void onClick(View v) {
        if (items.size() > 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.choice_dialog, null);
            ListView choiceView = (ListView) view.findViewById(R.id.choice_list);
            choiceView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
            choiceView.setOnItemClickListener(new ChoiceItemClickListener(this));

            dialog = new AlertDialog.Builder(activity).setView(view).setTitle(R.string.choice_dialog_title).show();
        } else if (!items.isEmpty()) {
            performAction(items.get(0));
        }
    }

}
