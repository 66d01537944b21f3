package com.talvaren.sdk.onboardingcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvaren.sdk.HostApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** Starts a command activity as a host app does and reads the result it finishes with. */
final class Commands {

    private Commands() {
    }

    /** The intent with accessToken and key, then the given name/value pairs (String or Boolean). */
    static Intent intent(Class<? extends Activity> command, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), command);
        intent.putExtra("accessToken", "access-1");
        intent.putExtra("key", "partner-1");
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else if (extras[i + 1] == null) {
                intent.removeExtra((String) extras[i]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return intent;
    }

    static <T extends Activity> T start(Class<T> command, Object... extras) {
        return HostApp.launch(command, intent(command, extras));
    }

    /** Waits (up to five seconds, for the stand-in's answers) until the command finishes. */
    static ShadowActivity finished(Activity command) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!command.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(command.getClass().getSimpleName() + " did not finish", command.isFinishing());
        return shadowOf(command);
    }

    /** The JSON the command finished with under "Data". */
    static JsonObject data(Activity command) throws InterruptedException {
        Intent result = finished(command).getResultIntent();
        assertNotNull("no result", result);
        String data = result.getStringExtra("Data");
        assertNotNull("no Data in " + result.getExtras(), data);
        return JsonParser.parseString(data).getAsJsonObject();
    }

    /** The Data of the backend's answer that the command hands back whole, with RESULT_OK. */
    static JsonObject answer(Activity command) throws InterruptedException {
        assertEquals(Activity.RESULT_OK, resultCode(command));
        JsonObject envelope = data(command);
        assertEquals("E00000", envelope.getAsJsonObject("ErrorStatus").get("ErrorCode").getAsString());
        return envelope.getAsJsonObject("Data");
    }

    /** The static arguments map some commands read instead of extras: accessToken, key and pairs. */
    static Map<String, Object> arguments(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", "access-1");
        map.put("key", "partner-1");
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The command's result code, once finished. */
    static int resultCode(Activity command) throws InterruptedException {
        return finished(command).getResultCode();
    }

    /** The error code of a createErrorResponse Data (ErrorStatus as a list). */
    static String errorCode(Activity command) throws InterruptedException {
        return data(command).getAsJsonArray("ErrorStatus").get(0).getAsJsonObject().get("ErrorCode").getAsString();
    }

    /**
     * Waits for the bank-SDK activity the command starts for a result, runs the bank's stand-in
     * with that intent and hands its result back to the command; returns the started intent.
     */
    static Intent playBankStep(Activity command) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        ShadowActivity.IntentForResult started;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(command).getNextStartedActivityForResult();
            if (started == null) {
                Thread.sleep(20);
            }
        } while (started == null && System.currentTimeMillis() < end);
        assertNotNull(command.getClass().getSimpleName() + " started no activity", started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> bank = (Class<? extends Activity>) Class.forName(
                started.intent.getComponent().getClassName());
        Activity standIn = Robolectric.buildActivity(bank, started.intent).setup().get();
        shadowOf(command).receiveResult(started.intent, shadowOf(standIn).getResultCode(),
                shadowOf(standIn).getResultIntent());
        return started.intent;
    }
}
