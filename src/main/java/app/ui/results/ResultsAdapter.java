/*
 * Lists results in one of two modes fixed by the constructor's first argument: mode 0 shows a
 * single row with the top three winners and one extra person, and any other mode shows one row per
 * subject report. The three overridden methods each switch on the same mode, so the item list, the
 * holder created and the binding applied must agree. A list of the wrong element type fails with
 * ClassCastException on bind. Holders are built by inflating a layout and looking up every
 * required child, throwing NullPointerException that names the first one absent.
 */
package app.ui.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.CompetitionWinners;
import com.dortetra.android.data.local.model.SubjectReport;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import helpers.KtHelpers;
import crypto.ViewInflater;

import java.util.List;

import coroutines.CoroutineUtils;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import app.binding.IconTextRowBinding;
import app.binding.WinnerBinding;
import app.dashboard.DashboardViewHolder;
import app.data.QuizFragmentBinding;
import util.AppUtils;

public final class ResultsAdapter extends BaseAdapter {
    /**
     * 0 selects the winners layout; every other value selects the subject report layout.
     */
    public final int viewType;
    /**
     * Holds CompetitionWinners in mode 0, read by index 0 to 3, and SubjectReport entries
     * otherwise.
     */
    public final List items;

    public ResultsAdapter(int i, List list) {
        this.viewType = i;
        // Both branches store the list unchanged. Only the parameter name given to the null check
        // differs: mode 1 reports it as subjectsReport.
        if (i != 1) {
            KtHelpers.checkNotNullParameter(list, "data");
            this.items = list;
            return;
        }
        KtHelpers.checkNotNullParameter(list, "subjectsReport");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // All winners fit in one row, so mode 0 shows exactly one item however many
                // entries the list holds.
                return 1;
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                // The holder's own adapter reference supplies the list. The list must hold at
                // least four entries or the get(3) call throws IndexOutOfBoundsException.
                WinnersViewHolder winnersViewHolder = (WinnersViewHolder) baseViewHolder;
                ResultsAdapter resultsAdapter2 = winnersViewHolder.adapter;
                // Entries 0, 1 and 2 fill the slots given the first_rank, second_rank and
                // third_rank drawables. Entry 3 goes to the separate row built from the
                // current_user view.
                CompetitionWinners competitionWinners = (CompetitionWinners) resultsAdapter2.items.get(0);
                CompetitionWinners competitionWinners2 = (CompetitionWinners) resultsAdapter2.items.get(1);
                CompetitionWinners competitionWinners3 = (CompetitionWinners) resultsAdapter2.items.get(2);
                CompetitionWinners competitionWinners4 = (CompetitionWinners) resultsAdapter2.items.get(3);
                QuizFragmentBinding quizFragmentBinding = winnersViewHolder.binding;
                WinnerBinding winnerBinding = (WinnerBinding) quizFragmentBinding.params;
                winnerBinding.winnerNameTv.setText(competitionWinners.getName());
                // The score label is the formatScore result with a percent sign appended, and the
                // same pattern repeats for every slot below.
                winnerBinding.winnerScoreTv.setText(AppUtils.formatScore(competitionWinners.getScore()) + "%");
                ImageView imageView = winnerBinding.winnerRankImg;
                KtHelpers.checkNotNullExpressionValue(imageView, "this.winnerRankImg");
                KtHelpers.setImageResource(imageView, R.drawable.first_rank);
                ImageView imageView2 = winnerBinding.winnerImg;
                KtHelpers.checkNotNullExpressionValue(imageView2, "this.winnerImg");
                KtHelpers.loadImage(imageView2, competitionWinners.getImage(), false);
                WinnerBinding winnerBinding2 = (WinnerBinding) quizFragmentBinding.rect;
                winnerBinding2.winnerNameTv.setText(competitionWinners2.getName());
                winnerBinding2.winnerScoreTv.setText(AppUtils.formatScore(competitionWinners2.getScore()) + "%");
                ImageView imageView3 = winnerBinding2.winnerRankImg;
                KtHelpers.checkNotNullExpressionValue(imageView3, "this.winnerRankImg");
                KtHelpers.setImageResource(imageView3, R.drawable.second_rank);
                ImageView imageView4 = winnerBinding2.winnerImg;
                KtHelpers.checkNotNullExpressionValue(imageView4, "this.winnerImg");
                KtHelpers.loadImage(imageView4, competitionWinners2.getImage(), false);
                WinnerBinding winnerBinding3 = (WinnerBinding) quizFragmentBinding.location;
                winnerBinding3.winnerNameTv.setText(competitionWinners3.getName());
                winnerBinding3.winnerScoreTv.setText(AppUtils.formatScore(competitionWinners3.getScore()) + "%");
                ImageView imageView5 = winnerBinding3.winnerRankImg;
                KtHelpers.checkNotNullExpressionValue(imageView5, "this.winnerRankImg");
                KtHelpers.setImageResource(imageView5, R.drawable.third_rank);
                ImageView imageView6 = winnerBinding3.winnerImg;
                KtHelpers.checkNotNullExpressionValue(imageView6, "this.winnerImg");
                KtHelpers.loadImage(imageView6, competitionWinners3.getImage(), false);
                // If the fourth entry's id equals any top-three id, that person is already shown
                // above, and the extra row is left as the layout defines it. For example, ids A,
                // B, C followed by B return here.
                if (KtHelpers.areEqual(competitionWinners4.getId(), competitionWinners.getId()) || KtHelpers.areEqual(competitionWinners4.getId(), competitionWinners2.getId()) || KtHelpers.areEqual(competitionWinners4.getId(), competitionWinners3.getId())) {
                    return;
                }
                TextView textView = (TextView) quizFragmentBinding.secondary;
                KtHelpers.checkNotNullExpressionValue(textView, "binding.currentUserLayout");
                // 0 is View.VISIBLE. This method only ever shows the header and the row; it never
                // hides them.
                textView.setVisibility(0);
                IconTextRowBinding iconTextRowBinding = (IconTextRowBinding) quizFragmentBinding.primary;
                View root = iconTextRowBinding.root;
                KtHelpers.checkNotNullExpressionValue(root, "this.root");
                root.setVisibility(0);
                iconTextRowBinding.titleLbl.setText(competitionWinners4.getName());
                iconTextRowBinding.textTv.setText(AppUtils.formatScore(competitionWinners4.getScore()) + "%");
                iconTextRowBinding.subtitlelbl.setText(competitionWinners4.getRank());
                ImageView imageView7 = iconTextRowBinding.iconImgv;
                KtHelpers.checkNotNullExpressionValue(imageView7, "this.winnerImg");
                KtHelpers.loadImage(imageView7, competitionWinners4.getImage(), false);
                return;
            default:
                // Other modes bind one subject report per position, taken from this adapter's list
                // at index i.
                DashboardViewHolder dashboardViewHolder = (DashboardViewHolder) baseViewHolder;
                SubjectReport subjectReport = (SubjectReport) this.items.get(i);
                KtHelpers.checkNotNullParameter(subjectReport, "data");
                // The colour test below uses this unformatted double, so a score of 49.9 counts as
                // below 50 whatever formatScore makes of it.
                double score = subjectReport.getScore();
                x_2 itemBinding = dashboardViewHolder.binding;
                // Scores below 50 color the indicator red, and 50 or more the theme's color, not the
                // existing color. The indicator progress uses the same formatScore value as the
                // label.
                if (score < 50.0d) {
                    ((CircularProgressIndicator) itemBinding.d).setIndicatorColor(itemBinding.f().getContext().getColor(R.color.red));
                } else {
                    ((CircularProgressIndicator) itemBinding.d).setIndicatorColor(MaterialColors.getColor((View) itemBinding.d, R.attr.colorPrimary));
                }
                ((TextView) itemBinding.g).setText(subjectReport.getSubject());
                ((TextView) itemBinding.e).setText("Quizzes " + subjectReport.getQuizzes());
                ((TextView) itemBinding.f).setText(AppUtils.formatScore(subjectReport.getScore()) + "%");
                ((CircularProgressIndicator) itemBinding.d).setProgressCompat(AppUtils.formatScore(subjectReport.getScore()), false);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // Both branches inflate the row layout for the parent and then verify each required child
        // before building the binding. A layout edit that drops or renames an id therefore fails
        // here, when the holder is created, rather than during binding.
        switch (this.viewType) {
            case 0:
                View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_competition_winners, recyclerView, false);
                // missingId tracks the root-level id looked up most recently and is updated just
                // before each root-level lookup, so a failed lookup names that id.
                int missingId = R.id.current_user;
                View findChildViewById = CoroutineUtils.findChildViewById(inflate, R.id.current_user);
                // Leaving this block reports a view missing from the item's root layout.
                missingRootView:
                {
                    if (findChildViewById != null) {
                        // Inside the current_user child, missingChildId plays the same role, and
                        // its name is resolved against that child's resources.
                        int missingChildId = R.id.winner_img;
                        ImageView imageView = (ImageView) CoroutineUtils.findChildViewById(findChildViewById, R.id.winner_img);
                        if (imageView != null) {
                            missingChildId = R.id.winner_name_tv;
                            TextView textView = (TextView) CoroutineUtils.findChildViewById(findChildViewById, R.id.winner_name_tv);
                            if (textView != null) {
                                missingChildId = R.id.winner_rank;
                                TextView textView2 = (TextView) CoroutineUtils.findChildViewById(findChildViewById, R.id.winner_rank);
                                if (textView2 != null) {
                                    missingChildId = R.id.winner_score_tv;
                                    TextView textView3 = (TextView) CoroutineUtils.findChildViewById(findChildViewById, R.id.winner_score_tv);
                                    if (textView3 != null) {
                                        // The four inner views are bundled before the remaining
                                        // root-level ids are checked.
                                        IconTextRowBinding iconTextRowBinding = new IconTextRowBinding((ConstraintLayout) findChildViewById, imageView, textView, textView2, textView3, 1);
                                        missingId = R.id.current_user_layout;
                                        TextView textView4 = (TextView) CoroutineUtils.findChildViewById(inflate, R.id.current_user_layout);
                                        if (textView4 != null) {
                                            missingId = R.id.rank_1;
                                            View findChildViewById2 = CoroutineUtils.findChildViewById(inflate, R.id.rank_1);
                                            if (findChildViewById2 != null) {
                                                WinnerBinding bind = WinnerBinding.bind(findChildViewById2);
                                                missingId = R.id.rank_2;
                                                View findChildViewById3 = CoroutineUtils.findChildViewById(inflate, R.id.rank_2);
                                                if (findChildViewById3 != null) {
                                                    WinnerBinding bind2 = WinnerBinding.bind(findChildViewById3);
                                                    missingId = R.id.rank_3;
                                                    View findChildViewById4 = CoroutineUtils.findChildViewById(inflate, R.id.rank_3);
                                                    if (findChildViewById4 != null) {
                                                        WinnerBinding bind3 = WinnerBinding.bind(findChildViewById4);
                                                        missingId = R.id.top_title;
                                                        TextView textView5 = (TextView) CoroutineUtils.findChildViewById(inflate, R.id.top_title);
                                                        if (textView5 != null) {
                                                            // The three rank bindings are passed in the order
                                                            // rank_1, rank_2, rank_3. They come after the
                                                            // current-user row binding and its header text, and
                                                            // before the title.
                                                            return new WinnersViewHolder(this, new QuizFragmentBinding((ConstraintLayout) inflate, iconTextRowBinding, textView4, bind, bind2, bind3, textView5, 3));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when every current_user child exists but a later
                                        // root-level view is missing. Breaking out reports
                                        // missingId, for example R.id.rank_2 if only rank_2 is
                                        // absent.
                                        break missingRootView;
                                    }
                                }
                            }
                        }
                        // Reached only when current_user exists but one of its four children does
                        // not.
                        String resourceName = findChildViewById.getResources().getResourceName(missingChildId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // Also reached directly when current_user itself is absent, in which case
                // missingId still holds R.id.current_user.
                String resourceName2 = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // The subject report layout needs five children, checked in this order: divider,
                // progress_indicator, quizzes, score and subject.
                View inflate2 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_dashboard, recyclerView, false);
                // The same pattern as above applies: the id is set before each lookup, so the
                // exception names the first missing view. For example, it names R.id.score if
                // divider, progress_indicator and quizzes exist but score does not.
                int missingDashboardId = R.id.divider;
                TextView textView6 = (TextView) CoroutineUtils.findChildViewById(inflate2, R.id.divider);
                if (textView6 != null) {
                    missingDashboardId = R.id.progress_indicator;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) CoroutineUtils.findChildViewById(inflate2, R.id.progress_indicator);
                    if (circularProgressIndicator != null) {
                        missingDashboardId = R.id.quizzes;
                        TextView textView7 = (TextView) CoroutineUtils.findChildViewById(inflate2, R.id.quizzes);
                        if (textView7 != null) {
                            missingDashboardId = R.id.score;
                            TextView textView8 = (TextView) CoroutineUtils.findChildViewById(inflate2, R.id.score);
                            if (textView8 != null) {
                                missingDashboardId = R.id.subject;
                                TextView textView9 = (TextView) CoroutineUtils.findChildViewById(inflate2, R.id.subject);
                                if (textView9 != null) {
                                    // The five views are handed to a DashboardViewHolder, the
                                    // holder type that onBindViewHolder casts to for these modes.
                                    return new DashboardViewHolder(new x_2((ConstraintLayout) inflate2, textView6, circularProgressIndicator, textView7, textView8, textView9, 8));
                                }
                            }
                        }
                    }
                }
                String resourceName3 = inflate2.getResources().getResourceName(missingDashboardId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }
}
