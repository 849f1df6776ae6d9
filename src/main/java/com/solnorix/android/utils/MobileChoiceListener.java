/*
 * Dialog item handler that dials the number at the tapped position of the list passed in by
 * chooseAndDial, using CallHelper.dialNumber.
 */
package com.solnorix.android.utils;

import android.content.DialogInterface;

import java.util.ArrayList;

final class MobileChoiceListener implements DialogInterface.OnClickListener {

	/**
	 * A raw list; its entries are cast to String when dialing.
	 */
	final ArrayList mobiles;

	MobileChoiceListener(ArrayList mobiles) {
        this.mobiles = mobiles;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CallHelper.dialNumber((String) mobiles.get(which));

	}

}
