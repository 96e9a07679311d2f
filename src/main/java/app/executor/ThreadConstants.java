/*
 * Holds one shared ThreadDefaults instance, built with argument 2, as a constant.
 */
package app.executor;

import app.http.ThreadDefaults;

public interface ThreadConstants {
    ThreadDefaults DEFAULTS = new ThreadDefaults(2);
}
