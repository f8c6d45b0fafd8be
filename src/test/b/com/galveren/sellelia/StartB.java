package com.galveren.sellelia;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Program B's start command (not a test: the normal test run skips it):
 * mvn -q -B -pl build/app-b -am verify -Dtest=StartB -Dsurefire.failIfNoSpecifiedTests=false
 * It starts B's stand-in server and program B from its launcher as a new user, prints each screen's texts, signs a
 * new user up and in through the register form, and writes the screens as PNGs, the last one to target/start-b.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartB {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + BHost.server().baseUrl());
        BHost.bindService();
        String name = "hero" + System.currentTimeMillis() % 100000;
        Activity home = BHost.signUp(name, name + "@example.com", "secret123", "target/start-b");
        System.out.println("Signed up and in as " + SB.user().username + " (" + SB.user().email + ")");
        BHost.dump(home, new File("target/start-b.png"));
    }
}
