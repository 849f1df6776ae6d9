package com.solnorix.android.activity;

final class TagSelectedPredicate implements com.b.b.a.v {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    TagSelectedPredicate(MyGarageFilterActivity.CheckableListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean a(Object obj) {
        // True for checked Items. Any non-Item argument makes the cast throw.
        return ((MyGarageFilterActivity.Item) obj).checked;
    }

}
