/*
 * Shows a list of IdCard check records and lets the user edit a record's phone and plate number in
 * a dialog. getView binds each row and gives its modify button a ModifyClickListener. That
 * listener builds the dialog with createModifyDialog and stores it in the dialog field. The button
 * handlers read that field to keep the dialog open on a bad plate or to let it close. A valid save
 * sends an IdCardEditTask whose success callback writes the values back into the IdCard and
 * refreshes the list. Spinner selections and plateNumber are adapter fields shared by every
 * dialog.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.request.idcheck.IdCardEditTask;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.TextNormalizer;
import com.evlatia.common.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for IdCard.
 *
 */
public class IdCardAdapter extends BaseAdapter {

    public Activity activity;
    public List<IdCard> items;
    private int position;
    /**
     * dialogBuilder is replaced on each createModifyDialog call. dialog is assigned by
     * ModifyClickListener before show, and the button handlers use it instead of their
     * DialogInterface argument, so it must refer to the dialog currently on screen.
     */
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;


    /**
     * Loaded once in the constructor; they back both spinners and are used to match the first two
     * characters of a stored plate.
     */
    String[] regions = null;
    String[] letters = null;

    /**
     * Built in the save handler and kept across dialogs until an empty text field or a successful
     * edit resets it to empty.
     */
    String plateNumber = "";
    /**
     * Written only by the spinner listeners. They stay null until a spinner first reports a
     * selection and then keep the last value, even into a later dialog.
     */
    String selectedLetter;
    String selectedRegion;


    /**
     * Created once and reused by the spinners of every dialog this adapter opens.
     */
    ArrayAdapter<String> regionAdapter;
    ArrayAdapter<String> letterAdapter;

