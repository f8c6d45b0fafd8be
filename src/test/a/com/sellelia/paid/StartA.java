package com.sellelia.paid;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Program A's start command (not a test: the normal test run skips it):
 * mvn -q -B -pl build/app-a -am verify -Dtest=StartA -Dsurefire.failIfNoSpecifiedTests=false
 * It starts A's stand-in server and program A from its launcher SplashActivity as a new user, waits
 * for the splash's version check and its one-second delay, prints the screen that shows and its
 * texts, and writes it to target/start-a.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartA {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + AHost.setUp().baseUrl());
        Activity splash = AHost.start();
        AHost.dump(splash, new File("target/start-a-splash.png"));
        Activity next = AHost.next("the screen after the splash");
        AHost.dump(next, new File("target/start-a.png"));
    }
}
