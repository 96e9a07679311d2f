/*
 * Maps each Status constant's ordinal to a fixed case number for switch statements: Loading 1,
 * Success 2, Error 3. The catches skip any constant missing at run time, so class initialisation
 * still completes.
 */
package app.quiz3;

import com.dortetra.android.data.remote.util.Status;

public abstract class StatusMapping {
  public static final int[] $SwitchMap$com$dortetra$android$data$remote$util$Status;

  static {
    int[] mapping = new int[Status.values().length];
    try {
      mapping[Status.Loading.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Status.Success.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Status.Error.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$dortetra$android$data$remote$util$Status = mapping;
  }
}
