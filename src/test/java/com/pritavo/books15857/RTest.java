/*
 * Checks the generated resource ids by reflection: the nested R classes must match the table
 * exactly, and every field's id must have 0x7f as its top byte, its class's byte next, and a value
 * no other field uses.
 */
package com.pritavo.books15857;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    private static final Map<Class<?>, Integer> TYPE_BYTES = Map.of(
            R.color.class, 0x05, R.drawable.class, 0x07, R.id.class, 0x08, R.layout.class, 0x0b,
            R.mipmap.class, 0x0d, R.string.class, 0x0f, R.style.class, 0x10, R.xml.class, 0x12);

    @Test
    public void everyIdCarriesAppPackageAndItsTypeAndIsUnique() throws Exception {
        assertEquals(TYPE_BYTES.keySet(), Set.of(R.class.getDeclaredClasses()));
        // For example, 0x7f0801e6 gives 0x7f from id >>> 24 and 0x08, R.id's byte, from (id >>>
        // 16) & 0xff.
        assertEquals(0x7f0801e6, R.id.webview);
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, (int) TYPE_BYTES.get(type), (id >>> 16) & 0xff);
                // add returns false on a repeat, so the failure names the field.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
    }
}
