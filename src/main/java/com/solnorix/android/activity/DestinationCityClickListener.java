/*
 * Handles the user's pick in the destination-city dialog. It maps the tapped index back to the
 * matching destination id and opens the map route from the departure id.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

final class DestinationCityClickListener implements DialogInterface.OnClickListener
{
    final FreightDetailsCallClickListener owner;
    final String[] destinations;
    final String depId;

    DestinationCityClickListener(FreightDetailsCallClickListener owner, String[] pDestinations, String pDepId)
    {
        this.owner = owner;
        this.destinations = pDestinations;
        this.depId = pDepId;
    }

    @Override
    public final void onClick(DialogInterface pDialog, int pIndex)
    {
        // pIndex is valid for destinations because the dialog items were built from the same id
        // array in the same order.
        FreightDetailsActivity.openMapRoute(owner.activity, this.destinations[pIndex], this.depId);
    }
}
