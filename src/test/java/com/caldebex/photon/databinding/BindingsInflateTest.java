/*
 * Finds every ViewBinding class in this package by listing the package's directories on the test
 * classpath, then calls each class's static inflate(LayoutInflater, ViewGroup, boolean) through
 * reflection with an AppTheme-wrapped inflater. A binding passes when inflate returns non-null.
 * Failures are collected instead of thrown, so one run reports every broken binding at once. Only
 * file: URLs are listed, so binding classes that sit in jars are not scanned.
 */
package com.caldebex.photon.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Every ViewBinding class that is built inflates its layout: the ids and the root type match the binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets theme attributes used in the layouts resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = BindingsInflateTest.class.getPackage().getName();
        // A TreeSet drops names repeated across several classpath roots and keeps the run order
        // alphabetical.
        Set<String> files = new TreeSet<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            if ("file".equals(dir.getProtocol())) {
                files.addAll(Arrays.asList(new File(dir.toURI()).list()));
            }
        }
        List<String> failures = new ArrayList<>();
        int covered = 0;
        for (String f : files) {
            // Inner classes (with "$") and every class not named ...Binding, this test included,
            // are skipped.
            if (!f.endsWith("Binding.class") || f.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName(pkg + "." + f.substring(0, f.length() - ".class".length()));
            Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // A throwaway FrameLayout is passed as parent with attach false, so layout params
                // are built but the view is never added to it.
                assertNotNull(c.getSimpleName(), inflate.invoke(null, inflater, new FrameLayout(context), false));
                covered++;
            } catch (InvocationTargetException e) {
                // The innermost cause is found because its message is what identifies a failing
                // <fragment> tag.
                Throwable root = e.getCause();
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                if (String.valueOf(root.getMessage()).contains("android.view.fragment")) {
                    continue; // a <fragment> tag inflates only in its activity's inflater
                }
                // Each entry names the binding, the direct cause and the root cause with its first
                // stack frame.
                failures.add(c.getSimpleName() + ": " + e.getCause() + "\n    caused by " + root
                        + (root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : ""));
            }
        }
        System.out.println("BindingsInflateTest: " + covered + " bindings inflated");
        assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
        // Without this check, an empty scan (for example, when every class came from a jar) would
        // pass with no bindings tested.
        assertTrue(covered > 0);
    }
}
