/*
 * Holds int identifiers for XML resources, which code hands to Android APIs such as
 * Resources.getXml to load the matching file.
 */
package com.health.yanhenew;

public final class R$xml {

    public static final int file_paths = 0x7f150000;

    public static final int home_setting_motion_scene = 0x7f150001;

    public static final int network_security_config = 0x7f150002;

    /**
     * The badge entries continue the run, with identifiers rising by one per entry.
     */
    public static final int standalone_badge = 0x7f150003;

    public static final int standalone_badge_gravity_bottom_end = 0x7f150004;

    public static final int standalone_badge_gravity_bottom_start = 0x7f150005;

    public static final int standalone_badge_gravity_top_start = 0x7f150006;

    public static final int standalone_badge_offset = 0x7f150007;
}
