package com.talvaren.sdk.commands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ncorti.slidetoact.SlideToActView;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Plays a host app that starts a command activity for a result. */
final class Commands {

    private Commands() {
    }

    /** An intent for the command with the given extras (name, value pairs). */
    static Intent intent(Class<? extends Activity> command, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), command);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], String.valueOf(value));
            }
        }
        return intent;
    }

    /** Starts the command and waits until it finishes or starts a bank-SDK screen. */
    static <T extends Activity> T start(Class<T> command, Object... extras) throws InterruptedException {
        return await(HostApp.launch(command, intent(command, extras)));
    }

    static <T extends Activity> T await(T command) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!command.isFinishing() && shadowOf(command).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return command;
    }

    /** Runs the bank-SDK stand-in the command started and hands its result back. */
    static <T extends Activity> T playBankSdk(T command) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(command).getNextStartedActivityForResult();
        if (started == null) {
            Intent result = shadowOf(command).getResultIntent();
            throw new AssertionError(command.getClass().getSimpleName() + " started no bank-SDK screen; result "
                    + (result == null ? null : result.getExtras()));
        }
        shadowOf(command).getNextStartedActivity();
        Class<? extends Activity> standIn = Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(standIn, started.intent).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        shadowOf(command).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        controller.destroy();
        return await(command);
    }

    /** Plays each bank-SDK screen the command starts until it finishes. */
    static <T extends Activity> T playBankSdks(T command) throws Exception {
        for (int i = 0; i < 10 && !command.isFinishing(); i++) {
            playBankSdk(command);
        }
        return command;
    }

    /** Taps digits on a sheet's numeric pad (llNumber), on the key's "1", and completes its slider (slideView). */
    static void enterAndSlide(Fragment sheet, int digits) {
        View one = ((ViewGroup) sheet.getView().findViewById(R.id.one_btn)).getChildAt(0);
        assertEquals("1", ((TextView) one).getText().toString());
        for (int i = 0; i < digits; i++) {
            HostApp.tap(one);
        }
        SlideToActView slide = sheet.getView().findViewById(R.id.slideView);
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int resultCode(Activity command) {
        return shadowOf(command).getResultCode();
    }

    static Intent result(Activity command) {
        Intent result = shadowOf(command).getResultIntent();
        if (result == null) {
            throw new AssertionError(command.getClass().getSimpleName() + " set no result");
        }
        return result;
    }

    /** The result's Data extra as JSON. */
    static JsonObject data(Activity command) {
        return JsonParser.parseString(result(command).getStringExtra("Data")).getAsJsonObject();
    }

    /** The ErrorCode of an error JSON made by Utils.createErrorResponse. */
    static String errorCode(Activity command) {
        return data(command).getAsJsonArray("ErrorStatus").get(0).getAsJsonObject().get("ErrorCode").getAsString();
    }
}
