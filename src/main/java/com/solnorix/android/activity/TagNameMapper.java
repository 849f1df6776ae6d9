/*
 * A Guava function that returns an Item's value as a String; any argument that is not an Item
 * raises ClassCastException.
 */
package com.solnorix.android.activity;

import com.google.common.base.Function;

final class TagNameMapper implements Function<Object, String> {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    TagNameMapper(MyGarageFilterActivity.CheckableListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final String apply(Object obj) {
        return ((MyGarageFilterActivity.Item<String>) obj).value;
    }

}
