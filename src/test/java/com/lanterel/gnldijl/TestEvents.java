package com.lanterel.gnldijl;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** What the MobclickAgent stand-in wrote to the log: "event {params}". */
public class TestEvents {
    public static List<String> sent() {
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
