/*
 * Loads product summaries for a logged-in session and, on success, caches them in the
 * application's SharedPreferences as a compact JSON array under productContent. onSucceed first
 * lets ResponseHandler handle the result, then rebuilds the array from the list. getPath is not
 * final, so a subclass can target another endpoint.
 */
package com.solnorix.android.request;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.ProductSummary;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonConverter;
import com.solnorix.commons.parser.JsonDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListTask extends
        ResponseHandler<List<ProductSummary>> {
    public ProductListTask(Activity context) {
        super(context);
    }

    @Override
    protected void onSucceed(List<ProductSummary> response) {

        super.onSucceed(response);
        // write the ProductSummary list to SharedPreference

        SharedPreferences sp = WuliuQQApplication.getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        try {
            JSONArray json = new JSONArray();
            // Each product becomes an object with short keys: id, n for name, dp for discount
            // price, p for check times and up for unit price. For example, two products yield a
            // two-element array.
            for (int i = 0, size = response.size(); i < size; i++) {
                ProductSummary p = response.get(i);

                JSONObject json_data = new JSONObject();
                json_data.put("id", p.getId());
                json_data.put("n", p.getName());
                json_data.put("dp", p.getDiscountPrice());
                json_data.put("p", p.getCheckTimes());
                json_data.put("up", p.getUnitPrice());

                json.put(i, json_data);
                // The array built so far is stored and committed after each element, so after the
                // last pass the stored string holds every product. An empty list writes nothing
                // and leaves any older value in place.
                editor.putString("productContent", json.toString());
                editor.commit();
            }
        } catch (JSONException e) {
            // A JSONException is logged and ends the loop, and commits made for earlier elements
            // stay.
            Log.e("Preferences", e.toString());
        }
    }

    @Override
    protected String getPath() {
        return "/mobile/member/products";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider createParser() {
        return JsonDecoder.listOf(JsonConverter.getInstance());
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }
}
