/*
 * RecyclerView adapter for Subject items in the item_exam_subject layout. onCreateViewHolder
 * inflates the row, looks up its badge image, subject image and name views, and wraps them in a
 * QuizDetailBinding for a SubjectViewHolder. onBindViewHolder fills those views from the item at a
 * position and records the item on the holder.
 */
package subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.util.Constants;
import com.google.android.material.imageview.ShapeableImageView;

import app.data.QuizDetailBinding;
import app.ui.list.ItemDiffCallback;
import crypto.Intrinsics;
import crypto.ViewInflater;
import coroutines.CoroutineUtils;
import recycler.BaseViewHolder;
import recycler.ItemListAdapter;
import text.StringAppender;

public final class SubjectAdapter extends ItemListAdapter<BaseViewHolder> {
  public final boolean showFreeBadge;

  @Override
  public final void onBindViewHolder(final BaseViewHolder viewHolder, final int n) {
    final Subject subject = (Subject)this.getItem(n);
    final SubjectViewHolder subjectViewHolder = (SubjectViewHolder)viewHolder;
    if (subject != null) {
      // Built from the subject image base URL and the subject's image value.
      final String buildUrl = StringAppender.buildUrl(Constants.subjectImageUrl, subject.getImage());
      final QuizDetailBinding binding = subjectViewHolder.binding;
      final ImageView isFreeImg = (ImageView)binding.second;
      int visibility;
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. The view bound as second is shown for
      // subjects not marked free and removed from layout for free ones.
      if (!subject.getIsfree()) {
        visibility = 0;
      }
      else {
        visibility = 8;
      }
      ((View)isFreeImg).setVisibility(visibility);
      ((TextView)binding.fourth).setText((CharSequence)subject.getName());
      final ShapeableImageView subjectImg = (ShapeableImageView)binding.third;
      Intrinsics.loadImage(subjectImg, buildUrl, 4);
    }
    // Set even when the item is null, so the holder never keeps a previous row's subject.
    subjectViewHolder.item = subject;
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(final RecyclerView viewGroup, final int n) {
    final View inflate = ViewInflater.inflate(viewGroup, "parent", R.layout.item_exam_subject, viewGroup, false);
    // Tracks the view that is looked up, so a missing one can be reported by name.
    int id = R.id.is_free_img;
    final ImageView imageView = (ImageView)CoroutineUtils.findChildViewById(inflate, R.id.is_free_img);
    if (imageView != null) {
      id = R.id.subject_img;
      final ShapeableImageView shapeableImageView = (ShapeableImageView)CoroutineUtils.findChildViewById(inflate, R.id.subject_img);
      if (shapeableImageView != null) {
        id = R.id.subject_name;
        final TextView textView = (TextView)CoroutineUtils.findChildViewById(inflate, R.id.subject_name);
        if (textView != null) {
          return new SubjectViewHolder(this, new QuizDetailBinding((ConstraintLayout)inflate,imageView,shapeableImageView,textView,9));
        }
      }
    }
    // id names the lookup that failed. For example, if subject_img is absent, id was switched to
    // it just before that lookup, so the message gives that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
  }

  public SubjectAdapter(final boolean b) {
    super(new ItemDiffCallback(6));
    this.showFreeBadge = b;
  }
}
