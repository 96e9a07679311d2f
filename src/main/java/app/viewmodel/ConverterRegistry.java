/*
 * Holds an ordered list of registrations and answers lookups over it, each under the instance
 * lock. findLoader reads entries as b3.e_2 pairs of a class and a loader. The two transcoder
 * lookups read them as z2.b_2 triples of source class, target class and transcoder. In each lookup
 * the earliest matching entry in list order wins.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 模型加载器和转码器的注册表类。
 */
public final class ConverterRegistry {

    /**
     * A raw list that each lookup casts, so one instance must hold one entry type; a foreign entry
     * throws ClassCastException.
     */
    public final List entries;

    /**
     * Only kind 1 gets a CopyOnWriteArrayList; every other value gets an ArrayList.
     */
    public ConverterRegistry(int kind) {
        switch (kind) {
            case 0 -> {
                this.entries = new ArrayList();
            }
            case 1 -> {
                this.entries = new CopyOnWriteArrayList();
            }
            case 2 -> {
                this.entries = new ArrayList();
            }
            case 3 -> {
                this.entries = new ArrayList();
            }
            case 4 -> {
                this.entries = new ArrayList();
            }
            case 5 -> {
                this.entries = new ArrayList();
            }
            default -> {
                this.entries = new ArrayList();
            }
        }
    }

    /**
     * 列表非空时抛出异常。
     */
    public static void requireEmpty(List list) {
        // An empty list returns normally. Otherwise the first element goes to a0.a_2.x, and throw
        // null raises a NullPointerException if that returns.
        if (!list.isEmpty()) {
            a0.a_2.x(list.get(0));
            throw null;
        }
    }

    /**
     * 根据模型类型查找对应的加载器。
     */
    public final synchronized n2.q_2 findLoader(Class<?> modelClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            b3.e_2 loaderEntry = (b3.e_2) entries.get(i);
            // Matches supertypes too, so an entry for CharSequence answers a String model. The
            // method returns null when nothing matches.
            if (loaderEntry.a.isAssignableFrom(modelClass)) {
                return loaderEntry.b;
            }
        }
        return null;
    }

    /**
     * 查找从数据类型到目标类型的转码器。
     */
    public final synchronized z2.a_2 findTranscoder(Class<?> dataType, Class<?> targetType) {
        // A type already usable as the target, such as String asked for as Object, skips the
        // entries entirely.
        if (targetType.isAssignableFrom(dataType)) {
            return t6.e_2.t;
        }
        for (z2.b_2 entry : (List<z2.b_2>) entries) {
            if (entry.a.isAssignableFrom(dataType) && targetType.isAssignableFrom(entry.b)) {
                return entry.c;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataType + " to " + targetType);
    }

    /**
     * 获取数据类型可转码的所有目标类型。
     */
    public final synchronized ArrayList getTranscodeTargets(Class<?> dataType, Class<?> targetType) {
        // Unlike findTranscoder, no match yields an empty list instead of an exception. With
        // entries A→B, A→C and a second A→B, where B and C both fit targetType, the result is [B,
        // C].
        ArrayList arrayList = new ArrayList();
        if (targetType.isAssignableFrom(dataType)) {
            arrayList.add(targetType);
            return arrayList;
        }
        for (z2.b_2 entry : (List<z2.b_2>) entries) {
            if (entry.a.isAssignableFrom(dataType)) {
                Class<?> cls = entry.b;
                if (targetType.isAssignableFrom(cls) && !arrayList.contains(cls)) {
                    arrayList.add(cls);
                }
            }
        }
        return arrayList;
    }
}
