package app.util;

/**
 * The Room type converters of the database. The DAO helpers inline the JSON list conversions
 * (Gson with the Converters$from…$listType$1 tokens), so they only carry this instance.
 */
public final class TypeConverters {
}
