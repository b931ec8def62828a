/*
 * Lists the commands exchanged over the websocket. Each constant carries a wire name, a Chinese
 * description and a numeric code. The fields are public and not final, so any caller can read or
 * overwrite them.
 */
package com.health.yanhe.newwork;

public enum WebSocketCmd {
    FETCH_SERVER_DATA("FETCH_SERVER_DATA",  //数据同步

            "APP本地数据为空获取服务器某几天前的数据", 100),
    SAVE_TO_APP("SAVE_TO_APP",  //数据同步

            "APP拿到数据后保存到本地", 101),
    SHOW_ON_APP("SHOW_ON_APP",  //数据同步

            "APP拿到数据后直接显示不需要保存", 102),
    EXCHANGE_TIME("COMPARE_TIME",  //数据同步

            "比较APP最大时间和服务器最大时间", 103),
    UPLOAD_DATA("UPLOAD_DATA",  //数据同步

            "APP上传数据", 109),

    WATCH_OTA_INFO("WATCH_OTA_INFO",  //更新

            "更新", 106);

    public String cmdName;
    public String des;
    public int cmdCode;

    WebSocketCmd(String cmdName, String des, int cmdCode) {
        this.cmdName = cmdName;
        this.des = des;
        this.cmdCode = cmdCode;
    }
}
