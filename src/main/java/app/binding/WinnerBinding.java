/*
 * Holds a ConstraintLayout root and its winner image, name, rank image and score views. bind looks
 * each one up by id in a fixed order and throws NullPointerException naming the first id that is
 * absent, so a returned binding always has every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortetra.android.R;

import util.CoroutineUtils;

public final class WinnerBinding {
  public final ConstraintLayout root;

  public final ImageView winnerImg;

  public final TextView winnerNameTv;

  public final ImageView winnerRankImg;

  public final TextView winnerScoreTv;

  public WinnerBinding(ConstraintLayout rootView, ImageView winnerImg, TextView winnerNameTv,
                        ImageView winnerRankImg, TextView winnerScoreTv) {
    this.root = rootView;
    this.winnerImg = winnerImg;
    this.winnerNameTv = winnerNameTv;
    this.winnerRankImg = winnerRankImg;
    this.winnerScoreTv = winnerScoreTv;
  }

  /**
   * id is updated before each lookup so the error message reports the view that failed. Lookups
   * stop at the first missing one, and the root is cast without a check.
   */
  public static WinnerBinding bind(View rootView) {
    int id = R.id.winner_img;
    ImageView winnerImg = (ImageView) CoroutineUtils.findChildViewById(rootView, R.id.winner_img);
    if (winnerImg != null) {
      id = R.id.winner_name_tv;
      TextView nameTv = (TextView) CoroutineUtils.findChildViewById(rootView, R.id.winner_name_tv);
      if (nameTv != null) {
        id = R.id.winner_rank_img;
        ImageView rankImg = (ImageView) CoroutineUtils.findChildViewById(rootView, R.id.winner_rank_img);
        if (rankImg != null) {
          id = R.id.winner_score_tv;
          TextView scoreTv = (TextView) CoroutineUtils.findChildViewById(rootView, R.id.winner_score_tv);
          if (scoreTv != null) {
            return new WinnerBinding((ConstraintLayout) rootView, winnerImg, nameTv, rankImg, scoreTv);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Fills the same fields as the first constructor; only the parameter order of the middle views
   * differs, so the argument types decide which constructor a call uses.
   */
  public WinnerBinding(ConstraintLayout rootView, ImageView winnerImg, ImageView winnerRankImg,
                       TextView winnerNameTv, TextView winnerScoreTv) {
    this.root = rootView;
    this.winnerImg = winnerImg;
    this.winnerRankImg = winnerRankImg;
    this.winnerNameTv = winnerNameTv;
    this.winnerScoreTv = winnerScoreTv;
  }

}
