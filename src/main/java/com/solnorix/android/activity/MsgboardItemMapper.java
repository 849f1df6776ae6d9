/*
 * Fills a fresh HashMap per message. IDs are turned into text, the creation time is formatted with
 * MD_TIME_HM, place IDs become region path text, and contact fields are copied as they are. A few
 * values are stored under two keys.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.widget.SimpleMapAdapter.ItemMapper;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns one MsgboardMessage into the key/value map the list rows and detail screens read.
 */
final class MsgboardItemMapper implements ItemMapper {
    final MsgboardActivity2 activity;

    MsgboardItemMapper(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final Map toMap(Object i) {
        // The argument must be a MsgboardMessage, or the cast fails.
        MsgboardMessage item = (MsgboardMessage) i;

        Map map = new HashMap();

        String mnn = item.getMnn();
        String mobile = item.getMobile();
        String tel = item.getTel();
        String qq = item.getQq();
        // The departure ID is made into text by string concatenation, while the destination value
        // is stored as returned.
        map.put("departurePlaceId", "" + item.getDeparturePlaceId());
        map.put("destinationPlaceId", item.getDestinationPlaceId());
        map.put("hwd", item.getHwd());
        map.put("gnd", item.getGnd());
        map.put("id", String.valueOf(item.getId()));// 信息ID
        map.put("c", item.getContent());
        map.put("ct", DateFormats.MD_TIME_HM.format(item.getCreateTime()));
        // "dep" resolves one region path, and "dest" uses getRegionPaths on the destination value.
        map.put("dep", RegionCache.getRegionPath(item.getDeparturePlaceId()));// 出发地
        map.put("dest", RegionCache.getRegionPaths(item.getDestinationPlaceId()));// 目的地

        // "depId", "destId" and "msgId" repeat the values of "departurePlaceId",
        // "destinationPlaceId" and "id" under second keys.
        map.put("depId", "" + item.getDeparturePlaceId());
        map.put("destId", item.getDestinationPlaceId());
        map.put("msgId", "" + item.getId());

        map.put("mnn", mnn);
        map.put("tel", tel);// 电话号码
        map.put("mobile", mobile);// 手机号码
        map.put("tpk", item.getTpk());
        map.put("dpn", item.getDpn());
        map.put("qq", qq);// qq号
        map.put("udn", item.getUdn());
        map.put("un", item.getUn());

        map.put("d", "" + item.getD());
        map.put("cmpy", item.getCompany());
        map.put("alias", item.getAlias());
        // "n" holds the same string resource for every message and is not read from the message.
        map.put("n", WuliuQQApplication.getAppContext().getString(R.string.freight_note));
        // 联系方式
        StringBuilder contactInfo = new StringBuilder();
        // Only the mobile number goes into "contact", followed by a tab, so mobile "M" gives "M\t"
        // and a blank mobile gives an empty string.
        if (StringUtils.isNotBlank(mobile)) {
            contactInfo.append(mobile).append('\t');
        }
        map.put("contact", contactInfo.toString());

        return map;
    }
}
