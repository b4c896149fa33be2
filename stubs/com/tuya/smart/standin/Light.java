// Stand-in for one Wi-Fi string light: its dps and the scene protocol it speaks on dp "102".
package com.tuya.smart.standin;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * dps: "1" on/off (Boolean), "3" brightness (30-255), "101" light type ("1" to "4"), "102" the last scene
 * answer. A theme is 1 (Christmas), 2 (Halloween) or a custom one on bits 2 to 6 (4, 8, 16, 32, 64); its
 * frame is "03", theme, mode, speed, dim, "ff", single mode (1 single colour, 2 multi) and seven colours.
 */
final class Light {
    static final class Theme {
        int icon;
        String name;
        int speed = 50;
        int dim = 255;
        int single = 2;
        /** Mode bits and colours per single mode (index 1 and 2). */
        final int[] mode = {0, 32, 63};
        final String[] colours = new String[3];

        Theme(int theme) {
            colours[1] = "ff0000ff0000ff0000ff0000ff0000ff0000ff0000";
            colours[2] = theme == 1 ? "ff0000ffffff00ff00ffffffff0000ffffff00ff00"
                    : theme == 2 ? "ff99006600ffff33006600ffff99006600ffff3300"
                    : "ff0000FFA500FFFF0000FF00007FFF0000FF8B00FF";
        }
    }

    static final String PRODUCT = "standin-wifi-lights";

    final DeviceBean bean = new DeviceBean();
    final long homeId;
    Long roomId;
    String version = Firmware.FIRST;
    private int current = 1;
    private final TreeMap<Integer, Theme> themes = new TreeMap<>();

    Light(String devId, String type, long homeId, long time) {
        this.homeId = homeId;
        bean.devId = devId;
        bean.name = "Wi-Fi Lights";
        bean.productId = PRODUCT;
        bean.time = time;
        bean.cloudOnline = true;
        themes.put(1, new Theme(1));
        themes.put(2, new Theme(2));
        Map<String, Object> dps = bean.getDps();
        dps.put("1", true);
        dps.put("3", 255);
        dps.put("101", type);
        dps.put("102", frame(1));
    }

    /** Refuses dps a light does not take, before any light takes them. */
    static void validate(Map<String, Object> dps) {
        Cloud.check(!dps.isEmpty(), "DPS_EMPTY", "No dps to publish");
        for (Map.Entry<String, Object> dp : dps.entrySet()) {
            Object v = dp.getValue();
            switch (dp.getKey()) {
                case "1":
                    Cloud.check(v instanceof Boolean, "DP_INVALID", "dp 1 is a Boolean");
                    break;
                case "3":
                    Cloud.check(v instanceof Number && ((Number) v).intValue() >= 30 && ((Number) v).intValue() <= 255, "DP_INVALID", "dp 3 is a brightness from 30 to 255");
                    break;
                case "101":
                    Cloud.check(v instanceof String && ((String) v).matches("[1-4]"), "DP_INVALID", "dp 101 is a light type from \"1\" to \"4\"");
                    break;
                case "102":
                    Cloud.check(v instanceof String, "DP_INVALID", "dp 102 is a hex string");
                    break;
                default:
                    throw new CloudError("DP_NOT_SUPPORTED", "The light has no dp " + dp.getKey());
            }
        }
    }

    /** Takes validated dps and returns what the light reports back. */
    Map<String, Object> apply(Map<String, Object> dps) {
        Map<String, Object> report = new LinkedHashMap<>();
        for (Map.Entry<String, Object> dp : dps.entrySet()) {
            Object value = dp.getValue();
            if ("3".equals(dp.getKey())) {
                value = ((Number) value).intValue();
                themes.get(current).dim = (Integer) value;
            } else if ("102".equals(dp.getKey())) {
                value = scene((String) value);
                if (value == null) continue;
            }
            bean.getDps().put(dp.getKey(), value);
            report.put(dp.getKey(), value);
        }
        return report;
    }

    /** The answer to a scene command, or null for one the light cannot read. */
    private String scene(String command) {
        try {
            int op = hex(command, 0);
            if (op == 1) return query();
            if (op == 6) return custom(command);
            int id = hex(command, 2);
            Theme theme = themes.get(id);
            if (theme == null) return null;
            switch (op) {
                case 2:
                    current = id;
                    break;
                case 3:
                    int single = hex(command, 12);
                    if (command.length() != 56 || (single != 1 && single != 2)) return null;
                    theme.single = single;
                    theme.mode[single] = hex(command, 4);
                    theme.speed = hex(command, 6);
                    theme.dim = hex(command, 8);
                    theme.colours[single] = command.substring(14);
                    current = id;
                    break;
                case 4:
                    theme.mode[theme.single] = hex(command, 4);
                    break;
                case 5:
                    theme.speed = hex(command, 4);
                    break;
                case 7:
                    int mode = hex(command, 4);
                    if (mode != 1 && mode != 2) return null;
                    theme.single = mode;
                    break;
                case 8:
                    Theme restored = new Theme(id);
                    restored.icon = theme.icon;
                    restored.name = theme.name;
                    themes.put(id, restored);
                    return String.format(Locale.ROOT, "08%02x", id);
                default:
                    return null;
            }
            return frame(id);
        } catch (RuntimeException unreadable) {
            return null;
        }
    }

    private static int hex(String s, int at) {
        return Integer.parseInt(s.substring(at, at + 2), 16);
    }

    private String frame(int id) {
        Theme t = themes.get(id);
        return String.format(Locale.ROOT, "03%02x%02x%02x%02xff%02x", id, t.mode[t.single], t.speed, t.dim, t.single) + t.colours[t.single];
    }

    /** "01", the current theme, the custom themes' bits, then each custom theme's icon, name length and name. */
    private String query() {
        StringBuilder answer = new StringBuilder();
        int bits = 0;
        for (Map.Entry<Integer, Theme> e : themes.tailMap(4).entrySet()) {
            bits |= e.getKey();
            answer.append(String.format(Locale.ROOT, "%02x%02x", e.getValue().icon, e.getValue().name.length())).append(e.getValue().name);
        }
        return String.format(Locale.ROOT, "01%02x%02x", current, bits) + answer;
    }

    /** "06" then "01" add, "02" delete or "03" modify, the theme bit, icon, name length and name. */
    private String custom(String command) {
        int action = hex(command, 2);
        int id = hex(command, 4);
        boolean exists = themes.containsKey(id);
        if (id < 4 || id > 64 || Integer.bitCount(id) != 1 || exists == (action == 1)) return null;
        if (action == 2) {
            themes.remove(id);
            if (current == id) current = 1;
        } else if (action == 1 || action == 3) {
            Theme theme = exists ? themes.get(id) : new Theme(id);
            theme.icon = hex(command, 6);
            theme.name = command.substring(10, 10 + hex(command, 8));
            themes.put(id, theme);
        } else {
            return null;
        }
        return String.format(Locale.ROOT, "06%02x", id);
    }
}
