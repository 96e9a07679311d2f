/*
 * Holds one QuizContent in a final field set by the constructor; a static block constructs an
 * AuthManager once, when the class is first loaded.
 */
package app.model;

import auth.AuthManager;

public final class QuizSlot {
    public final QuizContent content;

    public static final int EMPTY_ID = 0;

    static {
        new AuthManager(19);
    }

    public QuizSlot(QuizContent content) {
        this.content = content;
    }
}
