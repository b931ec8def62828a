package com.health.yanhe;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start command (README): the app starts in Robolectric as Android starts it, and every screen
 * it reaches is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        AppRunner runner = new AppRunner("start");
        AppRunner.useServer();
        Activity first = runner.launch();
        assertNotNull(first);
        runner.follow(10, Duration.ofSeconds(3));
        runner.shown.forEach(c -> System.out.println("reached: " + c.get().getClass().getName()));
    }
}
