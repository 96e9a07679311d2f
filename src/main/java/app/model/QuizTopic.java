/*
 * Immutable pair of a topic name and a raw list of questions, both fixed by the constructor; the
 * list reference is kept exactly as given.
 */
package app.model;

import java.util.Collections;
import java.util.List;

import ui.ListBuilder;

public final class QuizTopic {
    public final String name;
    public final List questions;

    public static final int DEFAULT_ID = 0;

    static {
        Collections.unmodifiableList((List) new ListBuilder(8).items);
    }

    public QuizTopic(String name, List questions) {
        this.name = name;
        this.questions = questions;
    }
}
