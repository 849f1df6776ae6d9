/*
 * A Guava predicate that keeps Items whose checked flag is set; with TagNameMapper it can turn a
 * list of items into the names of the checked ones.
 */
package com.solnorix.android.activity;

import com.google.common.base.Predicate;

final class TagSelectedPredicate implements Predicate<Object> {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    TagSelectedPredicate(MyGarageFilterActivity.CheckableListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((MyGarageFilterActivity.Item) obj).checked;
    }

}
