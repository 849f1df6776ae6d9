/*
 * Adds the consignor-specific section to the profile editor. initEmptyForm inflates the section
 * into the edit_profile_form container and builds the destination adapter from
 * selectedCategoryIds. When CallerContext has service info, it also fills the company, address and
 * contact fields and adds the saved destinations to that list before notifying the adapter.
 * initListeners then attaches the delete listener to the adapter and the add-line listener to the
 * button, but skips both while the adapter is still null.
 */
package com.solnorix.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solnorix.android.adapter.DestinationListAdapter;
import com.solnorix.commons.activity.EditProfileActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.widget.RegionSelector;
import com.solnorix.commons.widget.WrapHeightGridView;
import com.evlatia.common.R;

import java.util.List;

/**
 * 完善个人信息
 */
public class ConsignorEditProfileActivity extends EditProfileActivity {
    /**
     * 常到地址选择器
     */
    RegionSelector destinationRegionSelector;
    /**
     * 常到地址的Adapter
     */
    DestinationListAdapter destinationAdapter;
    /**
     * 常到地址的GrideView
     */
    WrapHeightGridView destinationGridView;
    /**
     * 添加运输线路的Button
     */
    private Button addDestinationButton;
    /**
     * 移除运输线路的监听
     */
    DestinationListAdapter.DestinationDeleteListener destinationListener = new
            ConsignorEditListChangeListener(this);

    /**
     * destinationAdapter and addDestinationButton are assigned only in initEmptyForm, which does
     * not run without service info; then no listener is set here.
     */
    @Override
    protected final void initListeners() {
        // The parent's listeners are always set, even when the destination controls are skipped
        // below.
        super.initListeners();
        if (this.destinationAdapter == null) {
            return;
        }
        //移除线路的监听事件
        this.destinationAdapter.setOnDeleteListener(this.destinationListener);
        //添加运输线路的点击事件
        this.addDestinationButton.setOnClickListener(new ConsignorEditAddLineClickListener(this));
    }

    @Override
    protected final void initEmptyForm() {
        LinearLayout container = (LinearLayout) findViewById(R.id.edit_profile_form);
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        //加载编辑页面
        container.addView(LayoutInflater.from(this).inflate(R.layout.edit_consignor_profile_form, null));
        // These lookups depend on the addView above; until the form is added to the hierarchy,
        // findViewById cannot reach its views.
        this.addDestinationButton = (Button) findViewById(R.id.addDestination);
        this.destinationRegionSelector = (RegionSelector) findViewById(R.id.destinationRegionSelector);
        this.destinationGridView = (WrapHeightGridView) findViewById(R.id.destinationGridView);
        //为已选线路数据绑定对应的Adapter
        this.destinationAdapter = new DestinationListAdapter(this.selectedCategoryIds,
                this, true);
        // The grid and the button handlers work through the same adapter, so a change made via
        // notifyDataSetChanged shows up in this grid.
        this.destinationGridView.setAdapter(destinationAdapter);
        // INVISIBLE keeps the grid's space in the layout. It is made visible when
        // destinations are loaded below.
        this.destinationGridView.setVisibility(View.INVISIBLE);
        // Without service info, only the empty destination grid is set up, and the company fields
        // keep whatever the layout shows.
        if (serviceInfo != null) {
            // Shows the editable company block and hides the read-only one, so the EditTexts
            // looked up next belong to the visible block.
            this.findViewById(R.id.company_name_editor).setVisibility(View.VISIBLE);
            this.findViewById(R.id.company_name_viewer).setVisibility(View.GONE);
            companyEdit = (EditText) findViewById(R.id.company_name_edittext);
            addressEdit = (EditText) findViewById(R.id.address_edittext);
            contactEdit = (EditText) findViewById(R.id.contactor_edittext);
            companyEdit.setText(serviceInfo.getCompanyName());
            addressEdit.setText(serviceInfo.getAddress());
            contactEdit.setText(serviceInfo.getContactName());
            List<Long> serverDestinations = serviceInfo.getDestinations();
            // The grid becomes visible only when the server returns at least one destination; a
            // null or empty list leaves it invisible. Server ids are appended to whatever
            // selectedCategoryIds already holds, and duplicates are not filtered here.
            if (serverDestinations != null && serverDestinations.size() != 0) {
                selectedCategoryIds.addAll(serverDestinations);
                destinationAdapter.notifyDataSetChanged();
                this.destinationGridView.setVisibility(View.VISIBLE);
            }
        }
    }
}
