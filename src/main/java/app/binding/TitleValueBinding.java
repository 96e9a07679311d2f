/*
 * Binds a ConstraintLayout-rooted view to its title and value text views, looked up by id. bind
 * either returns all three views or throws.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortetra.android.R;

import util.CoroutineUtils;

public final class TitleValueBinding {
  public final ConstraintLayout root;
  public final TextView title;
  public final TextView value;
  public TitleValueBinding(ConstraintLayout a, TextView b, TextView c) {
    this.root = a;
    this.title = b;
    this.value = c;
  }

  /**
   * i holds the id being looked up, so the exception names the first missing view. The root is
   * cast to ConstraintLayout without a check.
   */
  public static TitleValueBinding bind(View view) {
    int i = R.id.title;
    TextView titleTv = (TextView) CoroutineUtils.findChildViewById(view, R.id.title);
    if (titleTv != null) {
      i = com.dortetra.android.R.id.value;
      TextView valueTv = (TextView) CoroutineUtils.findChildViewById(view, com.dortetra.android.R.id.value);
      if (valueTv != null) {
        return new TitleValueBinding(
            (ConstraintLayout) view,
            titleTv,
            valueTv);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
