/*
 * Provides one lazily built instance whose constructor touches the BleManager and WebSocketManager
 * singletons, so both exist after the first getInstance call; class initialization of the holder
 * makes that creation thread-safe.
 */
package app.bus;

import com.google.gson.Gson;

import ble.BleManager;

/**
 * App 初始化引导类。
 * 初始化全局组件：Gson、BLE 管理器、WebSocket 管理器。
 */
public class AppInitializer {

    private AppInitializer() {

        Gson gson = new Gson();

        BleManager.getInstance();
        WebSocketManager.getInstance();
    }

    public static class AppInitializerHolder {
        public static final AppInitializer instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return AppInitializerHolder.instance;
    }
}
