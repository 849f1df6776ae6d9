/*
 * Backs a list of freight messages, drawing each row's date, departure, destination, content, an
 * active or closed marker and an optional selection checkbox. Selection lives in three public
 * collections keyed by freight id: checkedStates holds each row's checkbox value, checkedIds the
 * set of ticked ids, and activeStates whether each ticked freight was active. Rendering reads and
 * writes static flags and buttons on FreightHistoryListActivity, so those must be set before any
 * row is drawn. Checkbox events go to ItemCheckListener and FreightCheckedChangeListener, which
 * both receive this adapter.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.android.activity.FreightHistoryListActivity;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class FreightHistoryAdapter extends BaseAdapter {

    /**
     * 用来存储CheckBox的选中状态
     */
    public Map<Long, Boolean> checkedStates;

    /**
     * 用来存储FreighIds
     */
    public HashSet<Long> checkedIds;

    /**
     * 用来存储FreightStates
     */
    public Map<Long, Boolean> activeStates;

    private List<MsgboardMessage> freights;
    private Context context;

    public FreightHistoryAdapter(Context context, List<MsgboardMessage> freights) {
        this.context = context;
        this.freights = freights;
        this.checkedStates = new HashMap<>();
        this.checkedIds = new HashSet<>();
        this.activeStates = new HashMap<>();
    }

    public final List<MsgboardMessage> getFreights() {
        return freights;
    }

    /**
     * Empties the held list in place and copies the new items in, so the list handed to the
     * constructor is itself changed. The selection maps are left as they are, so ticks for ids
     * that come back carry over.
     */
    public final void replaceFreights(final List<MsgboardMessage> additionalFreights) {
        this.freights.clear();
        this.freights.addAll(additionalFreights);
        this.notifyDataSetChanged();
    }

    /**
     * Unlike replaceFreights, this neither notifies the view nor keeps selections. Every freight
     * now held, old and new, is reset to unchecked in checkedStates, while checkedIds is left
     * unchanged.
     */
    public final void appendFreights(final List<MsgboardMessage> additionalFreights) {
        this.freights.addAll(additionalFreights);
        for (int i = 0; i < freights.size(); i++) {
            checkedStates.put(freights.get(i).getId(), false);
        }
    }

    @Override
    public final int getCount() {
        return freights == null ? 0 : freights.size();
    }

    @Override
    public final Object getItem(final int position) {
        return freights == null ? null : freights.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.freight_history_list_item, null);
            viewHolder.releasingIcon = (ImageView) view.findViewById(R.id.freight_type_releasing);
            viewHolder.closedIcon = (ImageView) view.findViewById(R.id.freight_type_closed);
            viewHolder.createTimeText = (TextView) view.findViewById(R.id.freight_msg_create_time);
            viewHolder.destText = (TextView) view.findViewById(R.id.freight_msg_dest);
            viewHolder.depText = (TextView) view.findViewById(R.id.freight_msg_dep);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            viewHolder.contentText = (TextView) view.findViewById(R.id.freight_msg_content);
            viewHolder.toIcon = (ImageView) view.findViewById(R.id.to);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final MsgboardMessage freightMessage2 = freights.get(position);
        viewHolder.createTimeText.setText(String.valueOf(DateFormats.DATE_YMD.format(freightMessage2.getCreateTime())));
        String freightDest = freightMessage2.getDestination();

        // An empty destination blanks the text and hides the arrow with INVISIBLE, which keeps its
        // space, unlike the GONE used by DestVisibilityAdapter.
        if (StringUtils.isNotEmpty(freightDest)) {
            viewHolder.destText.setText(String.valueOf(RegionCache.getRegionNamesText(freightDest)));
            viewHolder.toIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.destText.setText("");
            viewHolder.toIcon.setVisibility(View.INVISIBLE);
        }

        viewHolder.depText.setText(String.valueOf(RegionCache.getRegionName(freightMessage2.getDeparture())));
        viewHolder.contentText.setText(freightMessage2.getContent());

        // While clearChecks is set, every row drawn is unticked, and the flag is turned off once
        // the last position is drawn. With 20 rows it clears when position 19 renders; rows never
        // drawn are not touched here.
        if (FreightHistoryListActivity.clearChecks) {
            viewHolder.checkBox.setChecked(false);
            if (position == getCount() - 1) {
                FreightHistoryListActivity.clearChecks = false;
            }
        }

        // Any status other than exactly "Active", including a different letter case, shows the
        // closed icon.
        if (freightMessage2.getStatus().equals("Active")) {
            viewHolder.closedIcon.setVisibility(View.GONE);
            viewHolder.releasingIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.closedIcon.setVisibility(View.VISIBLE);
            viewHolder.releasingIcon.setVisibility(View.GONE);
        }

        if (checkedStates != null && checkedStates.size() != 0) {
            long freightId = freightMessage2.getId();
            if (viewHolder.checkBox != null) {
                // If checkedStates has no entry for this id, unboxing the null throws
                // NullPointerException. It is caught and logged, so the row keeps its current
                // checkbox state.
                try {
                    viewHolder.checkBox.setChecked(checkedStates.get(freightId));
                    if (checkedStates.get(freightId)) {
                        checkedIds.add(freightId);
                    } else {
                        checkedIds.remove(freightId);
                    }

                } catch (NullPointerException npe) {
                    Log.e("FreightHistoryAdapter", npe.toString());
                }
            }
        }

        if (FreightHistoryListActivity.showCheckBoxes) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // The click listener is rebuilt for this row's freight on each call, so a recycled view
        // reports the freight it now shows.
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, freightMessage2));

        // Sweeps the whole map on each row draw. Every true entry is added to checkedIds, and the
        // delete and republish buttons follow whether anything is ticked.
        if (checkedStates.containsValue(true)) {
            for (Map.Entry<Long, Boolean> entry : checkedStates.entrySet()) {
                if (entry.getValue()) {
                    checkedIds.add(entry.getKey());
                    FreightHistoryListActivity.deleteButton.setEnabled(true);
                    FreightHistoryListActivity.republishButton.setEnabled(true);
                }
            }
        } else {
            FreightHistoryListActivity.deleteButton.setEnabled(false);
            FreightHistoryListActivity.republishButton.setEnabled(false);
        }

        // Set after the setChecked calls above, so those changes do not reach the new listener;
        // the setChecked calls below can.
        viewHolder.checkBox.setOnCheckedChangeListener(new FreightCheckedChangeListener(this));

        // Final checkbox state is the stored value, or unchecked when this id has no entry, but
        // only when the map holds anything at all.
        if (checkedStates.size() != 0) {
            Boolean checked = checkedStates.get(freightMessage2.getId());
            if (checked != null) {
                viewHolder.checkBox.setChecked(checked);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        }

        return view;
    }

    public static final class ViewHolder {
        public CheckBox checkBox;
        private ImageView releasingIcon;
        private ImageView closedIcon;
        private TextView createTimeText;
        private TextView destText;
        private TextView depText;
        private TextView contentText;
        private ImageView toIcon;
    }
}
