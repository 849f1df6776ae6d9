/*
 * Converts bean lists into lists of string-keyed maps for list display. toRecordMaps turns each
 * message-board entry into a map of its fields plus a relative creation-time label, and
 * toRegionMaps keeps only each region's id and name. The output follows the order and size of the
 * input.
 */
package com.solnorix.commons.util;

import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

import org.apache.commons.lang3.time.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表信息匹配工具.
 * <p/>
 * 对于函数返回的列表信息类型向列表显示专用的转换。一般是map形式。
 */
public final class ListMapper {

    private static String NAME_KEY = "name";

    /**
     * Every message must have a non-null createTime, since the time difference is computed from
     * it.
     */
    public static List<Map<String, Object>> toRecordMaps(Msgboard msgboard) {
        List<MsgboardMessage> records = msgboard.getMsgs();
        List<Map<String, Object>> map = new ArrayList<Map<String, Object>>(records.size());
        Map<String, Object> arrayList;
        for (MsgboardMessage record : records) {
            arrayList = new HashMap<String, Object>();
            arrayList.put("id", record.getId());
            arrayList.put("c", record.getContent());
            Date createTime = record.getCreateTime();
            StringBuilder builder = new StringBuilder();
            // 显示算法
            Date yesterday, today;
            // now and the midnight boundaries are recomputed for every record. today is the start
            // of the current day and yesterday is the start of the previous day.
            Date now = new Date();
            today = DateUtils.truncate(now, Calendar.DATE);
            yesterday = DateUtils.addDays(today, -1);
            long diffTime = now.getTime() - createTime.getTime();
            // The labels mean "seconds ago" and "minutes ago". Under 2 seconds, including a
            // createTime in the future, always shows 1 second. For example, 45300 ms gives 45
            // seconds and 125000 ms gives 2 minutes.
            if (diffTime < 2000) {
                builder.append("1秒之前");
            } else if (diffTime < 60000) {
                builder.append(diffTime / 1000).append("秒之前");
            } else if (diffTime < 1800000) {
                builder.append(diffTime / 60000).append("分钟之前");
            } else if (createTime.before(yesterday)) {
                builder.append(DateFormats.DATE_YMD.format(createTime));
            } else if (createTime.before(today)) {
                builder.append("昨天").append(DateFormats.TIME_HM.format(createTime));
            } else {
                // For today, getHours uses the default time zone. Hours below 7 get the
                // early-morning label, 7 to 11 the morning label, 12 the noon label, 13 to 17 the
                // afternoon label and 18 on the evening label.
                int hour = createTime.getHours();
                if (hour < 7)
                    builder.append("凌晨").append(DateFormats.TIME_HM.format(createTime));
                else if (hour < 12)
                    builder.append("上午").append(DateFormats.TIME_HM.format(createTime));
                else if (hour == 12)
                    builder.append("中午").append(DateFormats.TIME_HM.format(createTime));
                else if (hour < 18)
                    builder.append("下午").append(DateFormats.TIME_HM.format(DateUtils.addHours(createTime, -12)));
                else
                    builder.append("晚上").append(DateFormats.TIME_HM.format(DateUtils.addHours(createTime, -12)));
            }
            arrayList.put("ct", builder.toString());
            // The departure uses getRegionPath while the destination uses getRegion, each keyed by
            // its own region id.
            arrayList.put("dep", RegionCache.getRegionPath(record.getDepartureRegionId()));
            arrayList.put("dest", RegionCache.getRegion(record.getDestRegionId()));
            arrayList.put("m", record.getMobile());
            arrayList.put("tel", record.getTel());
            arrayList.put("mnn", record.getMnn());
            arrayList.put("qq", record.getQq());
            arrayList.put("udn", record.getUdn());
            // Every record gets the same string resource under "n".
            arrayList.put("n", WuliuQQApplication.getAppContext().getString(R.string.message_name));
            map.add(arrayList);
        }
        return map;
    }

    /**
     * Produces maps with keys "id" and NAME_KEY, one per region; an empty list gives an empty
     * list.
     */
    public static List<Map<String, Object>> toRegionMaps(List<Region> regions) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>(regions.size());
        for (Region region : regions) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", region.getId());
            map.put(NAME_KEY, region.getName());
            maps.add(map);
        }
        return maps;
    }

}
