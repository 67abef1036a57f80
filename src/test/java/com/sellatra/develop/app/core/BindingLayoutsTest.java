/*
 * Inflates every layout listed by the app's and the common library's generated data-binding
 * mappers and checks that each binding found all of its views, then checks the ids pinned in
 * res/values/public.xml against R.id. The layout ids come from each mapper's private static lookup
 * table, read by reflection. Each layout is inflated with the launched app's top activity as
 * context, so theme attributes resolve, into a throwaway FrameLayout parent. Faults are collected
 * instead of thrown, so one run reports every broken layout together.
 */
package com.sellatra.develop.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.app.AppRun;
import com.sellatra.develop.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Issue 5: every layout the app's and the library's binding mappers know inflates through DataBindingUtil, with every bound view found; the pinned ids keep their values. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Null until the test launches it, which is why tearDown checks before stopping.
     */
    private AppRun app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    /**
     * The keys of this static table are the layout resource ids the mapper can bind; a mapper
     * without the field makes getDeclaredField throw and fails the test outright.
     */
    private static SparseIntArray layouts(Class<?> mapper) throws Exception {
        Field f = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        f.setAccessible(true);
        return (SparseIntArray) f.get(null);
    }

    @Test
    public void everyBindingLayoutInflatesWithItsViewsAndPinnedIds() throws Exception {
        app = new AppRun().launch(Duration.ofMillis(300));
        Context context = app.top; // the app's themed screen
        // The parent lets inflation build the root's layout params, while attachToParent false
        // below keeps the layouts from piling up inside it.
        ViewGroup parent = new FrameLayout(context);
        List<String> faults = new ArrayList<>();
        int count = 0;
        for (Class<?> mapper : new Class<?>[]{com.sellatra.develop.app.DataBinderMapperImpl.class,
                com.sellatra.develop.library.common.DataBinderMapperImpl.class}) {
            SparseIntArray ids = layouts(mapper);
            for (int i = 0; i < ids.size(); i++) {
                int layout = ids.keyAt(i);
                String name = context.getResources().getResourceEntryName(layout);
                // Counted before inflating, so a layout that throws still counts toward the
                // minimum asserted after the loop.
                count++;
                try {
                    ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
                    // DataBindingUtil returns null for a layout that is not a binding layout;
                    // continue skips the field scan for it.
                    if (b == null) { faults.add(name + ": no binding (root tag missing)"); continue; }
                    // Walks from the concrete binding class up to, but not including,
                    // ViewDataBinding, so view fields declared on each generated superclass are
                    // checked too, but the base class's own fields are not.
                    for (Class<?> c = b.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            // Only instance fields holding a View or a nested binding are checked;
                            // static fields and fields of other types are skipped.
                            if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(f.getType())
                                    || ViewDataBinding.class.isAssignableFrom(f.getType()))) continue;
                            f.setAccessible(true);
                            // A null view field means no view with that field's id was found in
                            // the inflated tree.
                            if (f.get(b) == null) faults.add(name + ": " + f.getName() + " not found");
                        }
                    }
                } catch (RuntimeException e) {
                    // Only runtime exceptions are caught; the fault is recorded under the layout's
                    // name and the loop goes on to the next layout.
                    faults.add(name + ": " + e);
                }
            }
        }
        // A lower bound on layouts seen, so empty lookup tables cannot let the empty-faults check
        // pass with nothing tested.
        assertTrue(count > 80);
        // Comparing against an empty list makes a failure print every collected fault at once.
        assertEquals("layouts that fail to bind", new ArrayList<String>(), faults);

        // the ids hard-coded in binding classes hold the values res/values/public.xml pins
        NodeList pins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/public.xml")).getElementsByTagName("public");
        // Guards against the parse finding no public entries, which would skip the loop.
        assertTrue(pins.getLength() >= 69);
        for (int i = 0; i < pins.getLength(); i++) {
            Element p = (Element) pins.item(i);
            Field f = R.id.class.getField(p.getAttribute("name"));
            assertNotNull(f);
            // Integer.decode accepts the hex form public.xml uses; the name is the failure
            // message, so a mismatch identifies the id.
            assertEquals(p.getAttribute("name"), Integer.decode(p.getAttribute("id")).intValue(), f.getInt(null));
        }
    }
}
