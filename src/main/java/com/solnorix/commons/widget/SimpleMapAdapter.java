/*
 * A list adapter that turns each bean into a map of named values once, when items are added. Each
 * time a row is shown, it binds those values into child views by id. Keys in fromKeys pair by
 * index with ids in toIds. The values come from an ItemMapper when one is given, and otherwise
 * from fields read by reflection under the key names. Row views and drop-down views share the same
 * inflate-and-bind path, which reuses a convert view when one is offered.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.commons.bean.IdBean;
import com.solnorix.commons.util.ReflectUtils;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleMapAdapter<T extends IdBean> extends BaseAdapter {

    /**
     * Both layouts default to the same resource; a subclass can point either one elsewhere.
     */
    protected int itemLayoutRes = R.layout.freight_list_item;
    protected int dropDownLayoutRes = R.layout.freight_list_item;
    protected String[] fromKeys;
    protected int[] toIds;
    protected LayoutInflater inflater;
    protected List<Map<String, ?>> items;
    protected ItemMapper<T> mapper;

    public SimpleMapAdapter(Context context,
                            List<T> data,
                            String[] from,
                            int[] to,
                            ItemMapper<T> mapper) {
        fromKeys = from;
        toIds = to;
        this.mapper = mapper;

        // Items are converted here, before the inflater is set. The data list must be non-null,
        // because convertAll reads its size.
        items = convertAll(data);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private View inflateView(int position, View convertView, ViewGroup parent, int resource) {

        View v;
        // A recycled view is rebound in place. bindView therefore has to overwrite every bound
        // child, or the view would keep showing the previous row's values.
        if (convertView == null) {
            v = inflater.inflate(resource, parent, false);
        } else {
            v = convertView;
        }

        bindView(position, v);

        return v;
    }

    private List<Map<String, ?>> convertAll(List<T> data) {
        // The list is sized to the input and is modifiable, so addItems and clear can change it
        // later.
        List<Map<String, ?>> list = new ArrayList<Map<String, ?>>(data.size());
        for (T t : data) {
            list.add(toMap(t));
        }
        return list;
    }

    private Map<String, ?> toMap(T t) {
        // A mapper takes priority, and fromKeys is then not used to build the map. Without a
        // mapper, each key must name a field that ReflectUtils can read.
        if (mapper != null) {
            return mapper.toMap(t);
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            for (String fromKey : fromKeys) {
                Object value = ReflectUtils.getFieldValue(t, fromKey);
                map.put(fromKey, value);
            }
            return map;
        }
    }

    public final void clear() {
        // Only the maps are cleared. notifyDataSetChanged is still needed for the list to redraw.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * When set and frozen, binding of values to views is skipped.
     */
    protected BindingGuard bindFilter;

    /**
     * Walks toIds by index and looks up fromKeys at the same index, so from needs at least as many
     * entries as to. A child id not found in the view is skipped.
     */
    protected void bindView(int position, View view) {
        final Map<String, ?> dataSet = items.get(position);
        if (dataSet == null) {
            return;
        }

        final BindingGuard bindingFilter = bindFilter;

        final String[] from = fromKeys;
        final int[] to = toIds;
        int count = to.length;

        // The row background is reset on every bind, and this covers recycled views as well.
        view.setBackgroundResource(com.evlatia.common.R.color.list_item_background);

        for (int i = 0; i < count; i++) {
            final View v = view.findViewById(to[i]);
            if (v != null) {
                Object data = dataSet.get(from[i]);
                // A missing value is bound as empty text.
                String text = data == null ? "" : data.toString();
                if (text == null) {
                    text = "";
                }

                // While the guard reports frozen, every child keeps its current content for this
                // bind.
                boolean bound = false;
                if (bindingFilter != null) {
                    bound = bindingFilter.isFrozen();
                }

                if (!bound) {
                    // A Checkable view takes a Boolean. With any other value, a Checkable TextView
                    // falls back to showing text, and any other Checkable throws.
                    if (v instanceof Checkable) {
                        if (data instanceof Boolean) {
                            ((Checkable) v).setChecked((Boolean) data);
                        } else if (v instanceof TextView) {
                            // Note: keep the instanceof TextView check at the bottom of these
                            // ifs since a lot of views are TextViews (e.g. CheckBoxes).
                            ((TextView) v).setText(text);
                        } else {
                            throw new IllegalStateException(v.getClass()
                                                                     .getName() + " should be bound to a Boolean, not a " + (
                                    data == null ? "<unknown type>" : data.getClass()));
                        }
                    } else if (v instanceof TextView) {
                        ((TextView) v).setText(text);
                    } else if (v instanceof ImageView) {
                        // An Integer is used as an image resource id. Any other value is first
                        // parsed as an id, so "12" sets resource 12. Text that is not a number,
                        // such as a path, is loaded as a URI instead.
                        if (data instanceof Integer) {
                            ((ImageView) v).setImageResource((Integer) data);
                        } else {
                            ImageView imageView = (ImageView) v;
                            try {
                                int resource = Integer.parseInt(text);
                                imageView.setImageResource(resource);
                            } catch (NumberFormatException nfe) {
                                imageView.setImageURI(Uri.parse(text));
                            }
                        }
                    } else {
                        // Any other view type stops binding with an exception.
                        throw new IllegalStateException(v.getClass()
                                                                 .getName() + " is not a  view that can be bounds by this SimpleAdapter");
                    }
                }
            }
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateView(position, convertView, parent, dropDownLayoutRes);
    }

    public final void addItems(List<T> items) {
        // The new items are converted with the same mapper or keys and appended in their original
        // order.
        this.items.addAll(convertAll(items));
    }

    public final void addItemsFirst(List<T> items) {
        this.items.addAll(0, convertAll(items));
    }

    public interface ItemMapper<T> {
        public Map<String, ?> toMap(T t);
    }

    public interface BindingGuard {
        boolean isFrozen();
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public Object getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        // The id is simply the position, so ids shift when items are inserted at the front with
        // addItemsFirst.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        return inflateView(position, convertView, parent, itemLayoutRes);
    }
}