    public IdCardAdapter(Activity activity, List<IdCard> items) {
        this.activity = activity;
        this.items = items;
        // The arrays must load before the ArrayAdapters below are built from them.
        regions = activity.getResources().getStringArray(R.array.regionArray);
        letters = activity.getResources().getStringArray(R.array.letterArray);

        regionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_style, regions);
        letterAdapter = new ArrayAdapter<>(activity, R.layout.spinner_style, letters);
    }

    static final class IdCardViewHolder {
        private TextView nameView;
        private TextView idCardView;
        private TextView checkTimeView;
        private TextView institutionView;
        private TextView statusView;
        private TextView plateNumberView;
        private TextView phoneView;
        private Button modifyButton;
    }

    /**
     * Builds, but does not show, the edit dialog for one IdCard. It fills the read-only fields,
     * preselects the spinners and text from the stored plate, and wires the cancel and save
     * handlers.
     */
    AlertDialog createModifyDialog(final IdCard idCard) {
        dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View editView = inflater.inflate(R.layout.idcard_info_modify, null);

        TextView nameView = (TextView) editView
                .findViewById(R.id.checkNameTextView);
        TextView idCardView = (TextView) editView
                .findViewById(R.id.idCardNumTextView);
        TextView institutionView = (TextView) editView
                .findViewById(R.id.institutionTextView);
        TextView statusView = (TextView) editView
                .findViewById(R.id.statusTextView);
        final EditText phoneEdit = (EditText) editView
                .findViewById(R.id.etPhone);
        final EditText plateNumberEdit = (EditText) editView
                .findViewById(R.id.numberEditText);
        Spinner regionSpinner = (Spinner) editView.findViewById(R.id.regionSpinner);
        Spinner letterSpinner = (Spinner) editView.findViewById(R.id.letterSpinner);

        letterSpinner.setAdapter(letterAdapter);
        regionSpinner.setAdapter(regionAdapter);
        regionAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        letterAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        letterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                // The bound check keeps the index inside the array before it is read.
                if (selected < letters.length) {
                    selectedLetter = letters[selected];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // regionCount is final because the anonymous listener captures it. letterCount is used
        // only by the preselection loop below.
        final int regionCount = regions.length;
        int letterCount = letters.length;
        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                if (selected < regionCount) {
                    selectedRegion = regions[selected];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        nameView.setText(idCard.getName());
        idCardView.setText(idCard.getIdCardNumber());
        institutionView.setText(idCard.getInstitution());
        // A MATCH result shows statusSame in green; any other result shows statusNotSame in the
        // bule color.
        if (IdCard.IdCardCheckResult.valueOf(idCard.getResult()).equals(
                IdCard.IdCardCheckResult.MATCH)) {
            statusView.setText(R.string.statusSame);
            statusView.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            statusView.setText(R.string.statusNotSame);
            statusView.setTextColor(activity.getResources().getColor(R.color.bule));
        }

        // The extra field holds the phone. When it is blank the edit stays empty.
        String phone = idCard.getExtra();
        if (StringUtils.isNotBlank(phone)) {
            phoneEdit.setText(phone);
        }

        // 车牌号：首位为地区，第二位为字母，其余为号码
        String currentPlateNumber = idCard.getRemark();
        // Only a stored plate of exactly 7 characters is split back into the widgets: character 0
        // goes to the region spinner, character 1 to the letter spinner, and the remaining 5 go to
        // the text field. Any other length leaves the spinners at their default positions and the
        // field empty.
        if (StringUtils.isNotBlank(currentPlateNumber) && currentPlateNumber.length() == 7) {
            String region = currentPlateNumber.substring(0, 1);
            // The loop has no break, so if several entries match, the last match is selected. If
            // none matches, the spinner stays where it was.
            for (int i = 0; i < regionCount; i++) {
                if (region.equals(regions[i])) {
                    regionSpinner.setSelection(i);
                }
            }
            String letter = currentPlateNumber.substring(1, 2);
            for (int i = 0; i < letterCount; i++) {
                if (letter.equals(letters[i])) {
                    letterSpinner.setSelection(i);
                }
            }
            plateNumberEdit.setText(currentPlateNumber.substring(2, currentPlateNumber.length()));
        }

        dialogBuilder.setView(editView);
        // The positive button is labelled cancel and the negative button save. The handlers follow
        // those labels, not the button roles.
        dialogBuilder.setPositiveButton(activity.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        assert dialog != null;
                        // Resets the showing flag so the dialog closes on cancel, even after an
                        // earlier failed save called preventDismiss.
                        allowDismiss(dialog);
                    }
                });
        dialogBuilder.setNegativeButton(activity.getString(R.string.save),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The plate is rebuilt only when the text is non-blank and both spinners
                        // have reported a selection; otherwise plateNumber keeps its earlier
                        // value.
                        if (StringUtils.isNotBlank(plateNumberEdit.getText().toString())
                                && selectedLetter != null && selectedRegion != null) {
                            plateNumber = selectedRegion.concat(selectedLetter).concat(
                                    TextNormalizer.normalize(plateNumberEdit.getText().toString()).toUpperCase());
                        }
                        // An empty field clears the plate, so saving with no text sends an empty
                        // pln.
                        if (StringUtils.isEmpty(plateNumberEdit.getText().toString())) {
                            plateNumber = "";
                        }
                        // A non-empty plate must be exactly 7 characters long. With one-character
                        // region and letter entries, the typed part must therefore be 5
                        // characters. On failure a toast is shown and preventDismiss keeps the
                        // dialog open for correction.
                        if (StringUtils.isNotBlank(plateNumber) && plateNumber.length() != 7) {
                            Toast.makeText(activity, activity.getString(R.string.plate_number_error),
                                    Toast.LENGTH_LONG).show();
                            if (dialog != null) {
                                preventDismiss(dialog);
                            }
                        } else {
                            // Lets the dialog close after this click; the request is then built
                            // from the current field values.
                            allowDismiss(dialog);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("id", idCard.getId());
                            final String mobile = phoneEdit.getText().toString();
                            params.put("mobile", mobile);
                            // The mobile and plate values are held in final locals so the success
                            // callback writes back exactly what was sent.
                            final String sentPlateNumber = plateNumber;
                            params.put("pln", sentPlateNumber);
                            new IdCardEditTask(activity) {
                                @Override
                                protected void onSucceed(Void result) {
                                    super.onSucceed(result);
                                    idCard.setExtra(mobile);
                                    idCard.setRemark(sentPlateNumber);
                                    IdCardAdapter.this.plateNumber = "";
                                    IdCardAdapter.this.notifyDataSetChanged();
                                }
                            }.execute(new RequestParams[]{new RequestParams(params)});
                        }
                    }
                });
        dialogBuilder.setInverseBackgroundForced(true);
        return dialogBuilder.create();
    }

    // Dialog只在mShowing为true时才会关闭，点击按钮后借此控制对话框是否关闭
    private static void allowDismiss(DialogInterface dialogInterface) {
        try {
            // The field is looked up on the direct superclass of the dialog's runtime class, so
            // this relies on that class declaring mShowing. Any reflection failure is printed and
            // ignored, which leaves the close behavior unchanged.
            Field showingField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            showingField.setAccessible(true);
            showingField.set(dialogInterface, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the same flag to false, so the dialog stays open after the clicked button's handler
     * returns.
     */
    private static void preventDismiss(DialogInterface dialogInterface) {
        try {
            Field showingField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            showingField.setAccessible(true);
            showingField.set(dialogInterface, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row and caches its views in an IdCardViewHolder on first use. On every call it
     * rebinds all fields from the IdCard at that position, because a recycled row still shows the
     * previous record.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        IdCardViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new IdCardViewHolder();
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.idcard_list_item,
                    null);

            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.checkNameTextView);
            viewHolder.modifyButton = (Button) convertView
                    .findViewById(R.id.btnModify);
            viewHolder.idCardView = (TextView) convertView
                    .findViewById(R.id.idCardNumTextView);
            viewHolder.checkTimeView = (TextView) convertView
                    .findViewById(R.id.checkTime);
            viewHolder.institutionView = (TextView) convertView
                    .findViewById(R.id.institutionTextView);
            viewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.statusTextView);
            viewHolder.phoneView = (TextView) convertView
                    .findViewById(R.id.phoneTextView);
            viewHolder.plateNumberView = (TextView) convertView
                    .findViewById(R.id.plateNumberTextView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (IdCardViewHolder) convertView.getTag();
        }

        IdCard idCard = items.get(position);
        viewHolder.nameView.setText(idCard.getName());
        viewHolder.idCardView.setText(idCard.getIdCardNumber());
        viewHolder.checkTimeView.setText(DateFormats.DATE_YMD.format(idCard
                .getCheckTime()));
        viewHolder.institutionView.setText(idCard.getInstitution());

        if (IdCard.IdCardCheckResult.valueOf(idCard.getResult()).equals(
                IdCard.IdCardCheckResult.MATCH)) {
            viewHolder.statusView.setText(R.string.statusSame);
            viewHolder.statusView.setTextColor(activity.getResources().getColor(
                    R.color.green));
        } else {
            viewHolder.statusView.setText(R.string.statusNotSame);
            viewHolder.statusView.setTextColor(activity.getResources().getColor(
                    R.color.bule));
        }

        // The plate and phone containers are hidden when their value is blank. Both branches set
        // the visibility so that a recycled row cannot keep the previous record's state. These
        // containers are looked up on each call rather than kept in the holder.
        String plateNumber = idCard.getRemark();
        if (StringUtils.isNotBlank(plateNumber)) {
            convertView.findViewById(R.id.lLayoutPlateNum).setVisibility(View.VISIBLE);
            viewHolder.plateNumberView.setText(plateNumber);
        } else {
            convertView.findViewById(R.id.lLayoutPlateNum).setVisibility(View.GONE);
        }

        String phone = idCard.getExtra();
        if (StringUtils.isNotBlank(phone)) {
            convertView.findViewById(R.id.lLayoutPhone).setVisibility(View.VISIBLE);
            viewHolder.phoneView.setText(phone);
        } else {
            convertView.findViewById(R.id.lLayoutPhone).setVisibility(View.GONE);
        }


        // A new listener per bind ties the button to this row's IdCard and replaces the one set
        // for the row's previous record.
        viewHolder.modifyButton.setOnClickListener(new ModifyClickListener(this, idCard));
        return convertView;
    }


}
