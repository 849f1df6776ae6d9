/*
 * A map-backed list adapter that runs the base binding for each row. It then hides the row's
 * R.id.to view when the item map has no "dest" value or one whose string form is empty, and shows
 * it otherwise.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.view.View;

import com.solnorix.commons.bean.IdBean;
import com.solnorix.commons.widget.SimpleMapAdapter;
import com.evlatia.common.R;

import java.util.List;
import java.util.Map;

public final class DestVisibilityAdapter<T extends IdBean> extends SimpleMapAdapter {

    public DestVisibilityAdapter(Context context,
                                 List items,
                                 String[] from,
                                 int[] to,
                                 ItemMapper mapper) {
        super(context, items, from, to, mapper);
    }

    @Override
    protected final void bindView(int position, View view) {
        super.bindView(position, view);
        // Rows are taken to be String-keyed maps, and the unchecked cast does not verify it. A
        // null entry leaves the visibility as the base binding or a reused row left it.
        final Map<String, Object> itemMap = (Map<String, Object>) items.get(position);
        if (itemMap != null) {
            final Object o = itemMap.get("dest");
            if (o == null || (StringUtils.isEmpty(o.toString()))) {
                view.findViewById(R.id.to).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.to).setVisibility(View.VISIBLE);
            }
        }
    }
}
