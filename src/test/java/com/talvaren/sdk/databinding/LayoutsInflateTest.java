/*
 * Finds each generated binding class in the compiled databinding folder and inflates its layout
 * through the static inflate(LayoutInflater) with a themed inflater. Failures are collected rather
 * than thrown, so one run reports every broken layout. The test passes only with no failures and
 * more than 100 bindings inflated.
 */
package com.talvaren.sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.talvaren.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding of the build inflates its layout: each view it looks up is there, of its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppreciateSDK));
        // Reads class files from target/classes under the working directory; list() returns null
        // if that folder is absent.
        File classes = new File(System.getProperty("user.dir"), "target/classes/com/talvaren/sdk/databinding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : classes.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.talvaren.sdk.databinding." + name.replace(".class", ""));
            // Skips classes named like bindings that do not implement ViewBinding.
            if (!ViewBinding.class.isAssignableFrom(binding)) {
                continue;
            }
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding result = (ViewBinding) inflate.invoke(null, inflater);
                assertTrue(result.getRoot() != null);
                inflated++;
            } catch (InvocationTargetException e) {
                // getCause gives the inflation error itself rather than the reflection wrapper.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Keeps a near-empty folder from passing with nothing inflated.
        assertTrue(inflated > 100);
    }
}
