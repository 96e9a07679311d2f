/*
 * Immutable holder bundling a quiz state, a raw item list, one QuizSlot and a title, all set once
 * by the constructor. The list reference is stored exactly as passed.
 */
package app.model;

import java.util.Collections;
import java.util.List;

public final class QuizSnapshot {
    public final QuizState state;
    public final List items;
    public final QuizSlot meta;
    public final String title;

    public static final int DEFAULT_INDEX = 0;

    static {
        Collections.unmodifiableList((List) new n3.d_2(12).c);
    }

    public QuizSnapshot(QuizState state, List items, QuizSlot meta, String title) {
        this.state = state;
        this.items = items;
        this.meta = meta;
        this.title = title;
    }
}
