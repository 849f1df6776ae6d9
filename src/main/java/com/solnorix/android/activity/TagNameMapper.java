package com.solnorix.android.activity;

final class TagNameMapper implements com.b.b.a.p {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    TagNameMapper(MyGarageFilterActivity.CheckableListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        // Maps an Item to its value field. Any non-Item argument throws ClassCastException.
        return ((MyGarageFilterActivity.Item) obj).value;
    }

}
