/*
 * Three shared named prefix constants. equals is not overridden, so two instances built with the
 * same name are still distinct objects.
 */
package crypto;

/**
 * Named prefix variant; {@link #toString()} returns its name.
 */
public final class OutputPrefixType {

  public static final OutputPrefixType TINK = new OutputPrefixType("TINK");

  public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");

  public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

  public final String name;

  public OutputPrefixType(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
